/*
 * Writes learning-activity statistic rows into a local greenDAO table, and starts
 * UploadStatisticService to send them. Book reading is the only timed case.
 * recordReadBookStatistic inserts a row keyed by a millisecond string held in startTime. A
 * 5-second RxJava interval keeps rewriting that row's duration, and recordReadBookFinish marks the
 * row finished and stops the interval. The other record methods insert one-off rows already marked
 * finished and leave the session state alone, so only one reading session is tracked at a time.
 */
package com.velvonia.sdk.base.statistic

import android.app.Activity
import android.content.Intent
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.db.table.StatisticDataBeanTable
import com.velvonia.sdk.base.gen.DaoSession
import com.velvonia.sdk.base.gen.StatisticDataBeanTableDao
import com.velvonia.sdk.base.router.RouterPath.StatisticDataValue
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import timber.log.Timber

object StatisticTimeTracker {

    /**
     * Epoch milliseconds as a string. It is both the createTime lookup key for the session row and
     * the base for that row's duration.
     */
    private var startTime = ""
    /**
     * Stays null until the first reading session starts, so update and finish calls before then do
     * nothing.
     */
    private var statisticDao:StatisticDataBeanTableDao?=null
    private var subscribe: Disposable? = null
  /**
   * Passes uploading to UploadStatisticService through startService; the log records which thread
   * made the call.
   */
  @JvmStatic
   fun uploadStatistic(activity: Activity) {
      Timber.d("uploadStatistic()--thread==${Thread.currentThread().name}")
      activity.startService(Intent(activity, UploadStatisticService::class.java))
   }



    /**
     * 记录开始阅读教材or学习资源的属性数据统计
     *
     */
    fun recordReadBookStatistic(courseId:Long,subject:Int,resourceId:Long){
        // A new session replaces startTime, so later ticks and the finish call reach only this new
        // row, and an earlier unfinished row is no longer looked up.
        startTime=System.currentTimeMillis().toString()
        val bean= StatisticDataBeanTable()
        bean.createTime=startTime
        bean.actionType=StatisticDataValue.ACTIONTYPE_LOOK_COURSES
        bean.eventType=StatisticDataValue.EVENTTYPE_STAY
        bean.userId=AppContext.appDataSource().user().userId
        bean.long1Ext= courseId
        bean.long2Ext=resourceId
        bean.int1Ext=subject
        bean.int2Ext=StatisticDataValue.RES_TYPE_BOOK
        val daoSession: DaoSession = DbUtil.getDaoSession()
         statisticDao = daoSession.statisticDataBeanTableDao
        statisticDao?.insert(bean)
        startTimer()
    }

    /**
     * 更新统计教材Book开始阅读有效时间
     */
    fun updateReadBookStatisticData() {
        if (statisticDao != null) {
            // The row is looked up by its createTime, which equals startTime.
            // A tick between a new startTime and its insert finds no row yet and skips this update.
            val bean: StatisticDataBeanTable = statisticDao!!.queryBuilder().where(StatisticDataBeanTableDao.Properties.CreateTime.eq(startTime)).limit(1).unique() ?: return

            // Whole seconds since the start, truncated. A session started at 1000000 ms and ticked
            // at 1012500 ms gives 12500 / 1000 = 12.
            bean.duration=(System.currentTimeMillis() - (startTime.toLong())) / 1000
            statisticDao?.update(bean)
        }
    }

    /**
     * 记录结束阅读教材的属性数据统计
     */
    fun recordReadBookFinish(){
        if (statisticDao != null) {
               val bean: StatisticDataBeanTable = statisticDao!!.queryBuilder().where(StatisticDataBeanTableDao.Properties.CreateTime.eq(startTime)).limit(1).unique()
                bean.setFinishUse(true)
                statisticDao?.update(bean)
                 // The stored duration stays at whatever the last tick wrote, because finishing
                 // does not recompute it; disposing here stops any further ticks.
                 subscribe?.dispose()
        }
    }
    /**
     * 每间隔5秒钟更新学习资源读的属性数据统计
     * 更新统计Book开始阅读有效时间
     */
    private fun startTimer(){
        // The first tick comes after 5 s, then every 5 s, each one rewriting the row's duration;
        // an earlier session's ticks stop here.
        subscribe?.dispose()
        // interval emits on RxJava's computation scheduler, so each duration update queries and
        // writes the database off the calling thread.
        subscribe = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
            .subscribe {
               updateReadBookStatisticData()
            }



    }
    /**
     * 记录查看课程资源内容的属性数据统计
     */
    fun recordResourceStatistic(courseId:Long,subject:Int,resourceId:String){
        val bean= StatisticDataBeanTable()
        bean.createTime=(System.currentTimeMillis().toString())
        bean.actionType=StatisticDataValue.ACTIONTYPE_LOOK_RESOURCES
        bean.eventType=StatisticDataValue.EVENTTYPE_VISIT
        bean.userId=AppContext.appDataSource().user().userId
        bean.long1Ext= courseId
        // resourceId must be a numeric string; for anything else toLong throws
        // NumberFormatException before any row is inserted.
        bean.long2Ext=  resourceId.toLong()
        bean.int1Ext=subject
        bean.int2Ext=StatisticDataValue.RES_TYPE_NORMAL
        // Marked finished at insert, since no timer ever updates this row.
        bean.setFinishUse(true)
        val daoSession: DaoSession = DbUtil.getDaoSession()
       val dao = daoSession.statisticDataBeanTableDao
        dao?.insert(bean)
    }

    /**
     * 记录点击目录的属性数据统计
     *
     */
    fun recordClickCatalogue(courseId:Long,subject:Int,resourceId:Long){
        val bean= StatisticDataBeanTable()
        bean.createTime=(System.currentTimeMillis().toString())
        bean.actionType=StatisticDataValue.ACTIONTYPE_CLICK_COURCE_DIRECTORY
        bean.eventType=StatisticDataValue.EVENTTYPE_CLICK
        bean.userId=AppContext.appDataSource().user().userId
        bean.long1Ext= courseId
        bean.long2Ext = resourceId
        bean.int1Ext=subject
        bean.int2Ext=StatisticDataValue.RES_TYPE_BOOK
        bean.setFinishUse(true)
        val daoSession: DaoSession = DbUtil.getDaoSession()
       val dao = daoSession.statisticDataBeanTableDao
        dao?.insert(bean)
    }

    /**
     * 记录启用停用、删除操作的属性数据统计
     *
     */
    fun recordActivationOrDeleteStatistic(actionType:String,courseId:Long,subject:Int,resourceId:Long){
        val bean= StatisticDataBeanTable()
        bean.createTime=(System.currentTimeMillis().toString())
        // Here the action type comes from the caller, but the resource type is still fixed to the
        // book value.
        bean.actionType=actionType
        bean.eventType=StatisticDataValue.EVENTTYPE_CLICK
        bean.userId=AppContext.appDataSource().user().userId
        bean.long1Ext= courseId
        bean.long2Ext = resourceId
        bean.int1Ext=subject
        bean.int2Ext=StatisticDataValue.RES_TYPE_BOOK
        bean.setFinishUse(true)
        val daoSession: DaoSession = DbUtil.getDaoSession()
        val dao = daoSession.statisticDataBeanTableDao
        dao.insert(bean)
    }

}
