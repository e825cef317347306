/*
 * Runs the launch screen: it makes sure a visitor user id exists, waits two seconds, then asks for
 * storage and phone-state permissions and routes to the book screen. onCreate drops duplicate
 * launcher starts, goes fullscreen, starts the id fetch on a main-thread coroutine scope and posts
 * openMainRunnable with a delay. The runnable checks the stored visitor id again and either shows
 * an exit dialog or calls requestPermissions, which navigates and finishes on grant. onDestroy
 * removes the pending runnable and cancels the scope, so neither runs after the activity is gone.
 */
package com.melvinor.language.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import com.android.base.dagger.ActivityScope
import com.android.base.utils.BaseUtils
import com.android.base.utils.SpCache
import com.blankj.utilcode.util.AppUtils
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.db.DbUtil
import com.velvonia.sdk.base.db.table.StatisticDataBeanTable
import com.velvonia.sdk.base.router.AppRouter
import com.velvonia.sdk.base.router.RouterPath
import com.velvonia.sdk.base.widget.Dialogs
import com.melvinor.language.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yanzhenjie.permission.AndPermission
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@ActivityScope
class SplashActivity : InjectorAppBaseActivity() {

    private val spCache = SpCache(BaseUtils.getAppContext().packageName, false)

    @Inject
    protected lateinit var appRouter: AppRouter

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper; it only ever holds openMainRunnable.
     */
    private val handler = Handler()
    private val scope = MainScope()
    /**
     * Runs 2000 ms after onCreate whether or not the id fetch has finished, so a fetch still in
     * flight at that moment leaves the id blank and leads to the exit dialog.
     */
    private val openMainRunnable = Runnable {
        if (AppContext.appDataSource().visitorUserId.isBlank()) {
            Dialogs.showConfirmDialog(this) {
                setMessage("设备id获取失败")
                setPositiveText("退出")
                setPositiveListener {
                    AppUtils.exitApp()
                }
                setNegativeText(null)
            }
        } else {
            openMain()
        }
    }

    /**
     * Inserts one visit row stamped with the current epoch millis as a string; it is called right
     * after the fetched id is stored, so userId is that id, or null if the answer had no data.
     */
    fun recordOpenAppStatistic() {
        val statisticDataTable = StatisticDataBeanTable()
        val currentTime = System.currentTimeMillis()
        statisticDataTable.createTime = currentTime.toString()
        statisticDataTable.actionType = "desktop_click_open_application"
        statisticDataTable.eventType = RouterPath.StatisticDataValue.EVENTTYPE_VISIT
        statisticDataTable.userId = AppContext.appDataSource().user().userId
        statisticDataTable.setFinishUse(true)
        val daoSession = DbUtil.getDaoSession()
        daoSession.statisticDataBeanTableDao.insert(statisticDataTable)
    }

    /**
     * A cached non-blank id skips the request entirely, so on those launches no statistic row is
     * written either.
     */
    private fun getVisitorUserId() {
        val visitorUserId = AppContext.appDataSource().visitorUserId
        Timber.d("visitorUserId = $visitorUserId")
        if (visitorUserId.isNotBlank()) {
            return
        }

        scope.launch {
            AppContext.appDataSource()
                .getUerIdByEquipment()
                .onStart {
                }
                .catch{
                    Dialogs.showConfirmDialog(this@SplashActivity) {
                        setMessage("设备id获取失败")
                        setPositiveText("退出")
                        setPositiveListener {
                            AppUtils.exitApp()
                        }
                        setNegativeText(null)
                    }
                }
                .collectLatest {

                    // The user id is set first and the same id is then cached as the visitor id,
                    // so later launches return early above; a null id is cached as an empty
                    // string, which counts as blank, as is an answer without data.
                    AppContext.appDataSource().user().userId = it.data?.userId
                    AppContext.appDataSource().putVisitorUserId(it.data?.userId ?: "")
                    Timber.d("游客userid=${AppContext.appDataSource().user().userId}")
                    recordOpenAppStatistic()

                }
        }
    }

    override fun layout(): Any {
        return R.layout.activity_splash
    }

    private fun openMain() {
        requestPermissions()
    }

    /**
     * The three permissions are requested together and the subscriber gets a single boolean that
     * is true only when every one is granted.
     */
    internal fun requestPermissions() {
        val permissions = RxPermissions(this)
        permissions.request(PERMISSION_LIST[0], PERMISSION_LIST[1], PERMISSION_LIST[2])
            .subscribe { granted: Boolean ->
                if (granted) {
                    appRouter.build("/module_book/BookFragment").navigation()
                    // Finishing after navigation keeps the splash out of the back stack.
                    finish()
                } else {
                    // A plain denial with none permanently refused shows nothing and leaves the
                    // user on the splash; the dialog's OK starts a new request by calling this
                    // method again.
                    if (AndPermission.hasAlwaysDeniedPermission(
                            applicationContext,
                            *PERMISSION_LIST
                        )
                    ) {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("权限被拒绝")
                        builder.setMessage("您拒绝了某些权限，APP将不能使用，请重新授权")
                        builder.setCancelable(false)
                        builder.setPositiveButton("确定") { dialog, which ->
                            requestPermissions()
                        }
                        builder.setNeutralButton("取消") { dialog, which ->
                            AppUtils.exitApp()
                        }
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both cleanups are needed: the runnable could otherwise fire two seconds later against a
        // destroyed activity, and a pending fetch could still show its dialog.
        handler.removeCallbacks(openMainRunnable)
        scope.cancel()
    }

    /**
     * requestPermissions reads indices 0 to 2, so this array must keep at least three entries.
     */
    val PERMISSION_LIST = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_PHONE_STATE
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 100 that carries a non-null Intent re-runs the
        // permission request; every other result is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                100 -> {
                    if (data == null) {
                        return
                    }
                    requestPermissions()
                }
                else -> {
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher MAIN start that lands on top of an existing task is closed at once, so a
        // second splash does not stack over the running app.
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }

        //隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        getVisitorUserId()
        handler.postDelayed(openMainRunnable, 2000L)
    }

    override fun onResume() {
        super.onResume()
    }
}
