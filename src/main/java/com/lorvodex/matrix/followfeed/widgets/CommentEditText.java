/*
 * An AppCompatEditText whose getSimpleText returns the current text as a plain String, or "" when
 * getText returns null.
 */
package com.lorvodex.matrix.followfeed.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input of the comment screens. {@link #getSimpleText()} is what is sent: the typed text
 * without the spans of mentions and emoticons.
 */
public class CommentEditText extends AppCompatEditText {

    public CommentEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument form when the view is declared in XML.
     */
    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getSimpleText() {
        CharSequence text = getText();
        return text != null ? text.toString() : "";
    }
}
