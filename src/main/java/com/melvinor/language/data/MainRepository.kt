/*
 * Wraps the account-related MainApi calls in cold flows and keeps the locally stored User in step
 * with the server. Each method builds its request bean, calls mainApi, passes the result to
 * parseHttpResult and emits it. Methods that change the account then build a fresh User, copy the
 * fields they keep from the stored user or from a response, and save it. bindPhoneNum,
 * deleteAccount and mobileLogin chain a second request with flatMapMerge, which starts only after
 * the first result has been emitted. Nothing runs until a caller collects, and
 * flowOn(Dispatchers.IO) moves both stages of the chained flows off the collector's dispatcher.
 */
package com.melvinor.language.data

import com.android.base.dagger.ActivityScope
import com.android.base.kotlin.ifNonNull
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.config.AppSettings
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.data.app.AppDataSource
import com.velvonia.sdk.base.data.app.Repository
import com.velvonia.sdk.base.models.GetUserDetailResponseBean
import com.velvonia.sdk.base.models.User
import com.velvonia.sdk.base.utils.BookUtils
import com.melvinor.language.requestbean.ChangePhoneRequestBean
import com.melvinor.language.requestbean.ChangeUserNameRequestBean
import com.melvinor.language.requestbean.DeleteUserRequestBean
import com.melvinor.language.requestbean.MobileLoginRequestBean
import com.melvinor.language.requestbean.SmsCodeRequestBean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * The user is read and saved through both the injected appDataSource and
 * AppContext.appDataSource(), depending on the method.
 */
@ActivityScope
class MainRepository @Inject constructor(private val mainApi: MainApi, private val appDataSource: AppDataSource) : Repository() {

