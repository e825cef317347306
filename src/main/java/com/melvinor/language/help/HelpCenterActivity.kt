/*
 * Shows the help center screen: it sets the shared title bar text and closes the activity when the
 * back icon is tapped.
 */
package com.melvinor.language.help

import android.os.Bundle
import android.view.View

import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.melvinor.language.R
import kotlinx.android.synthetic.main.activity_help_center.*

@ActivityScope
class HelpCenterActivity() : InjectorAppBaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }
    override fun layout(): Any {
        return R.layout.activity_help_center
    }

    // Only the back icon is given this activity as its click listener, so onClick has a single id
    // to handle.
    private fun setupViews(){
        common_Img_Back.setOnClickListener(this)
        common_Title_Text.text = getString(R.string.help_center_title)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch and is ignored.
        when(v?.id){
            R.id.common_Img_Back ->{
                finish()
            }
        }
    }
}
