/*
 * Repository behind AppDataSource. It keeps the current user, the token and small ids as strings
 * in the stable settings store, and calls the server through AppApi. The user is read from storage
 * once and then served from cachedUser, which saveUser and deleteUser keep in step with storage.
 * Server calls pass each envelope to parseHttpResult before use. They run either blocking inside
 * an io-scheduled Completable or as cold flows that call the server when collected.
 */
package com.velvonia.sdk.base.data.app

import android.content.Context
import android.os.Build
import com.android.base.rx.SchedulerProvider
import com.android.network.gson.GsonUtils
import com.android.network.service.ServiceFactory
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.data.cache.StorageManager
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.gen.StatisticDataBeanTableDao
import com.velvonia.sdk.base.models.GetUserDetailResponseBean
import com.velvonia.sdk.base.models.User
import com.velvonia.sdk.base.models.logined
import com.velvonia.sdk.base.statistic.StatisticDataRequestBean
import com.velvonia.study.BuildConfig
import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's own data: the user, tokens and ids in local storage, and the calls of [AppApi].
 */
@Singleton
class AppRepository @Inject constructor(
    context: Context,
    serviceFactory: ServiceFactory,
    private val schedulerProvider: SchedulerProvider
) : Repository(), AppDataSource {

    val storageManager = StorageManager(context)

    private val appApi = serviceFactory.create(AppApi::class.java)

    /**
     * This is a getter, so every read goes through storageManager.stableStorage().
     */
    private val storage get() = storageManager.stableStorage()

    /** The stored user, read once; the callers share this instance. */
    private var cachedUser: User? = null

    /**
     * The user and token are cleared only when the stored user does not count as logged in
     * according to logined().
     */
    override fun ifUserDeleted() {
        if (!userLogined()) deleteUser()
    }

    override fun deleteUser() {
        // The cache is cleared first, so the next user() reads storage again, finds no KEY_USER,
        // and returns a fresh empty User.
        cachedUser = null
        storage.remove(KEY_USER)
        storage.remove(KEY_TOKEN)
    }

    /**
     * An empty stored string gives a new empty User. Either result is cached, so a KEY_USER
     * written later by anything other than saveUser is not seen.
     */
    override fun user(): User = cachedUser ?: storage.getString(KEY_USER, "").let { json ->
        (if (json.isEmpty()) User() else GsonUtils.gson().fromJson(json, User::class.java)).also { cachedUser = it }
    }

    override fun getUserAgent(): String =
        "Study/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    override val visitorUserId: String get() = storage.getString(KEY_VISITOR_USER_ID, "")

    override fun userLogined(): Boolean = user().logined()

    override fun saveUser(userInfo: User) {
        cachedUser = userInfo
        storage.putString(KEY_USER, GsonUtils.gson().toJson(userInfo))
    }

    override fun putVisitorUserId(userId: String) = storage.putString(KEY_VISITOR_USER_ID, userId)

    /** Drops the user and the token; the visitor id stays for the next visitor session. */
    override fun logout() = deleteUser()

    /**
     * Returns an empty string when no token is stored; AppContext's interceptor sends this value
     * as the token header.
     */
    override fun appToken(): String = storage.getString(KEY_TOKEN, "")

    override fun putAppToken(token: String) = storage.putString(KEY_TOKEN, token)

    /** Reads the user's detail from the server into the stored user. */
    override fun syncUser(): Completable = Completable.fromAction {
        // runBlocking waits for the suspend call on the thread the Completable runs on, which
        // subscribeOn places on the io scheduler.
        val result = runBlocking { appApi.getUserDetail() }
        parseHttpResult(result)
        val detail = result.data
        // Only these three fields change on the current user; every other field is kept through
        // copy().
        saveUser(user().copy(
            phoneNumber = detail.phoneNumber,
            realName = detail.realName,
            gdtextbookId = detail.gdtextbookId
        ))
    }.subscribeOn(schedulerProvider.io())

    /**
     * Both SMS calls fail as soon as they are subscribed, with UnsupportedOperationException.
     */
    override fun sendSmsCode(smsType: String, cellphone: String): Completable =
        Completable.error(UnsupportedOperationException("SMS codes are sent by the account screens' repository"))

    override fun validateSmsCode(smsType: String, cellphone: String, smsCode: String): Completable =
        Completable.error(UnsupportedOperationException("SMS codes are checked by the server with each request"))

    /**
     * The request is made again on each collection, and one result is emitted; the user is not
     * saved here.
     */
    override fun getUerIdByEquipment(): Flow<HttpResult<User>> = flow {
        val result = appApi.getUserId()
        parseHttpResult(result)
        emit(result)
    }

    override fun getRandomUserId(): String = storage.getString(KEY_RANDOM_USER_ID, "")

    override fun putRandomUserId(randomUserId: String) = storage.putString(KEY_RANDOM_USER_ID, randomUserId)

    /**
     * The key gets a prefix, so saving under "42" writes key_book_relation_42, which
     * findBookRelation("42") reads back. A missing entry reads as an empty string.
     */
    override fun saveBookRelation(key: String, data: String) = storage.putString(KEY_BOOK_RELATION + key, data)

    override fun findBookRelation(courseId: String): String = storage.getString(KEY_BOOK_RELATION + courseId, "")

    override suspend fun getUserDetail(): Flow<HttpResult<GetUserDetailResponseBean>> = flow {
        val result = appApi.getUserDetail()
        parseHttpResult(result)
        emit(result)
    }

    /** Posts the finished statistic rows and deletes them once the server took them. */
    override suspend fun commitStatisticData(): Flow<HttpResult<Any>> = flow {
        val dao = DbUtil.getDaoSession().statisticDataBeanTableDao
        val rows = dao.queryBuilder().where(StatisticDataBeanTableDao.Properties.IsFinishUse.eq(true)).list()
        // When no row is finished, the flow completes without sending a request or emitting.
        if (rows.isEmpty()) return@flow
        val request = rows.mapTo(ArrayList()) {
            StatisticDataRequestBean(
                it.actionType, it.createTime, it.duration, it.eventType,
                it.int1Ext, it.int2Ext, it.long1Ext, it.long2Ext, it.userId
            )
        }
        val result = appApi.uploadStatisticData(request)
        parseHttpResult(result)
        // Rows are deleted only after the upload and parseHttpResult return, and only the rows
        // that were queried. Rows finished during the upload wait for the next call.
        dao.deleteInTx(rows)
        emit(result)
    }

    companion object {
        private const val KEY_USER = "key_user"
        private const val KEY_TOKEN = "key_app_token"
        private const val KEY_VISITOR_USER_ID = "key_visitor_user_id"
        private const val KEY_RANDOM_USER_ID = "key_random_user_id"
        private const val KEY_BOOK_RELATION = "key_book_relation_"
    }
}
