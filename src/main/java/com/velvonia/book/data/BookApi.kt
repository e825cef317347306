package com.velvonia.book.data

import com.velvonia.book.ActivateParam
import com.velvonia.book.IdParam
import com.velvonia.book.SyncCourseParam
import com.velvonia.book.bean.BookRelation
import com.velvonia.sdk.base.data.api.HttpResult
import com.velvonia.sdk.base.db.table.Course
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for course activation, bookshelf and course details; every call is a suspend
 * function, so it must run inside a coroutine. Several list endpoints declare a nullable List
 * inside HttpResult, so callers must handle a null body as well as an empty list. releaseInfoByIds
 * and syncCourse send a bare JSON array as the request body, not an object wrapping it.
 */
interface BookApi {
    /**
     * 激活码兑换
     * @param param ActivateParam
     * @return HttpResult<BookRelation>
     */
    @POST("gateway/learning/v1/course/activate")
    suspend fun activate(@Body param: ActivateParam): HttpResult<BookRelation>

    /**
     * 获取激活历史列表
     * @return HttpResult<List<Course>>
     */
    @GET("gateway/learning/v1/course/activation/list")
    suspend fun activateHistory(): HttpResult<List<Course>>

    /**
     * 获取书架列表
     * @return HttpResult<List<Course>>
     */
    @GET("gateway/learning/v1/course/bookshelf/myself/list")
    suspend fun bookList(): HttpResult<List<Course>>

    /**
     * 通过激活码获取教材详情
     * @param param ActivateParam
     * @return HttpResult<BookRelation>
     */
    @POST("gateway/learning/v1/course/detailByActivationCode")
    suspend fun getCourseDetailByCode(@Body param: ActivateParam): HttpResult<BookRelation>

    /**
     * 通过教材ID获取教材详情
     * @param param IdParam
     * @return HttpResult<BookRelation>
     */
    @POST("gateway/learning/v1/course/detailById")
    suspend fun getCourseDetailById(@Body param: IdParam): HttpResult<BookRelation>

    /**
     * 通过教材ID批量查询教材发布信息
     * @param param List<Long>
     * @return HttpResult<List<Course>>
     */
    @POST("gateway/learning/v1/course/releaseInfoByIds")
    suspend fun releaseInfoByIds(@Body param: List<Long>): HttpResult<List<Course>>

    /**
     * 同步书架教材到服务器
     * @param params List<SyncCourseParam>
     * @return HttpResult<Any>
     */
    @POST("gateway/learning/v1/course/bookshelf/myself/sync")
    suspend fun syncCourse(@Body params: List<SyncCourseParam>): HttpResult<Any>
}
