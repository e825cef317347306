/*
 * Plays a single video whose address comes from the launching intent, in a GSY player view.
 * setupView reads the extras, then initPlay configures the player's buttons and hands off to
 * initTransition. That step either starts playback at once or defers it until a shared-element
 * enter transition ends. Lifecycle callbacks pause, resume and release the player, and back
 * navigation releases all videos before leaving.
 */
package com.velvonia.book

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.Transition
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import com.velvonia.sdk.base.app.AppBaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.android.synthetic.main.activity_play.*

class PlayVideoActivity : AppBaseActivity() {
    private var isTransition = false
    private var orientationUtils: OrientationUtils? = null
    private var sharedElementEnterTransition: Transition? = null

    private var url: String = ""
    private var needDownload: Boolean = false


    override fun layout(): Any {
        return R.layout.activity_play
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // The "url_key" extra is required; if it is missing, the !! throws and the activity fails
        // to open.
        url = intent.getStringExtra("url_key")!!
        // Decides only whether the download button is shown; it defaults to false when absent.
        needDownload = intent.getBooleanExtra("arguments_key", false)
        initPlay()
    }


    private fun initPlay() {
        // Caches the stream while playing and leaves the title empty.
        gsyVideoPlay.setUp(url, true, "")

        //设置返回按键功能
        gsyVideoPlay.titleTextView.visibility = View.VISIBLE
        gsyVideoPlay.backButton.visibility = View.VISIBLE
        gsyVideoPlay.setIsTouchWiget(true)

        gsyVideoPlay.backButton.setOnClickListener {
            onBackPressed()
        }

        gsyVideoPlay.downloadButton.run {
            visibility=if(needDownload)View.VISIBLE else View.GONE
        }

        gsyVideoPlay.downloadButton.setOnClickListener{
            //todo :下载
        }

        initTransition()

    }


    private fun initTransition() {
        // The shared-element path needs API 21 or higher. Otherwise playback starts immediately.
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holds the enter animation until the player view carries its transition name and a
            // listener is attached.
            postponeEnterTransition()
            ViewCompat.setTransitionName(gsyVideoPlay, IMG_TRANSITION)
            addTransitionListener()
            startPostponedEnterTransition()
        } else {
            gsyVideoPlay.startPlayLogic()
        }
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun addTransitionListener(): Boolean {
        val transition = window.sharedElementEnterTransition
        sharedElementEnterTransition = transition

        if (sharedElementEnterTransition != null) {
            sharedElementEnterTransition?.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(ended: Transition?) {
                    gsyVideoPlay.startPlayLogic()
                    // Removes itself so playback starts once, even if the transition runs again.
                    sharedElementEnterTransition?.removeListener(this)
                }

                override fun onTransitionCancel(transition: Transition?) {
                }

                override fun onTransitionPause(transition: Transition?) {

                }

                override fun onTransitionResume(transition: Transition?) {
                }

                override fun onTransitionStart(transition: Transition?) {

                }

            })
            return true
        }
        return false
    }


    override fun onBackPressed() {
        // Callbacks are cleared first so releasing the player fires no further events into this
        // activity.
        gsyVideoPlay.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()

        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed()
        } else {
            // Without the transition, waits 500 ms after release before finishing with a fade
            // animation.
            Handler().postDelayed({
                finish()
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            }, 500)
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps playback in step with the activity lifecycle; onResume below restarts it.
        gsyVideoPlay.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        gsyVideoPlay.onVideoResume()
    }

    override fun onDestroy() {
        // Clears the cache and releases the player before the base class tears the activity down.
        gsyVideoPlay.clearCurrentCache()
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    companion object {
        /**
         * Transition name that the launching screen's shared view must also use.
         */
        const val IMG_TRANSITION = "IMG_TRANSITION"
    }
}
