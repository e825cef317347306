/*
 * Sets the about screen's title and shows the app version with a "v" prefix. Its back and
 * check-for-update rows both go to this activity's single click handler. A check request is
 * throttled through ButtonUtils.isFastDoubleClick, keyed on the button id, and only a request that
 * passes starts an UpgradeAppActionActivity run. setupViews runs right after super.onCreate and
 * finds its views by id, so it depends on the base class having applied the layout from layout()
 * by then.
 */
package com.melvinor.language.about

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.base.dagger.ActivityScope
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.upgrade.UpgradeAppActionActivity
import com.velvonia.sdk.base.upgrade.UpgradeCallBack
import com.velvonia.sdk.base.upgrade.UpgradeData
import com.velvonia.sdk.base.utils.AppUtils
import com.velvonia.sdk.base.utils.ButtonUtils
import com.velvonia.sdk.base.widget.TipsManager
import com.melvinor.language.R

@ActivityScope
class AboutUsActivity : InjectorAppBaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun layout(): Any {
        return R.layout.activity_about_us
    }

    private fun setupViews() {

        findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this@AboutUsActivity)

        findViewById<RelativeLayout>(R.id.btnCheckNewVer).setOnClickListener(this@AboutUsActivity)

        findViewById<TextView>(R.id.common_Title_Text).text = getString(R.string.about_us_title_text)

        // Shows the value from AppUtils.getAppVersionName prefixed with "v".
        findViewById<TextView>(R.id.tvCurrentVer).text = "v" + AppUtils.getAppVersionName(applicationContext)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_Img_Back -> {
                finish()
            }
            R.id.btnCheckNewVer -> {
                // A tap that ButtonUtils judges too quick shows a message and returns before
                // initData, so it starts no upgrade check.
                if (ButtonUtils.isFastDoubleClick(R.id.btnCheckNewVer)) {
                    TipsManager.showMessage("点击过快了哦")
                    return
                }
                initData()
            }
        }
    }

    /**
     * Builds an UpgradeAppActionActivity for this activity and runs it at once; the callback
     * passed in does nothing with the UpgradeData it receives.
     */
    fun initData() {
        UpgradeAppActionActivity(this, object : UpgradeCallBack {
            override fun onUpgradeListener(upgradeData: UpgradeData) {
            }
        }).run()
    }
}
