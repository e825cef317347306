/*
 * Forwards every click to the login fragment's double-tap check.
 */
package com.melvinor.language.login

import android.view.View

internal class ContinuousClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.continuousClick()

    }

}
