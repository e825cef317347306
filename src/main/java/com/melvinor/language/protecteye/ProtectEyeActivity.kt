/*
 * Runs the eye-protection settings screen: a switch turns the protection mode on and off, a seek
 * bar sets brightness, and four buttons pick a reading reminder of none, 20, 40 or 90 minutes.
 * onCreate restores all three from values stored through AppUtils, and each user action writes its
 * choice back through AppUtils before acting on it. Turning the mode on, starting a reminder and
 * writing system brightness each need a special permission. When one is missing, a dialog opens
 * the matching system settings screen with its own request code, and onActivityResult checks again
 * to proceed or roll the UI back. The activity stays registered on the event bus for its whole
 * lifetime so a DurationTimeUpEventBean with flag 2 can reset the reminder buttons.
 */
package com.melvinor.language.protecteye

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.android.base.dagger.ActivityScope
import com.blankj.utilcode.util.ToastUtils
import com.velvonia.sdk.base.app.InjectorAppBaseActivity
import com.velvonia.sdk.base.eyeservice.EyeHelp
import com.velvonia.sdk.base.eyeservice.duration.DurationTimeUpEventBean
import com.velvonia.sdk.base.mvp.EventBusManager
import com.velvonia.sdk.base.utils.AppUtils
import com.melvinor.language.R
import com.suke.widget.SwitchButton

import kotlinx.android.synthetic.main.activity_protect_eye.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Description:护眼模式
 */
@ActivityScope
class ProtectEyeActivity : InjectorAppBaseActivity() ,View.OnClickListener, SwitchButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener{

    /**
     * Request code for the overlay-permission screen opened from showFloatWindow when the switch
     * is turned on; onActivityResult matches it to enable the mode or roll it back.
     */
    val REQUETST_CODE_PERMISSION = 1//申请权限识别码
    /**
     * Request code for the overlay-permission screen opened from checkQx when a reminder is
     * started; a third code, 111, is used inline for the write-settings screen.
     */
    val REQUETST_CODE_PERMISSION2 = 2//申请权限识别码

    //当前选中的时长提醒按钮
    private var mDurationTimerPosition = 0

    override fun layout(): Any {
        return R.layout.activity_protect_eye
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here so receiveEvent can get timer events; onDestroy unregisters it, and the
        // two calls must stay paired.
        EventBusManager.getInstance().register(this)


        // setupViews attaches the listeners before the stored values are applied below, so the
        // programmatic seek bar update can reach onProgressChanged.
        setupViews()

        //开关初值
        var protectEySwitchBtn:SwitchButton = findViewById(R.id.Protect_Eye_Switch_Btn)
        protectEySwitchBtn.isChecked = AppUtils.isOpenProtectEye()
        initAllButtonEnable()
        setProtect_Btn_Never_Select()

        //调色初值
        var currentLightButton = AppUtils.getCurrentLightButton()
        val seekBar = findViewById<SeekBar>(R.id.protect_color_temperature_seekbar)
        // Changing progress here calls onProgressChanged with fromUser false, so intLightValue
        // takes the stored value, and in the AppUtils.isSetProtectEyeLight() mode setLight applies
        // it again; if the stored value equals the current progress, no callback fires.
        seekBar.progress = currentLightButton
        setProtect_Btn_Never_Select()


        //时长提醒初值
        val durationTimerFlag = AppUtils.getCurrentDurationTimeButton()
        // A stored flag of 200 is treated like 0, meaning no reminder; any other value goes to
        // setDurationTimerLastSelect. This runs after the earlier setProtect_Btn_Never_Select
        // calls, so the restored choice decides the final highlight.
        if(durationTimerFlag == 200){
            setDurationTimerLastSelect(0)
        }else{
            setDurationTimerLastSelect(durationTimerFlag)
        }

    }

