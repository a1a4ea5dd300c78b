/*
 * A floating action button variant with no behaviour of its own: it supplies a fixed layout
 * integer and reports left alignment as true and right alignment as false.
 */
package com.lorvodex.xhs.view.floatingview;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BaiduFloatingButton extends AbstractFloatActionButton {
    public BaiduFloatingButton(Context context) {
        super(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final int getLayoutId() {
        return 2131494973;
    }

    @Override
    public void initLayoutView(View view) {
        // Throws on a null view and otherwise leaves the inflated layout untouched.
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
}
