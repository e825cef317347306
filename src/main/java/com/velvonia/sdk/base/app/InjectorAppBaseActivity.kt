/*
 * Base activity that has its own fields injected before the base onCreate runs. It then serves as
 * the injector for the fragments it hosts, through the injected fragment dispatcher.
 */
package com.velvonia.sdk.base.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * An activity that is injected before it is created and injects the fragments it hosts.
 */
abstract class InjectorAppBaseActivity : AppBaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var mAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fields are set before the base class sets
        // up the screen and before restored fragments ask this activity for injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Only Fragment instances are expected here, because the dispatcher is typed for Fragment and
     * the cast just widens its type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = mAndroidInjector as AndroidInjector<Any>
}
