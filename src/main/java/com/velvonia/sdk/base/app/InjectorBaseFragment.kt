/*
 * Fragment base that receives a router, an error handler and a ViewModel factory through field
 * injection. These lateinit fields throw if they are read before injection runs.
 */
package com.velvonia.sdk.base.app

import androidx.lifecycle.ViewModelProvider
import com.android.base.app.fragment.BaseFragment
import com.android.base.dagger.Injectable
import com.velvonia.sdk.base.data.app.ErrorHandler
import com.velvonia.sdk.base.router.AppRouter
import javax.inject.Inject

/**
 * Injectable Fragment 设置依赖注入
 */

open class InjectorBaseFragment : BaseFragment(), Injectable {

    @Inject
    protected lateinit var appRouter: AppRouter

    // 错误处理
    @Inject
    protected lateinit var errorHandler: ErrorHandler

    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passes the injected factory to BaseFragment, so it must not be called before injection.
     */
    override fun provideViewModelFactory() = viewModelFactory

}
