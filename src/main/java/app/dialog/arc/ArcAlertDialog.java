/*
 * Shows a fixed-layout alert with an icon, a title, a description and two text buttons, and
 * reports which button was tapped to an optional listener. The constructor stores the texts, then
 * calls setupWindow, which styles the window, inflates the layout and fills the views through
 * bindTexts, and then bindButtons wires the clicks. Both binding steps look views up by id in the
 * inflated layout, so they must run after setContentView. Each button click reads the listener at
 * click time and then dismisses the dialog.
 */
package app.dialog.arc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewExtKt;

import com.lorvodex.widgets.R;

import io.reactivex.functions.Consumer;

public final class ArcAlertDialog extends Dialog {
    public interface ConfirmListener {

        void onNegative();

        void onPositive();

    }

    /**
     * Drawable resource id handed to setImageResource for the title icon.
     */
    public final int icon;

    public final String title;

    public final String positiveText;
    public final String negativeText;

    public final String description;

    /**
     * Optional; while it is null, a button tap only dismisses the dialog.
     */
    public ConfirmListener listener;

    public final void bindTexts() {
        //Title
        final ImageView mTitleIconImageView = findViewById(R.id.mTitleIconImageView);
        mTitleIconImageView.setImageResource(icon);
        final TextView mTitleTextView = findViewById(R.id.mTitleTextView);
        mTitleTextView.setText(title);
        //Description
        final TextView mDescTextView = findViewById(R.id.mDescTextView);
        mDescTextView.setText(description);
        //Negative
        final TextView mNegativeTextView = findViewById(R.id.mNegativeTextView);
        mNegativeTextView.setText(negativeText);
        //Positive
        final TextView mPositiveTextView = findViewById(R.id.mPositiveTextView);
        mPositiveTextView.setText(positiveText);
    }

    public final void setupWindow() {
        // Window features must be requested before setContentView, so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window wd = this.getWindow();
        if (wd != null) {
            // A zero color is fully transparent, so only the layout's own background shows.
            wd.setBackgroundDrawable(new ColorDrawable(0));
        }
        final Window dimWindow = this.getWindow();
        if (dimWindow != null) {
            // Dims what lies behind to half strength, together with the FLAG_DIM_BEHIND added
            // next.
            dimWindow.setDimAmount(0.5f);
        }
        final Window flagWindow = this.getWindow();
        if (flagWindow != null) {
            flagWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        this.setContentView(R.layout.widgets_view_arc_alert_dialog);
        bindTexts();
    }

    public final void bindButtons() {
        final TextView mNegativeTextView = findViewById(R.id.mNegativeTextView);
        // The listener is fetched inside the callback rather than captured here, because the
        // constructor runs bindButtons before any caller can call setListener.
        ViewExtKt.throttleFirstClick(mNegativeTextView, new Consumer<Object>() {
            @Override
            public void accept(Object it) {
                final ConfirmListener listener = getListener();
                if (listener != null) {
                    listener.onNegative();
                }
                // Runs whether or not a listener is set, so either button closes the dialog.
                dismiss();
            }
        });
        final TextView mPositiveTextView = findViewById(R.id.mPositiveTextView);
        ViewExtKt.throttleFirstClick(mPositiveTextView, new Consumer<Object>() {
            @Override
            public void accept(Object it) {
                final ConfirmListener listener = getListener();
                if (listener != null) {
                    listener.onPositive();
                }
                dismiss();
            }

        });
    }

    public ArcAlertDialog(
            Context ctx,
            int icon,
            String title,
            String desc,
            String negativeBtnDesc,
            String positiveBtnDesc) {
        super(ctx);
        // Fields are assigned before setupWindow because bindTexts reads them during construction.
        this.icon = icon;
        this.title = title;
        this.description = desc;
        this.negativeText = negativeBtnDesc;
        this.positiveText = positiveBtnDesc;

        setupWindow();
        bindButtons();
    }

    public final ConfirmListener getListener() {
        return listener;
    }

    public final void setListener(final ConfirmListener listener) {
        this.listener = listener;
    }
}
