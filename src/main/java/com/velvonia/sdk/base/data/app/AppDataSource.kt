/*
 * Contract for the app's user and session store, mixing three call styles. RxJava Completable is
 * used for sync and SMS operations, and coroutine Flow wrapping HttpResult is used for network
 * fetches. Plain synchronous getters and putters cover stored values such as the token, the
 * visitor id, the random user id and book relations.
 */
package com.velvonia.sdk.base.data.app

import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.models.GetUserDetailResponseBean
import com.velvonia.sdk.base.models.User

import io.reactivex.Completable

import kotlinx.coroutines.flow.Flow

interface AppDataSource {
    fun ifUserDeleted()
    fun deleteUser()

    fun user(): User
    fun getUserAgent(): String
    /**
     * Read-only here; it is written through putVisitorUserId.
     */
    val visitorUserId: String

    fun userLogined(): Boolean
    fun saveUser(userInfo: User)

    fun putVisitorUserId(userId: String)

    fun logout()

    fun appToken(): String

    fun putAppToken(token: String)

    fun syncUser(): Completable

    fun sendSmsCode(smsType: String, cellphone: String): Completable

    fun validateSmsCode(
        smsType: String,
        cellphone: String,
        smsCode: String
    ): Completable

    fun getUerIdByEquipment(): Flow<HttpResult<User>>

    fun getRandomUserId(): String

    fun putRandomUserId(randomUserId: String)

    fun saveBookRelation(key: String, data: String)

    fun findBookRelation(courseId: String): String
    /**
     * Unlike getUerIdByEquipment, this is itself a suspend function, so a coroutine is needed just
     * to obtain the Flow.
     */
    suspend fun getUserDetail(): Flow<HttpResult<GetUserDetailResponseBean>>

    suspend fun commitStatisticData(): Flow<HttpResult<Any>>
}
