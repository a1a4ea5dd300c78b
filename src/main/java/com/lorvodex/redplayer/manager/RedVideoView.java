/*
 * Adds nothing but the two platform constructors, so a widget layout can declare this type while
 * all playback goes straight to the platform VideoView.
 */
package com.lorvodex.redplayer.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The surface a video widget plays into; playback is the platform's media player.
 */
public class RedVideoView extends VideoView {
    public RedVideoView(Context context) {
        super(context);
    }

    public RedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
