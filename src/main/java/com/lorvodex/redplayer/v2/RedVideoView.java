/*
 * Wraps a platform VideoView that fills this frame and keeps the prepared MediaPlayer so the
 * looping flag can reach it. setVideoData must come first: it stores the source, drops the old
 * player and hands the URI to the view. start then replays from zero, while pause and resume act
 * on the current position.
 */
package com.lorvodex.redplayer.v2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import lib.core.player.ext.model.VideoSource;

/**
 * A video view for one local or remote video: the data is set first, then the video is started,
 * paused and resumed. Playback is done by the platform's VideoView, centred in this frame.
 */
public class RedVideoView extends FrameLayout {
    private final VideoView videoView;
    private VideoSource videoSource;
    private boolean looping;
    private MediaPlayer mediaPlayer;

    public RedVideoView(Context context) {
        this(context, null);
    }

    public RedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The player exists only after preparing, so a looping flag set by an earlier start is
        // applied here.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                mp.setLooping(looping);
            }
        });
    }

    public void setVideoData(VideoSource source) {
        this.videoSource = source;
        // The old player belongs to the previous stream, so start must not touch it before the new
        // one is prepared.
        this.mediaPlayer = null;
        videoView.setVideoURI(Uri.parse(source.getUri()));
    }

    public VideoSource getVideoData() {
        return videoSource;
    }

    /**
     * Does nothing before setVideoData.
     */
    public void start(boolean loop) {
        if (videoSource == null) {
            return;
        }
        this.looping = loop;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setLooping(loop);
            } catch (IllegalStateException e) {
                // The player has been released; the next prepare applies the looping value.
            }
        }
        // Seeking to 0 makes start always replay from the beginning; resume is the call that
        // continues.
        videoView.seekTo(0);
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void resume() {
        if (videoSource != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }
}
