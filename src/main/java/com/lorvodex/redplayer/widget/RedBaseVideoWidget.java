/*
 * Drives a subclass's layout as a small player. setVideoData shows the cover, gives the stream to
 * the video view and goes idle. A tap on the play view, or a call to play(), starts the view,
 * hides the cover and play view and enters PLAYING. Completion, errors and pause go back through
 * setState, which reports each change once to onStateChanged and cancels the progress task
 * whenever the state leaves PLAYING. While playing, progressTask reports position and duration
 * every 500 ms.
 */
package com.lorvodex.redplayer.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.redplayer.manager.RedVideoView;
import com.lorvodex.redplayer.model.RedVideoData;

import lib.core.player.state.VideoState;

/**
 * A video widget: inflates the subclass's layout, plays the bound video in its video view when
 * the play view is tapped, keeps the cover up until playback starts and reports state and
 * progress to the subclass.
 */
public abstract class RedBaseVideoWidget extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 500L;

    private RedVideoData videoData;
    private VideoState state = VideoState.STATE_IDLE;

    /**
     * Reschedules itself every 500 ms, so progress arrives at 0, 500, 1000 ms and so on after
     * start. It stops at the first run that finds no video view or a state other than PLAYING.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            RedVideoView videoView = getVideoView();
            if (videoView == null || state != VideoState.STATE_PLAYING) {
                return;
            }
            onProgressChanged(videoView.getCurrentPosition(), videoView.getDuration());
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public RedBaseVideoWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This runs inside the base constructor, before the subclass's fields are set, so
        // getLayoutId and the view getters must not rely on those fields; they can look views up
        // in the inflated layout.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        View playView = getVideoPlayView();
        if (playView != null) {
            playView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    play();
                }
            });
        }
        RedVideoView videoView = getVideoView();
        if (videoView != null) {
            // A finished video shows its cover and play view again, as before the first play.
            videoView.setOnCompletionListener(mp -> {
                setState(VideoState.STATE_COMPLETED);
                showIdleViews(true);
            });
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own.
            videoView.setOnErrorListener((mp, what, extra) -> {
                setState(VideoState.STATE_ERROR);
                showIdleViews(true);
                return true;
            });
        }
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    /** The layout inflated into the widget; it holds the views the getters below return. */
    public abstract int getLayoutId();

    public abstract RedVideoView getVideoView();

    public abstract SimpleDraweeView getVideoCoverView();

    public abstract View getVideoPlayView();

    /** May be null when the layout shows no progress. */
    public abstract View getVideoProgressView();

    /** Lets the subclass fill its own views from the data just bound. */
    public abstract void bindVideoData(RedVideoData redVideoData);

    public abstract void onProgressChanged(long currentPosition, long duration);

    public abstract void onStateChanged(VideoState videoState);

    /** Binds a video: shows its cover, points the video view at its stream and goes idle. */
    public void setVideoData(RedVideoData data) {
        this.videoData = data;
        SimpleDraweeView cover = getVideoCoverView();
        if (cover != null && data.getCoverUrl() != null) {
            cover.setImageURI(Uri.parse(data.getCoverUrl()));
        }
        RedVideoView videoView = getVideoView();
        if (videoView != null && data.getVideoUrl() != null) {
            videoView.setVideoURI(Uri.parse(data.getVideoUrl()));
        }
        // The views are reset before the state changes, so onStateChanged sees the idle layout.
        // Binding while already idle sends no new state.
        showIdleViews(true);
        setState(VideoState.STATE_IDLE);
        bindVideoData(data);
    }

    /** Starts or resumes playback of the bound video; without one nothing happens. */
    public void play() {
        // The video view queues a start made before its stream is prepared.
        if (videoData == null || getVideoView() == null || state == VideoState.STATE_PLAYING) {
            // A second play while PLAYING is ignored, which also keeps a single progress chain
            // running.
            return;
        }
        startPlayback();
    }

    public void pause() {
        RedVideoView videoView = getVideoView();
        if (videoView != null && state == VideoState.STATE_PLAYING) {
            videoView.pause();
            setState(VideoState.STATE_PAUSED);
            // A paused video keeps its frame on screen: the cover stays hidden while the play view
            // returns.
            showIdleViews(false);
        }
    }

    public VideoState getState() {
        return state;
    }

    private void startPlayback() {
        getVideoView().start();
        showIdleViews(false);
        View playView = getVideoPlayView();
        if (playView != null) {
            playView.setVisibility(View.GONE);
        }
        setState(VideoState.STATE_PLAYING);
        // Removing before posting keeps one progress chain even if an earlier tick is still
        // pending.
        removeCallbacks(progressTask);
        post(progressTask);
    }

    /** The cover shows only before playback; the play view shows whenever it is not playing. */
    private void showIdleViews(boolean withCover) {
        SimpleDraweeView cover = getVideoCoverView();
        if (cover != null) {
            cover.setVisibility(withCover ? View.VISIBLE : View.GONE);
        }
        View playView = getVideoPlayView();
        if (playView != null) {
            playView.setVisibility(View.VISIBLE);
        }
    }

    private void setState(VideoState newState) {
        // Repeated states are swallowed, so listeners hear only real changes.
        if (state == newState) {
            return;
        }
        state = newState;
        if (newState != VideoState.STATE_PLAYING) {
            removeCallbacks(progressTask);
        }
        onStateChanged(newState);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the progress loop once the view leaves the window; the state itself stays as it
        // was.
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }
}
