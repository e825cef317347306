/*
 * Retrofit service whose three suspend methods each return an HttpResult envelope from gateway
 * learning endpoints: two GETs fetch the user and the user detail, and one POST uploads statistic
 * records.
 */
package com.velvonia.sdk.base.data.app

import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.models.GetUserDetailResponseBean
import com.velvonia.sdk.base.models.User
import com.velvonia.sdk.base.statistic.StatisticDataRequestBean

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppApi {

    @GET("gateway/learning/v1/user/getUerIdByEquipment")
    suspend fun getUserId(): HttpResult<User>

    @GET("gateway/learning/v1/user/detail")
    suspend fun getUserDetail(): HttpResult<GetUserDetailResponseBean>

    /**
     * The whole list is sent as a single request body in one call, and the response payload is
     * typed as Any.
     */
    @POST("gateway/learning/v1/behaviorRecord/data/gather")
    suspend fun uploadStatisticData(@Body requestList: ArrayList<StatisticDataRequestBean>): HttpResult<Any>
}
