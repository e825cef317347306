/*
 * Routes calls from web page JavaScript to native actions by method name, and carries those
 * actions out. doAction matches the method string against the JSCALL_ constants and dispatches to
 * one function per name. The login and account-change actions fetch user details through
 * AppContext.appDataSource(), save a rebuilt User and show a loading dialog on the BaseWebFragment
 * while the request runs. They then close the page or navigate with ARouter. The token and
 * statistic queries answer only through the optional ResultReceiver, so they send nothing when it
 * is null.
 */
package com.velvonia.sdk.base.web.action

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.kotlin.ifNonNull
import com.android.network.gson.GsonUtils
import com.velvonia.sdk.base.AppContext
import com.velvonia.sdk.base.config.AppSettings
import com.velvonia.sdk.base.config.StatisticAgent
import com.velvonia.sdk.base.models.User
import com.velvonia.sdk.base.utils.AppUtils
import com.velvonia.sdk.base.utils.BookUtils
import com.velvonia.sdk.base.web.BaseWebFragment
import com.velvonia.sdk.base.web.JsBridgeHandler
import com.velvonia.sdk.base.web.ResultReceiver
import com.velvonia.sdk.base.widget.TipsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import timber.log.Timber
import zlc.season.rxdownload3.RxDownload

/**
 * These are the names the web page sends. doAction compares the incoming string to them exactly,
 * so any other spelling is ignored.
 */
const val JSCALL_CHANGE_YJXY_ACCOUNT = "yjxyRefresh"
const val JSCALL_GETTOKEN_METHOD = "getToken"
const val JSCALL_GO_BACK_METHOD = "goBack"
const val JSCALL_STATISTICAGENT_METHOD = "getStatisticAgent"
const val JSCALL_TOAST_METHOD = "toast"
const val JSCALL_YJXY_LOGIN = "yjxyLogin"

fun doAction(
    method: String, args: Array<String>?, resultReceiver: ResultReceiver?,
    fragment: BaseWebFragment,
    jsBridgeHandler: JsBridgeHandler
) {
    // A method name that matches no branch falls through with no action and no reply to the
    // receiver.
    when(method) {
        JSCALL_YJXY_LOGIN-> {
            yjxyLogin(args, fragment, jsBridgeHandler)
        }
        JSCALL_STATISTICAGENT_METHOD-> {
            getStatisticAgent(resultReceiver)
        }
        JSCALL_GETTOKEN_METHOD-> {
            getToken(resultReceiver)
        }
        JSCALL_CHANGE_YJXY_ACCOUNT-> {
            changeYjxyAccouunt(args, fragment, jsBridgeHandler)
        }
        JSCALL_GO_BACK_METHOD-> {
            goBack(args, fragment, jsBridgeHandler)
        }
        JSCALL_TOAST_METHOD-> {
            TipsManager.showMessage(args?.get(0))
        }
    }
}

/**
 * 接受登录信息或者换绑
 */
fun yjxyLogin(
        args: Array<String>?, fragment: BaseWebFragment,
        jsBridgeHandler: JsBridgeHandler
) {
    // The first argument is a JSON string with the keys token, isBindPhone, userId and isSyncData.
    // A missing key reads as "" or false through optString and optBoolean, so an absent
    // isBindPhone sends the user to the binding page.
    val params = args?.get(0) ?: ""
    Timber.d("yjxyLogin_param=" + args?.get(0))
    val jsonParams = JSONObject(params)
    val accessToken = jsonParams.optString("token")
    // The token is stored first, so every later appToken() read returns it, including the one used
    // to build the saved User.
    AppContext.appDataSource().putAppToken(accessToken)
    val isBindPhone = jsonParams.optBoolean("isBindPhone")
    val userId = jsonParams.optString("userId")
    val isNeedSyncData = jsonParams.optBoolean("isSyncData")
    // When AppSettings.isFirst reports this key, local courses stored under the current user's id
    // (or "" if it is null) are moved to the new userId in one update.
    if (AppSettings.isFirst("app_is_first_login_in")) {
        BookUtils.updateInTx(BookUtils.allLocalCourseByUserId(
                AppContext.appDataSource().user().userId ?: "").onEach {
            it.userId = userId
        })
    }
    if (isBindPhone) {
        // The detail request runs in a new MainScope coroutine. onStart shows the loading dialog,
        // and both catch and onCompletion dismiss it, which covers both the error path and a
        // normal finish.
        MainScope().launch {
            AppContext.appDataSource().getUserDetail()
                    .onStart { fragment.showLoadingDialog() }
                    .catch { throwable -> Timber.e(throwable)
                        TipsManager.showMessage(throwable.message)
                        fragment.dismissLoadingDialog()
                    }
                    .onCompletion {
                        fragment.dismissLoadingDialog()
                    }
                    .flowOn(Dispatchers.Main)
                    .collectLatest { res ->
                        res.data.ifNonNull {
                            // The new User takes its userId from the page and its phone, textbook
                            // id and real name from the response. It also takes the token just
                            // stored and the existing visitor id, and isVisitor false marks it as
                            // a full account. If res.data is null, nothing is saved and the page
                            // stays open.
                            val user = User()
                            user.userId = userId
                            user.phoneNumber = it.phoneNumber
                            user.gdtextbookId = it.gdtextbookId
                            user.realName = it.realName
                            user.accessToken = AppContext.appDataSource().appToken()
                            user.visitorUserId = AppContext.appDataSource().visitorUserId
                            user.isVisitor = false
                            AppContext.appDataSource().saveUser(user)
                            // From the login page, downloads are cleared and the book screen opens
                            // with CLEAR_TASK plus NEW_TASK, which drops the existing task and
                            // passes on isSyncData. Anywhere else, the web page simply closes.
                            if (AppUtils.isLoginPage) { //跳转进入主页面
                                RxDownload.clearAll()
                                TipsManager.showMessage("登录成功")
                                ARouter.getInstance()
                                        .build("/module_book/BookFragment")
                                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .withBoolean(
                                                "is_need_sync_data", isNeedSyncData
                                        ).navigation()
                            } else {
                                TipsManager.showMessage("绑定成功")
                                fragment.exit()
                            }
                        }
                    }
        }
    } else { //跳转去绑定页
        // The userId and sync flag are passed to the binding screen, and the web page closes at
        // once without waiting on that screen.
        ARouter.getInstance()
                .build("/module_main/BindMobile")
                .withString("key", userId)
                .withBoolean("key_is_need_sync_data", isNeedSyncData)
                .navigation()
        fragment.exit()
    }
}

