/*
 * Hosts the login screen by adding a LoginFragment into the default container of a generic base
 * activity layout.
 */
package com.melvinor.language.login

import android.os.Bundle
import com.android.base.app.fragment.EnhanceFragmentTransaction
import com.android.base.dagger.ActivityScope
import com.android.base.kotlin.ifNull
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.melvinor.language.R

@ActivityScope
class LoginActivity : InjectorAppBaseActivity() {

    override fun layout(): Any? {
        return R.layout.app_base_activity
    }


    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment and adding another would duplicate it.
        savedInstanceState.ifNull {
            var ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addWithDefaultContainer(LoginFragment())
            ft.commit()
        }
    }
}
