// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), a video renderer that is not rebuilt: a plain view that names the video and its state.
package com.shuyu.gsyvideoplayer.utils

/** Only named as a field type by the app. */
class OrientationUtils
