package com.velvonia.study

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.melvinor.language.about.AboutUsActivity
import com.melvinor.language.accountinfo.AccountInfoActivity
import com.melvinor.language.bindmobile.BindMobileActivity
import com.melvinor.language.bindyj.BindYjActivity
import com.melvinor.language.cancelaccount.CancelAccountActivity
import com.melvinor.language.changephone.ChangeNumConfirmActivity
import com.melvinor.language.changephone.ChangePhoneNumActivity
import com.melvinor.language.changeusername.ChangeUserNameActivity
import com.melvinor.language.changeyj.ChangeYjBindActivity
import com.melvinor.language.help.HelpCenterActivity
import com.melvinor.language.login.LoginActivity
import com.melvinor.language.mobilelogin.MobileLoginActivity
import com.melvinor.language.protecteye.ProtectEyeActivity
import com.melvinor.language.setting.SettingActivity
import com.melvinor.language.splash.SplashActivity
import com.velvonia.book.BookActivity
import com.velvonia.book.HistoryCourseActivity
import com.velvonia.book.PlayVideoActivity
import com.velvonia.home.main.MainActivity
import com.velvonia.sdk.base.router.RouterPath
import com.velvonia.sdk.base.web.BrowserActivity

/**
 * The app's routes: each path of RouterPath that the code navigates to, on the activity it names.
 * ARouter finds route tables by scanning the package's dex files, so the app adds them itself.
 */
object AppRoutes {

    private val routes = mapOf(
        RouterPath.Launcher.PATH to SplashActivity::class.java,
        RouterPath.Main.PATH to MainActivity::class.java,
        RouterPath.Book.PATH to BookActivity::class.java,
        RouterPath.Book.HIS_PATH to HistoryCourseActivity::class.java,
        RouterPath.Browser.PATH to BrowserActivity::class.java,
        RouterPath.Browser.PLAY_VIDEO_PATH to PlayVideoActivity::class.java,
        RouterPath.Account.PATH to LoginActivity::class.java,
        RouterPath.MobileLogin.PATH to MobileLoginActivity::class.java,
        RouterPath.CancelAccount.PATH to CancelAccountActivity::class.java,
        RouterPath.BindMobile.PATH to BindMobileActivity::class.java,
        RouterPath.BindYj.PATH to BindYjActivity::class.java,
        RouterPath.AboutUs.PATH to AboutUsActivity::class.java,
        RouterPath.HelperCenter.PATH to HelpCenterActivity::class.java,
        RouterPath.Setting.PATH to SettingActivity::class.java,
        RouterPath.AccountInfo.PATH to AccountInfoActivity::class.java,
        RouterPath.ChangeUserName.PATH to ChangeUserNameActivity::class.java,
        RouterPath.ChangeBindingNum.PATH to ChangePhoneNumActivity::class.java,
        RouterPath.ChangeBindingNumConfirm.PATH to ChangeNumConfirmActivity::class.java,
        RouterPath.ChangeBindingYj.PATH to ChangeYjBindActivity::class.java,
        RouterPath.ProtectEye.PATH to ProtectEyeActivity::class.java
    )

    /**
     * Names ARouter's own route tables (its interceptor and autowired services) in the cache it
     * reads instead of scanning while the app's version is unchanged; call before ARouter.init.
     */
    @Suppress("DEPRECATION")
    fun prepare(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .putStringSet("ROUTER_MAP", setOf(
                "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"
            ))
            .commit()
    }

    /** One route group a path's first segment, as ARouter keeps them. */
    fun register() {
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
                entries.forEach { (path, type) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, type, path, group, -1, Int.MIN_VALUE)
                }
            })
        }
    }
}