/**
 * Replies with a new StatisticAgent serialized to JSON by the shared Gson instance.
 */
fun getStatisticAgent(resultReceiver: ResultReceiver?) {
    Timber.d("h5GetStatisticAgent=" + GsonUtils.gson().toJson(StatisticAgent()))
    resultReceiver?.result(GsonUtils.gson().toJson(StatisticAgent()))
}

/**
 * Replies with the stored app token as a plain string, which includes a token saved by yjxyLogin.
 */
fun getToken(resultReceiver: ResultReceiver?) {
    Timber.d("h5GetToken=" + AppContext.appDataSource().appToken())
    resultReceiver?.result(AppContext.appDataSource().appToken())
}

/**
 * Uses the same request and dialog handling as the bind-phone branch of yjxyLogin, but takes only
 * gdtextbookId from the response. The user id, phone and real name are copied from the saved user,
 * so only the textbook id of the existing account changes. args and jsBridgeHandler are not read.
 */
fun changeYjxyAccouunt(args: Array<String>?, fragment: BaseWebFragment,
                               jsBridgeHandler: JsBridgeHandler) {
    MainScope().launch {
        AppContext.appDataSource().getUserDetail()
                .onStart { fragment.showLoadingDialog() }
                .catch { throwable -> Timber.e(throwable)
                    TipsManager.showMessage(throwable.message)
                    fragment.dismissLoadingDialog()
                }
                .onCompletion { fragment.dismissLoadingDialog() }
                .flowOn(Dispatchers.Main)
                .collectLatest { res ->
                    res.data.ifNonNull {
                        val user = User()
                        user.userId = AppContext.appDataSource().user().userId
                        user.phoneNumber = AppContext.appDataSource().user().phoneNumber
                        user.gdtextbookId = it.gdtextbookId
                        user.realName = AppContext.appDataSource().user().realName
                        user.accessToken = AppContext.appDataSource().appToken()
                        user.visitorUserId = AppContext.appDataSource().visitorUserId
                        user.isVisitor = false
                        AppContext.appDataSource().saveUser(user)
                        TipsManager.showMessage("绑定成功")
                        fragment.exit()
                    }
            }
    }
}

/**
 * Closes the page whatever arguments arrive.
 */
fun goBack(args: Array<String>?, fragment: BaseWebFragment,
               jsBridgeHandler: JsBridgeHandler) {
    fragment.exit()
}

/**
 * scheduleDirect queues the runnable on the io scheduler and returns at once, so its work may
 * still be running when this call returns.
 */
inline fun runOnIO(runnable: Runnable) {
    AppContext.schedulerProvider().io().scheduleDirect(runnable)//用io异步
}

/**
 * 测试
 */
val testUrlmp4 = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4"
val testUrlImage = "https://th.bing.com/th/id/R2d7eff0e2f508a1802c4b7f135c0b62e" +
        "?rik=HQYqZ0nUHGf0ng&riu=http%3a%2f%2f5b0988e595225.cdn.sohucs.com%2fimages%2f20180511" +
        "%2f73c47802bc77444283abb6971281bbe1.jpeg" +
        "&ehk=MagOeKg%2fXEEfsliEQd49mgMxLSeQI%2b%2fRbLUBIZ7Fh2w%3d&risl=&pid=ImgRaw"
