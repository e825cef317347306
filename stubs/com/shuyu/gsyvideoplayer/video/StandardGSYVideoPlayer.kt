// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), a video renderer that is not rebuilt: a plain view that names the video and its state.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Collections
import java.util.WeakHashMap

/** Shows the title, the video URL and whether it plays; back and download buttons. */
class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val titleTextView = TextView(context)
    val backButton = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_previous) }
    val downloadButton = Button(context).apply { text = "下载" }
    private val stateView = TextView(context)

    var url: String = ""
        private set
    var isPlaying = false
        private set

    init {
        orientation = VERTICAL
        addView(backButton)
        addView(titleTextView)
        addView(stateView)
        addView(downloadButton)
        players.add(this)
    }

    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        this.url = url
        titleTextView.text = title
        showState()
        return true
    }

    fun setIsTouchWiget(touch: Boolean) {
        isClickable = touch
    }

    /**
     * The callback is ignored here, unlike GSYVideoPlayer, which reports playback events to it.
     */
    fun setVideoAllCallBack(callBack: Any?) {}

    /**
     * This only sets a flag, so nothing is loaded or played, unlike GSYVideoPlayer, which plays
     * the URL.
     */
    fun startPlayLogic() {
        isPlaying = true
        showState()
    }

    fun onVideoPause() {
        isPlaying = false
        showState()
    }

    fun onVideoResume() {
        if (url.isNotEmpty()) isPlaying = true
        showState()
    }

    fun clearCurrentCache() {}

    private fun showState() {
        stateView.text = (if (isPlaying) "播放中: " else "已暂停: ") + url
    }

    companion object {
        internal val players: MutableSet<StandardGSYVideoPlayer> = Collections.newSetFromMap(WeakHashMap())
    }
}
