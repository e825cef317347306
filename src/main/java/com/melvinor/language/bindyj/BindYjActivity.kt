/*
 * Shows a screen with a back arrow that closes it, a title taken from a string resource, and a
 * privacy-policy text whose links can be tapped. onCreate wires the views in one pass: first the
 * back handler and title, then the policy text.
 */
package com.melvinor.language.bindyj

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.utils.UIKit
import com.melvinor.language.R
import javax.inject.Inject

@ActivityScope
class BindYjActivity : InjectorAppBaseActivity(),
    View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val bindYjViewModel: BindYjViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BindYjViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initPrivatePolicy()
    }

    override fun layout(): Any {
        return R.layout.activity_bind_yj
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this)
        val commonTitleText = findViewById<TextView>(R.id.common_Title_Text)
        commonTitleText.text = getString(R.string.bind_yj_text_title)
    }

    /**
     * Only the back arrow is registered with this listener. Any other view id falls through the
     * when and is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_Img_Back -> finish()
        }
    }

    private fun initPrivatePolicy() {
        val privacyText = findViewById<TextView>(R.id.tv_Login_CbText)
        privacyText.text = UIKit.providePrivatePolicy(getString(R.string.str_common_privacy_content))
        // Without a LinkMovementMethod, clickable spans in the text would be drawn but would not
        // react to taps.
        privacyText.movementMethod = LinkMovementMethod.getInstance()
    }
}
