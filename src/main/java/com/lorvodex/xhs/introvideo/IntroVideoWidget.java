/*
 * A video widget on top of RedBaseVideoWidget. It names its layout and hands the base class the
 * cover image, play button and video view found in that layout, each looked up by id through a
 * per-widget cache that is filled lazily. It supplies no progress view. Its data, progress and
 * state callbacks have empty bodies, and it returns false for every touch.
 */
package com.lorvodex.xhs.introvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.redplayer.manager.RedVideoView;
import com.lorvodex.redplayer.model.RedVideoData;
import com.lorvodex.redplayer.widget.RedBaseVideoWidget;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import lib.core.player.state.VideoState;

public final class IntroVideoWidget extends RedBaseVideoWidget {
    /**
     * Maps a boxed view id to the View found for it. It stays null until the first lookup creates
     * it.
     */
    public HashMap _$_findViewCache;

    public IntroVideoWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id with no matching view is searched again with
        // findViewById on every call.
        View view2 = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view2 != null) {
            return view2;
        }
        View findViewById = findViewById(id);
        // The result is stored even when it is null, which only overwrites the same null entry on
        // later misses.
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void bindVideoData(RedVideoData redVideoData) {
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131494066;
    }

    @Override
    public SimpleDraweeView getVideoCoverView() {
        // The cast assumes the layout's videoCover is a SimpleDraweeView. A missing view returns
        // null, and a view of another type throws ClassCastException.
        SimpleDraweeView videoCover = (SimpleDraweeView) _$_findCachedViewById(R.id.videoCover);
        return videoCover;
    }

    @Override
    public View getVideoPlayView() {
        ImageView videoPlayBtn = (ImageView) _$_findCachedViewById(R.id.videoPlayBtn);
        return videoPlayBtn;
    }

    @Override
    public View getVideoProgressView() {
        return null;
    }

    @Override
    public RedVideoView getVideoView() {
        // As with the cover, a videoView of any other type fails the cast.
        RedVideoView videoView = (RedVideoView) _$_findCachedViewById(R.id.videoView);
        return videoView;
    }

    @Override
    public void onProgressChanged(long currentPosition, long duration) {
        
    }

    @Override
    public void onStateChanged(VideoState videoState) {
    }

    // Touches are not consumed by this widget.
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
