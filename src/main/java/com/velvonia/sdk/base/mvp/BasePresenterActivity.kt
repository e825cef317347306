/*
 * Base Activity with an injected presenter of type P; once the parent's setupView has run, each
 * subclass sets up its view in setRootView.
 */
package com.velvonia.sdk.base.mvp

import android.os.Bundle
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import javax.inject.Inject

/**
 * 描述: presenter Activity
 */
abstract class BasePresenterActivity<P : IPresenter> : InjectorAppBaseActivity() {
    @Inject
    protected lateinit var mPresenter: P
    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        setRootView()
    }

    abstract fun setRootView()

}
