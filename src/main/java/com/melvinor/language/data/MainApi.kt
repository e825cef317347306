/*
 * Declares the Retrofit endpoints that the login, account and personal center code calls, each as
 * a suspend function that returns the server's HttpResult wrapper. Every provide method in the
 * injection modules builds this interface through ServiceFactory, so the view models bound beside
 * them reach the server through these calls. The paths are relative, so they resolve against
 * whatever base URL that factory is set up with.
 */
package com.melvinor.language.data

import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.models.GetUserDetailResponseBean
import com.velvonia.sdk.base.models.User
import com.melvinor.language.requestbean.ChangePhoneRequestBean
import com.melvinor.language.requestbean.ChangeUserNameRequestBean
import com.melvinor.language.requestbean.DeleteUserRequestBean
import com.melvinor.language.requestbean.MobileLoginRequestBean
import com.melvinor.language.requestbean.SmsCodeRequestBean
import com.melvinor.language.responsebean.MobileLoginResponseBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Calls that only succeed or fail use HttpResult<Any>. The parameterless methods carry nothing
 * from the caller: the token-based SMS request, unbinding, user detail, logout and the
 * device-based user id lookup send only what the HTTP client adds on its own.
 */
interface MainApi {
    /**
     * 登录模块
     */
    //手机号登录
    @POST("gateway/learning/v1/auth/loginBySms")
    suspend fun mobileLogin(@Body mobileLoginRequestBean: MobileLoginRequestBean): HttpResult<MobileLoginResponseBean>

    //校验手机号发送验证码接口
    @POST("gateway/learning/v1/auth/sendSmsCaptcha")
    suspend fun getSmsCode(@Body smsCodeRequestBean: SmsCodeRequestBean): HttpResult<Any>

    //校验手机号修改发送验证码接口
    @POST("gateway/learning/v1/auth/sendSmsCaptchaByToken")
    suspend fun getSmsCodeByToken(): HttpResult<Any>

    //解绑语境/游学接口
    @GET("gateway/learning/v1/user/unbindGdtextbook")
    suspend fun unBindYjxy(): HttpResult<Any>

    /**
     * 个人中心
     */
    //个人中信息获取用户信息
    @GET("gateway/learning/v1/user/detail")
    suspend fun getUserDetail(): HttpResult<GetUserDetailResponseBean>

    //修改用户名
    @POST("gateway/learning/v1/user/modifyUserName")
    suspend fun changeUserName(@Body changeUserNameRequestBean: ChangeUserNameRequestBean): HttpResult<Any>

    //修改手机号
    @POST("gateway/learning/v1/user/modifyPhone")
    suspend fun changePhoneNum(@Body changePhoneRequestBean: ChangePhoneRequestBean): HttpResult<Any>

    //退出登录
    @GET("gateway/learning/v1/auth/logout")
    suspend fun loginOut(): HttpResult<Any>

    //注销用户
    @POST("gateway/learning/v1/user/deleteUser")
    suspend fun deleteAccount(@Body deleteUserRequestBean: DeleteUserRequestBean): HttpResult<Any>

    //根据设备获取用户id
    @GET("gateway/learning/v1/user/getUerIdByEquipment")
    suspend fun getUserId(): HttpResult<User>

}
