/*
 * A left-aligned floating action button whose only extra ability is replacing the text in its
 * content text view; its layout setup does nothing beyond a null check.
 */
package com.lorvodex.xhs.view.floatingview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.xhs.R;

import kotlin.jvm.internal.Intrinsics;

public final class ByteDanceFloatingButton extends AbstractFloatActionButton {
    public ByteDanceFloatingButton(Context context) {
        super(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final int getLayoutId() {
        return 2131494974;
    }

    @Override
    public void initLayoutView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public boolean setAlignParentLeft() {
        return true;
    }

    @Override
    public boolean setAlignParentRight() {
        return false;
    }

    @Override
    public final void setContent(CharSequence charSequence) {
        Intrinsics.checkParameterIsNotNull(charSequence, "content");
        TextView textView = (TextView) findViewById(R.id.mContentTextView);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "mContentTextView");
        textView.setText(charSequence);
    }
}
