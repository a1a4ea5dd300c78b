/*
 * Top-level functions that forward straight to the given video view's own playing check, pause,
 * resume and start, adding no state or checks of their own.
 */
package lib.core.player.ext

import com.lorvodex.redplayer.v2.RedVideoView

/**
 * Shorthands the screens use to drive a RedVideoView that already holds its video data.
 */
fun isVideoPlaying(videoView: RedVideoView): Boolean = videoView.isPlaying

fun pauseVideo(videoView: RedVideoView) {
    videoView.pause()
}

fun resumeVideo(videoView: RedVideoView) {
    videoView.resume()
}

/**
 * Starts from the beginning; with loop the video starts over each time it ends.
 */
fun startVideo(videoView: RedVideoView, loop: Boolean) {
    videoView.start(loop)
}
