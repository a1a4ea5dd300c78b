/*
 * Dialog that shows a description, an image button and a text button, with each button wired to a
 * callback the caller supplies. The constructor stores the callbacks and text and adjusts the
 * window. It then inflates the layout in initViews before bindButtons looks up the same views, and
 * that order must hold. Either button runs its callback first and then dismisses the dialog.
 */
package app.notification3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.xhs.R;

import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Simple confirm dialog with negative and positive callbacks.
 */
public final class ConfirmDialog extends Dialog {

    public final Function0<Unit> onNegative;
    public final Function0<Unit> onPositive;
    /**
     * Read only by initViews during construction. Later text changes go through setDescription.
     */
    public final CharSequence description;

    public ConfirmDialog(Context context, Function0<Unit> mNegativeCallback, Function0<Unit> mPositiveCallback, CharSequence description) {
        super(context, 2131886518);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mNegativeCallback, "mNegativeCallback");
        Intrinsics.checkParameterIsNotNull(mPositiveCallback, "mPositiveCallback");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.onNegative = mNegativeCallback;
        this.onPositive = mPositiveCallback;
        this.description = description;
        // Each window call is skipped when getWindow returns null.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(17);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(17170445);
        }
        initViews();
        bindButtons();
    }

    /**
     * Static accessors that the anonymous click listeners use to reach the callback fields.
     */
    public static final Function0<Unit> getNegativeCallback(ConfirmDialog confirmDialog) {
        return confirmDialog.onNegative;
    }

    public static final Function0<Unit> getPositiveCallback(ConfirmDialog confirmDialog) {
        return confirmDialog.onPositive;
    }

    /**
     * setContentView must run before any findViewById here, in setDescription or in bindButtons,
     * or those lookups find no views. After inflation, the positive button's text is replaced with
     * a string resource.
     */
    public final void initViews() {
        setContentView(2131494694);
        setDescription(this.description);
        TextView mPositiveTextView = (TextView) findViewById(R.id.mPositiveTextView);
        Intrinsics.checkExpressionValueIsNotNull((Object) mPositiveTextView, "mPositiveTextView");
        mPositiveTextView.setText(StringUtils.getResString(2131824288));
    }

    /**
     * Can be called after construction to change the shown text, because the constructor has
     * already inflated the layout.
     */
    public final void setDescription(CharSequence value) {
        TextView mDescTextView = (TextView) findViewById(R.id.mDescTextView);
        Intrinsics.checkExpressionValueIsNotNull((Object) mDescTextView, "mDescTextView");
        mDescTextView.setText(value);
    }

    /**
     * Each listener invokes its callback before dismiss, so the callback runs while the dialog is
     * still showing. A callback that throws skips the dismiss.
     */
    public final void bindButtons() {
        ((ImageView) findViewById(R.id.mNegativeImageView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConfirmDialog.getNegativeCallback(ConfirmDialog.this).invoke();
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.mPositiveTextView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConfirmDialog.getPositiveCallback(ConfirmDialog.this).invoke();
                dismiss();
            }
        });
    }
}
