/*
 * Fragment base that is marked Injectable and holds an injected presenter of type P. It calls the
 * subclass's setRootView once the parent's onViewPrepared has run.
 */
package com.velvonia.sdk.base.mvp

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.BaseFragment
import com.android.base.dagger.Injectable
import javax.inject.Inject

abstract class BasePresenterFragment<P : IPresenter> : BaseFragment(),Injectable {
    @Inject
    protected lateinit var mPresenter: P
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setRootView()
    }
    abstract fun setRootView()
}
