/*
 * Base activity that sets up the status bar and keeps the screen in portrait. initialize tries to
 * turn on dark status-bar text, saves whether that worked in AppSettings, then runs router
 * injection. setupView reads that saved flag to pick the status-bar color, and subclasses can
 * switch off either step through the two open hooks.
 */
package com.velvonia.sdk.base.app

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.android.base.app.activity.BaseActivity
import com.android.base.utils.compat.SystemBarCompat
import com.velvonia.sdk.base.R
import com.velvonia.sdk.base.config.AppSettings
import com.velvonia.sdk.base.router.RouterManager
import com.velvonia.sdk.base.utils.UIKit

/**
 * 份提供 [enableStatusBarLightMode] 和 [tintStatusBar] 开关 所有Activity 继承自此
 */
abstract class AppBaseActivity : BaseActivity() {


    @CallSuper
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        if (enableStatusBarLightMode()) {
            // AppSettings stores the Boolean that UIKit returns, so later color choices depend on
            // whether light mode actually took effect.
            AppSettings.setSupportStatusBarLightMode(UIKit.setStatusBarLightMode(this))
        }
        RouterManager.inject(this)
    }

    @CallSuper
    override fun setupView(savedInstanceState: Bundle?) {
        if (tintStatusBar()) {
            SystemBarCompat.setTranslucentStatusOn19(this)
            // The bar is white only when dark text is both wanted and supported; for example,
            // wanted but unsupported falls back to colorPrimaryDark.
            if (enableStatusBarLightMode() && AppSettings.supportStatusBarLightMode()) {
                SystemBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
            } else {
                SystemBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark))
            }
        }
    }

    override fun onResume() {
        //默认竖屏打开
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onResume()
    }

    /**
     * 子类以什么形式支持 状态栏 文字色为深色 ，true:深色，false:浅色
     */
    protected open fun enableStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * 防止某些界面，无需沉浸式状态栏
     */
    protected open fun tintStatusBar(): Boolean {
        return true
    }

}
