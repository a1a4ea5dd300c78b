/*
 * A left-aligned floating action button whose layout holds a cancel area; tapping that area calls
 * FloatActionButtonManager.destroy().
 */
package com.lorvodex.xhs.view.floatingview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvodex.xhs.R;

import kotlin.jvm.internal.Intrinsics;

public final class TencentVideoFloatingButton extends AbstractFloatActionButton {
    public TencentVideoFloatingButton(Context context) {
        super(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final int getLayoutId() {
        return 2131494991;
    }

    @Override
    public void initLayoutView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Looked up on this button rather than on the passed view, so the cancel area must belong
        // to the layout this button has inflated.
        LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.mCancelTencentView);
        linearLayout.setOnClickListener((View.OnClickListener) new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // destroy is static, so the listener needs no reference back to this button.
                FloatActionButtonManager.destroy();
            }
        });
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