    private fun setupViews(){
        findViewById<ImageView>(R.id.common_Img_Back).setOnClickListener(this)
        Protect_Eye_Switch_Btn.setOnCheckedChangeListener(this)
        findViewById<TextView>(R.id.common_Title_Text).text = "护眼模式"
        var seekBar = findViewById<SeekBar>(R.id.protect_color_temperature_seekbar)
        seekBar.setOnSeekBarChangeListener(this)

        Protect_Btn_Never.setOnClickListener(this)
        Protect_Btn_TwoMin.setOnClickListener(this)
        Protect_Btn_FortyMin.setOnClickListener(this)
        Protect_Btn_NineMin.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.common_Img_Back->{
                finish()
            }

            R.id.Protect_Btn_Never->{
                setProtect_Btn_Never_Select()
                mDurationTimerPosition = 0
                // Stopping writes 0 as the stored flag and cancels the running countdown, leaving
                // no reminder.
                stopDurationTimer()
            }

            R.id.Protect_Btn_TwoMin->{
                setProtect_Btn_TwentyMin_Select()
                mDurationTimerPosition = 1
                // Any running countdown is cancelled before a new one starts, so only the latest
                // choice runs; 1200000 ms is 20 minutes, stored as flag 1.
                stopDurationTimer()
                startDurationTimer(1200000,mDurationTimerPosition)
            }

            R.id.Protect_Btn_FortyMin->{
                setProtect_Btn_FortyMin_Select()
                mDurationTimerPosition = 2
                stopDurationTimer()
                // 2400000 ms is 40 minutes, stored as flag 2.
                startDurationTimer(2400000,mDurationTimerPosition)
            }

            R.id.Protect_Btn_NineMin->{
                setProtect_Btn_NineMin_Select()
                mDurationTimerPosition = 3
                stopDurationTimer()
                // 5400000 ms is 90 minutes, stored as flag 3.
                startDurationTimer(5400000,mDurationTimerPosition)
            }
        }
    }

    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        initProtectEyeBySwitch(isChecked)
    }

    private fun initProtectEyeBySwitch(isChecked: Boolean) {
        if (!isChecked) {
            // Turning off persists false and stops the eye service straight away, with no
            // permission check.
            switchProtectEyeService(false)

            //当关闭护眼模式的时候，发送时长提醒的消息
            var durationTimeUpEventBean = DurationTimeUpEventBean(1)//1代表关闭护眼模式
            // Posted to the same bus this activity listens on; receiveEvent logs it and ignores it
            // because only flag 2 is handled there.
            EventBusManager.getInstance().post(durationTimeUpEventBean)

        } else {
            // Turning on goes through showFloatWindow, which may put off enabling until the
            // overlay permission is granted.
            showFloatWindow(true)
        }

    }

    /**
     * 时长提醒的计时结束之后回来改变时时长的UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(durationTimeUpEventBean: DurationTimeUpEventBean) {
        Timber.d("DurationTimeUpEventBean---${durationTimeUpEventBean}")
        // The annotation delivers this on the main thread, so touching the buttons here is
        // allowed.
        if(durationTimeUpEventBean.flag == 2){//时间到
            setProtect_Btn_Never_Select()

            //并取消定时器
            AppUtils.cancelCountDownTimer()
        }
    }

    /**
     * Enables the four reminder buttons and the brightness seek bar; called once from onCreate.
     */
    private fun initAllButtonEnable(){
        Protect_Btn_Never.setEnabled(true)
        Protect_Btn_TwoMin.setEnabled(true)
        Protect_Btn_FortyMin.setEnabled(true)
        Protect_Btn_NineMin.setEnabled(true)
        protect_color_temperature_seekbar.setEnabled(true)
    }
    fun initAllButtonDisenable(){
    }


    /**
     * Gives Never the pressed background and text color and shows the other three as not pressed;
     * the three sibling methods below follow the same pattern for their own button, so exactly one
     * button looks selected after any of them.
     */
    fun setProtect_Btn_Never_Select(){
        Protect_Btn_Never.setBackground(resources.getDrawable(R.drawable.perotect_btn_pressed))
        Protect_Btn_Never.setTextColor(resources.getColor(R.color.protect_btn_text_color))

        Protect_Btn_TwoMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_TwoMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_FortyMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_FortyMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_NineMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_NineMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))
    }
    /**
     * Highlights Protect_Btn_TwoMin, which onClick ties to the 20-minute countdown.
     */
    fun setProtect_Btn_TwentyMin_Select(){
        Protect_Btn_Never.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_Never.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_TwoMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_pressed))
        Protect_Btn_TwoMin.setTextColor(resources.getColor(R.color.protect_btn_text_color))

        Protect_Btn_FortyMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_FortyMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_NineMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_NineMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))
    }
    /**
     * Highlights Protect_Btn_FortyMin, tied to the 40-minute countdown.
     */
    fun setProtect_Btn_FortyMin_Select(){
        Protect_Btn_Never.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_Never.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_TwoMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_TwoMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_FortyMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_pressed))
        Protect_Btn_FortyMin.setTextColor(resources.getColor(R.color.protect_btn_text_color))

        Protect_Btn_NineMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_NineMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))
    }
    /**
     * Highlights Protect_Btn_NineMin, tied to the 90-minute countdown.
     */
    fun setProtect_Btn_NineMin_Select(){
        Protect_Btn_Never.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_Never.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_TwoMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_TwoMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_FortyMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_nopressed))
        Protect_Btn_FortyMin.setTextColor(resources.getColor(R.color.protect_eye_btntext_enable))

        Protect_Btn_NineMin.setBackground(resources.getDrawable(R.drawable.perotect_btn_pressed))
        Protect_Btn_NineMin.setTextColor(resources.getColor(R.color.protect_btn_text_color))
    }

    /**
     * Maps the stored flag to a highlight: 0 Never, 1 twenty minutes, 2 forty minutes, 3 ninety
     * minutes; any other value shows Never.
     */
    fun setDurationTimerLastSelect(flag:Int){
        when(flag){
            0->setProtect_Btn_Never_Select()
            1->setProtect_Btn_TwentyMin_Select()
            2->setProtect_Btn_FortyMin_Select()
            3->setProtect_Btn_NineMin_Select()
            else->setProtect_Btn_Never_Select()
        }
    }

    /**
     * 停止时长提醒
     */
    private fun stopDurationTimer(){
        // Resets the stored flag to 0, the value onCreate reads to highlight Never, then cancels
        // whatever countdown AppUtils holds.
        AppUtils.setCurrentDurationTimeButton(0)
        AppUtils.cancelCountDownTimer()
    }

    /**
     * 开始时长提醒
     * time:倒计时时长(毫秒)
     * durationTimerFlag:选定了护眼模式四个按钮中的哪个在做时长提醒
     * 0:停止  1:20分钟  2:40分钟  3:90分钟
     */
    private fun startDurationTimer(time:Int?,durationTimerFlag:Int){
        // The flag is stored before the overlay check runs; without the permission it goes back
        // to 0 with the buttons.
        AppUtils.setCurrentDurationTimeButton(durationTimerFlag)
        Timber.d("选择了第${durationTimerFlag}个按钮")
        //这里申请一次权限
        if(!Settings.canDrawOverlays(this)){
            // checkQx only shows a dialog and returns at once, so the buttons and stored flag are
            // reset right away; a later grant reported to onActivityResult under
            // REQUETST_CODE_PERMISSION2 starts nothing.
            checkQx()

            setProtect_Btn_Never_Select()
            stopDurationTimer()
        }else{
            // The Int duration becomes a Long here, for example 1200000 becomes 1200000L, and the
            // countdown gets the application context.
            AppUtils.countDownTime(time?.toLong(),applicationContext)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate so the destroyed activity stops receiving
        // DurationTimeUpEventBean posts.
        EventBusManager.getInstance().unregister(this);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 1 comes from showFloatWindow. On a grant, initProtectEyeBySwitch(true) now finds
        // the permission and switches the service on. On a denial, the mode is turned off and the
        // switch unchecked.
        if (requestCode == REQUETST_CODE_PERMISSION) {
            if (!Settings.canDrawOverlays(this)) {
                initProtectEyeBySwitch(false)
                ToastUtils.showShort("授权失败，请手动开启悬浮窗权限")
                Protect_Eye_Switch_Btn.isChecked = false
            } else {
                initProtectEyeBySwitch(true)
                ToastUtils.showShort("已开启护眼模式")
            }
        }

        // Code 2 comes from checkQx; only the denied case does anything, clearing the highlight
        // and any countdown.
        if (requestCode == REQUETST_CODE_PERMISSION2) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtils.showShort("授权失败，请手动开启悬浮窗权限")
                setProtect_Btn_Never_Select()
                AppUtils.cancelCountDownTimer()
            }
        }

        // 111 is the request code sysbrightnessSetting uses for the write-settings screen; on
        // denial the seek bar goes back to 45, which also passes through onProgressChanged.
        if(requestCode == 111){
            if (!Settings.System.canWrite(applicationContext)) {
                ToastUtils.showLong(getString(R.string.self_eye_sysseting_fail))
                isSetSreenLight = false
                AppUtils.setHasOpenProtectEyeLight(false)
                var seekBar = findViewById<SeekBar>(R.id.protect_color_temperature_seekbar)
                seekBar.progress = 45

            }else{
                ToastUtils.showLong(getString(R.string.self_eye_sysseting_success))
                isSetSreenLight = true
                AppUtils.setHasOpenProtectEyeLight(true)
            }
        }

    }

    /**
     * Persists the on/off state before telling EyeHelp, so AppUtils.isOpenProtectEye(), which
     * onCreate reads, matches the service request.
     */
    private fun switchProtectEyeService(boolean: Boolean){
        AppUtils.setIsOpenProtectEye(boolean)
        EyeHelp.switchProtectEyeModel(boolean, this)
    }

    private fun showFloatWindow(isOpen:Boolean) {

        //检测当前是否具有悬浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dialog appears only when turning on without the permission; turning off, or
            // turning on with it, goes straight to switchProtectEyeService.
            if (!Settings.canDrawOverlays(this) && isOpen) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage("你好，根据系统规定，开启护眼模式需要你授予悬浮窗权限，此权限仅用于弹出系统弹窗，可降低对眼睛的刺激。")
                builder.setCancelable(false)
                builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, which: Int) {
                        val mIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                        // The result comes back in onActivityResult under
                        // REQUETST_CODE_PERMISSION.
                        startActivityForResult(mIntent, REQUETST_CODE_PERMISSION)
                    }
                })
                builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, which: Int) {
                        di.dismiss()
                        // Cancelling leaves the mode off: the switch is unchecked and, 300 ms
                        // later through the switch's post queue, initAllButtonDisenable runs.
                        Protect_Eye_Switch_Btn.isChecked = false
                        Protect_Eye_Switch_Btn.postDelayed(object : Runnable {
                            override fun run() {
                                initAllButtonDisenable()
                            }
                        }, 300)
                    }
                })
                val dialog = builder.create()
                dialog.show()
            } else {
                switchProtectEyeService(isOpen)
            }
        } else {
            switchProtectEyeService(isOpen)
        }
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        // When AppUtils.isSetProtectEyeLight() is false, brightness is written to the system only
        // once the finger lifts, using the last value onProgressChanged kept in intLightValue; in
        // the other mode onProgressChanged already applied it while dragging.
        if(!AppUtils.isSetProtectEyeLight()){ //系统调色
            sysbrightnessSetting(intLightValue)
            var seekBar = findViewById<SeekBar>(R.id.protect_color_temperature_seekbar)
            seekBar.progress = intLightValue
        }
    }

    /**
     * Set true only when system brightness writing is allowed, and false when that permission is
     * missing or refused.
     */
    private var isSetSreenLight:Boolean = false;//是否设置了系统亮度
    /**
     * Last progress reported by the seek bar, starting at 45, which is also the value the seek bar
     * is reset to when brightness permission is refused.
     */
    var intLightValue = 45;//滑动seekBar的值回创接口

    override fun onStartTrackingTouch(bar: SeekBar?) {

    }

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        intLightValue = progress
        // Every change, from the user or from code, updates intLightValue; brightness is applied
        // live only in the AppUtils.isSetProtectEyeLight() mode.
        if(AppUtils.isSetProtectEyeLight()) {//内部调色

            setLight(intLightValue)
        }

    }

    //系统亮度设置
    private fun sysbrightnessSetting(flag: Int) {
        // Negative values are ignored; below API 23 nothing happens either, since the rest of the
        // body sits inside the version check.
        if (flag < 0) {
            return
        }
        //验证当前系统版本是不是大于等于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //大于等于23
            // Without WRITE_SETTINGS access the user is asked first: confirm opens the system
            // screen with request code 111, and cancel puts the seek bar back to 45.
            if (!Settings.System.canWrite(this)) {
                isSetSreenLight = false
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.self_eye_luminance_authority_text)).
                    setCancelable(false).
                    setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, which: Int) {
                            di.cancel()
                            startActivityForResult(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())), 111)
                        }
                    }).setNegativeButton("取消", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, which: Int) {
                            var seekBar = findViewById<SeekBar>(R.id.protect_color_temperature_seekbar)
                            seekBar.progress = 45
                            di.cancel()
                        }
                    }).show();
            } else {
                isSetSreenLight = true
                // With permission, the value goes through the same setLight mapping that the
                // internal mode uses.
                setLight(flag)
            }
        }
    }

    private fun setLight(flag: Int) {
        // 0.5 stays for values outside every band, such as 96 to 100. For example, flag 45 falls
        // in 41 to 60, giving alpha 0.5 and 0.5 × 255 = 127.5, truncated to 127; flag 10 gives 0.2
        // and 51; flag 70 gives 0.7 and 178.
        var alpha = 0.5
        if (flag >= 0 && flag <= 20) {
            alpha = 0.2
        } else if (21 <= flag && 40 >= flag) {
            alpha = 0.4
        } else if (41 <= flag && 60 >= flag) {
            alpha = 0.5
        } else if (61 <= flag && 80 >= flag) {
            alpha = 0.7
        } else if (81 <= flag && 95 >= flag) {
            alpha = 0.9
        }
        AppUtils.setScreenBrightness(this, (alpha * 255).toInt())
        // Stores the slider value, not the brightness, so onCreate can restore the seek bar
        // position.
        AppUtils.setCurrentLightButton(flag)
    }



    /**
     * 申请权限
     */
    fun checkQx(){
        // Works like showFloatWindow but for the reminder buttons, uses REQUETST_CODE_PERMISSION2,
        // and does nothing when the permission is present or the API is below 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage("你好，根据系统规定，开启时长提醒需要你授予悬浮窗权限，此权限仅用于弹出系统弹窗，可降低长时间阅读对眼睛的刺激。")
                builder.setCancelable(false)
                builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, which: Int) {
                        val mIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(mIntent, REQUETST_CODE_PERMISSION2);
                    }
                })
                builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, which: Int) {
                        di.dismiss()
                        // Cancel also unchecks the eye-protection switch, and 300 ms later clears
                        // the reminder highlight and cancels any countdown.
                        Protect_Eye_Switch_Btn.isChecked = false
                        Protect_Eye_Switch_Btn.postDelayed(object : Runnable {
                            override fun run() {
                                setProtect_Btn_Never_Select()
                                AppUtils.cancelCountDownTimer()
                            }
                        }, 300)
                    }
                })
                val dialog = builder.create()
                dialog.show()
            }
        }
    }
}