    /**
     * 根据设备号获取用户id
     */
    suspend fun getUserIdByEquipment(): Flow<HttpResult<User>> = flow {
        mainApi.getUserId().let {
            parseHttpResult(it)
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取短信验证码
     */
    suspend fun getSmsCode(phoneNum: String): Flow<HttpResult<Any>> = flow {
        // The bean is created inside the flow block, so every new collection sends a fresh
        // request.
        val smsCodeRequestBean = SmsCodeRequestBean()
        smsCodeRequestBean.phoneNumber = phoneNum
        mainApi.getSmsCode(smsCodeRequestBean).let {
            parseHttpResult(it)
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getSmsCodeByToken(): Flow<HttpResult<Any>> = flow {
        mainApi.getSmsCodeByToken().let {
            parseHttpResult(it)
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    //解绑优教信打
    suspend fun unBindYjxy(): Flow<HttpResult<Any>> = flow {
        mainApi.unBindYjxy().let {
            parseHttpResult(it)
            val user = AppContext.appDataSource().user()
            // Rebuilds the user from the stored one with gdtextbookId set to null; any User field
            // not copied here keeps its default value in the saved object.
            val unboundUser = User().apply {
                realName = user.realName
                visitorUserId = user.visitorUserId
                isVisitor = user.isVisitor
                userId = user.userId
                phoneNumber = user.phoneNumber
                accessToken = user.accessToken
                gdtextbookId = null
            }
            AppContext.appDataSource().saveUser(unboundUser)
            emit(it)
        }
    }


    suspend fun bindPhoneNum(phoneNum: String, code: String, userId: String): Flow<HttpResult<GetUserDetailResponseBean>> = flow {
        val changePhoneRequestBean = ChangePhoneRequestBean()
        changePhoneRequestBean.phoneNumber = phoneNum
        changePhoneRequestBean.code = code
        mainApi.changePhoneNum(changePhoneRequestBean).let {
            parseHttpResult(it)
            emit(it)
        }
    }.flatMapMerge { bindMobile ->
        flow {
            // Runs once for each emission of the change-phone result, so the detail request is
            // sent only after the first call has returned and been parsed.
            mainApi.getUserDetail().let {
                parseHttpResult(it)
                // The saved User is built from scratch: phoneNumber comes from the argument,
                // userId from the caller rather than a response, token and visitor id from
                // appDataSource, gdtextbookId and realName from the detail data, and isVisitor is
                // forced to false.
                User().let { user: User ->
                    ifNonNull(bindMobile) {
                        user.phoneNumber = phoneNum
                    }
                    ifNonNull(it) { getUserDetailResponseBean ->
                        user.gdtextbookId = getUserDetailResponseBean.data.gdtextbookId
                        user.realName = getUserDetailResponseBean.data.realName
                        user.accessToken = appDataSource.appToken()
                        user.userId = userId
                        user.visitorUserId = appDataSource.visitorUserId
                        user.isVisitor = false
                    }
                    appDataSource.saveUser(user)
                }
                emit(it)
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 修改手机号
     */
    suspend fun changePhoneNum(phoneNum: String, code: String): Flow<HttpResult<Any>> = flow {
        val changePhoneRequestBean = ChangePhoneRequestBean()
        changePhoneRequestBean.phoneNumber = phoneNum
        changePhoneRequestBean.code = code
        // Only the phone number changes; the other listed fields are copied from the stored user
        // before the new object is saved. For example, stored phone A is replaced by argument B
        // while userId and token stay the same.
        mainApi.changePhoneNum(changePhoneRequestBean).let { mobileResult ->
            parseHttpResult(mobileResult)
            ifNonNull(mobileResult) {
                User().let { newUser ->
                    AppContext.appDataSource().user().let {
                        newUser.realName = it.realName
                        newUser.visitorUserId = it.visitorUserId
                        newUser.isVisitor = it.isVisitor
                        newUser.userId = it.userId
                        newUser.phoneNumber = phoneNum
                        newUser.accessToken = it.accessToken
                        newUser.gdtextbookId = it.gdtextbookId
                    }
                    AppContext.appDataSource().saveUser(newUser)
                }
            }
            emit(mobileResult)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 修改用户名称
     */
    suspend fun changeUserName(newUserName: String): Flow<HttpResult<Any>> = flow {
        val changeUserNameRequestBean = ChangeUserNameRequestBean()
        changeUserNameRequestBean.realName = newUserName
        // Same copy-and-override pattern as changePhoneNum, with realName taken from newUserName.
        mainApi.changeUserName(changeUserNameRequestBean).let { changeNameResult ->
            parseHttpResult(changeNameResult)
            ifNonNull(changeNameResult) {
                User().let { newUser ->
                    AppContext.appDataSource().user().let {
                        newUser.run {
                            realName = newUserName
                            visitorUserId = it.visitorUserId
                            isVisitor = it.isVisitor
                            userId = it.userId
                            phoneNumber = it.phoneNumber
                            accessToken = it.accessToken
                            gdtextbookId = it.gdtextbookId
                        }
                    }
                    AppContext.appDataSource().saveUser(newUser)
                }
            }
            emit(changeNameResult)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 退出登录
     */
    suspend fun loginOut(): Flow<HttpResult<Any>> = flow {
        // Logout only calls the server; this method does not touch the stored user.
        mainApi.loginOut().let {
            parseHttpResult(it)
            emit(it)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * 注销账号
     */
    suspend fun deleteAccount(code: String): Flow<HttpResult<User>> = flow {
        val deleteUserRequestBean = DeleteUserRequestBean()
        deleteUserRequestBean.code = code
        mainApi.deleteAccount(deleteUserRequestBean).let {
            parseHttpResult(it)
            // deleteUser is called before emit, so it completes before the follow-up getUserId
            // request in flatMapMerge is started.
            AppContext.appDataSource().deleteUser()
            emit(it)
        }
    }.flatMapMerge {
        flow {
            // The returned id is written as userId on the object returned by user(), without a
            // saveUser call, and is also stored as the visitor id; a null id is stored as an empty
            // string.
            mainApi.getUserId().let { getUserIdResult ->
                parseHttpResult(getUserIdResult)
                ifNonNull(getUserIdResult) {
                    AppContext.appDataSource().user().userId = it.data.userId
                    AppContext.appDataSource().putVisitorUserId(it.data.userId ?: "")
                    Timber.d("新游客userid=${AppContext.appDataSource().user().userId}")
                }
                emit(getUserIdResult)
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * ================================================== 用户手机登录api ==================================================
     */

    /**
     * 手机登录
     */
    suspend fun mobileLogin(mobileLoginRequestBean: MobileLoginRequestBean): Flow<HttpResult<GetUserDetailResponseBean>> = flow {
        // Login and detail results are combined: the login response supplies userId, and the
        // detail response supplies the profile fields.
        mainApi.mobileLogin(mobileLoginRequestBean).let {
            parseHttpResult(it)
            emit(it)
        }
    }.flatMapMerge { mobileResult ->
        flow {
            mainApi.getUserDetail().let {
                parseHttpResult(it)
                User().let { user: User ->
                    user.visitorUserId=appDataSource.visitorUserId
                    ifNonNull(mobileResult) { loginResponseBean ->
                        user.userId = loginResponseBean.data.userId
                        user.visitorUserId = appDataSource.visitorUserId
                        user.accessToken = appDataSource.appToken()
                    }

                    ifNonNull(it) { getUserDetailResponseBean ->
                        user.gdtextbookId = getUserDetailResponseBean.data.gdtextbookId
                        user.phoneNumber = getUserDetailResponseBean.data.phoneNumber
                        user.realName = getUserDetailResponseBean.data.realName
                        user.isVisitor = false
                        // Copies isSyncData from the login response into the detail data, so the
                        // emitted detail result carries it to the collector.
                        getUserDetailResponseBean.data.isSyncData = mobileResult.data.isSyncData
                    }
                    // When isFirst reports true for this key, courses stored locally under the
                    // visitor id are reassigned to the logged-in userId and written back in one
                    // updateInTx call; a null visitor id is looked up as an empty string.
                    if (AppSettings.isFirst("app_is_first_login_in")) {
                        val visitorCourses = BookUtils.allLocalCourseByUserId(user.visitorUserId ?: "")
                        visitorCourses.forEach {
                            it.userId = user.userId
                        }
                        BookUtils.updateInTx(visitorCourses)
                    }
                    // Saved after the course reassignment, so the stored user and the reassigned
                    // courses share the same userId.
                    appDataSource.saveUser(user)
                }
                emit(it)
            }
        }
    }.flowOn(Dispatchers.IO)

}
