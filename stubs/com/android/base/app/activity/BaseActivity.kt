// Stand-in for the outside base library (com.android.base), which no registry serves: own code written from its callers.
package com.android.base.app.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.base.app.fragment.BaseFragment

/** initialize, then the content from [layout] (a layout id or a View), then [setupView]. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize(savedInstanceState)
        when (val layout = layout()) {
            is Int -> setContentView(layout)
            is View -> setContentView(layout)
        }
        setupView(savedInstanceState)
    }

    open fun initialize(savedInstanceState: Bundle?) {}

    abstract fun layout(): Any?

    open fun setupView(savedInstanceState: Bundle?) {}

    /** A shown fragment that handles the back press keeps the activity. */
    override fun onBackPressed() {
        val handled = supportFragmentManager.fragments
            .filterIsInstance<BaseFragment>()
            .any { it.isVisible && it.onBackPressed() }
        if (!handled) super.onBackPressed()
    }
}
