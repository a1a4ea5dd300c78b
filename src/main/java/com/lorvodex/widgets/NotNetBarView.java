/*
 * A horizontal bar built in code holding a single TextView with a fixed message; it reads no
 * custom attributes and offers no way to change the text.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar a screen shows under its action bar while the device has no network connection.
 */
public class NotNetBarView extends LinearLayout {

    public NotNetBarView(Context context) {
        this(context, null);
    }

    public NotNetBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotNetBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#FFF4E5"));
        // Converts dp to pixels by screen density and cuts the result to an int: at density 2,
        // 15dp gives 30px of padding and 40dp an 80px height.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        // A minimum rather than a fixed height, so larger text can grow the bar.
        setMinimumHeight(height);
        TextView message = new TextView(context);
        // The size is in sp, so it follows the user's font scale.
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setTextColor(Color.parseColor("#FF8A00"));
        message.setText("网络连接不可用，请检查网络设置");
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
