/*
 * Sets a name and, in the same call, the mark drawable that follows it, so text and mark never
 * disagree.
 */
package com.lorvodex.redview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.xhs.R;

/**
 * A user's name; an officially verified user (verify type above 0) gets the verified mark after
 * the name.
 */
public class RedViewUserNameView extends AppCompatTextView {

    public RedViewUserNameView(Context context) {
        super(context);
    }

    public RedViewUserNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setName(CharSequence name, int verifyType) {
        setText(name);
        // Resource 0 leaves a side empty, so a verify type of 0 or below also clears a mark left
        // by an earlier call.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, verifyType > 0 ? R.drawable.red_view_verified_mark : 0, 0);
    }
}
