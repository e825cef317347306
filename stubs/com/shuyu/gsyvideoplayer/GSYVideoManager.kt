// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), a video renderer that is not rebuilt: a plain view that names the video and its state.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

object GSYVideoManager {
    /** Stops every player. */
    @JvmStatic
    fun releaseAllVideos() {
        StandardGSYVideoPlayer.players.forEach { it.onVideoPause() }
    }
}
