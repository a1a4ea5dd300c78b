/*
 * A floating action button variant that adds nothing beyond a fixed layout integer and its
 * placement: left alignment reports true, right reports false.
 */
package com.lorvodex.xhs.view.floatingview;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IQiYiFloatingButton extends AbstractFloatActionButton {

    public IQiYiFloatingButton(Context context) {
        super(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final int getLayoutId() {
        return 2131494986;
    }

    @Override
    public void initLayoutView(View view) {
        // The view is only null-checked; no child views are looked up or given listeners.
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
