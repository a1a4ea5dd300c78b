/*
 * Placeholder view for an empty state. Construction inflates a layout with an image and a title
 * into this frame, and setContent fills both in one call.
 */
package com.lorvodex.widgets.recyclerviewwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.widgets.R;

/**
 * 空状态缺省页
 */
public class EmptyView extends FrameLayout {

    public TextView titleView;
    public ImageView imageView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor ends here, so both public fields are set once construction returns. The
     * layout is attached as a child of this frame, and calling this again adds a second inflated
     * copy.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widgets_empty_layout, this, true);
        imageView = (ImageView) findViewById(R.id.iv_image);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Concatenation turns a null title into the text "null"; postInvalidate queues a redraw rather
     * than drawing at once.
     */
    public void setContent(String title, @DrawableRes int imageRes) {
        titleView.setText("" + title);
        imageView.setImageResource(imageRes);
        postInvalidate();
    }
}
