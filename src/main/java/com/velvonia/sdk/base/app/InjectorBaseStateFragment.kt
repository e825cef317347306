/*
 * Gives BaseStateFragment the same three injected fields as the plain fragment base. It has no
 * provideViewModelFactory override here, so only subclasses reach the injected factory.
 */
package com.velvonia.sdk.base.app

import androidx.lifecycle.ViewModelProvider
import com.android.base.app.fragment.BaseStateFragment
import com.android.base.dagger.Injectable
import com.velvonia.sdk.base.data.app.ErrorHandler
import com.velvonia.sdk.base.router.AppRouter
import javax.inject.Inject

open class InjectorBaseStateFragment : BaseStateFragment(), Injectable {

    @Inject
    protected lateinit var appRouter: AppRouter

    // 错误处理
    @Inject
    protected lateinit var errorHandler: ErrorHandler

    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

}
