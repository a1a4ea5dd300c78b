/*
 * Shows a bottom-sheet dialog where the user picks one of two payment channels and confirms, then
 * hands the order to PayHelper and closes. The nested Builder gathers the order data, listener and
 * tracker; in show2 it uses Google in-app billing when the Play Store is available and otherwise
 * shows this dialog. onCreate notifies the optional PayDialogTrack, builds the views and then
 * fills in the amount text. The channel buttons flip alipaySelected and redraw the radio icons.
 * The paid flag links confirming and dismissing: closing the dialog without confirming reports a
 * "user cancel" failure to the listener.
 */
package pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorvodex.xhs.pay.lib.GoogleIab;
import com.lorvodex.xhs.pay.lib.R;

import com.uber.autodispose.ScopeProvider;
import l.f0.u1.pay.ui.PayDialogListener;
import l.f0.u1.pay.ui.PayHelper;
import skin.settings.SkinSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PayChannelDialog extends Dialog {
    public final Activity activity;
    public final String amount;
    /**
     * Chooses the channel used by confirmPayment: true calls payWithProgress and false calls
     * payWithWeChatResult. It starts as true, so the first button is preselected.
     */
    public boolean alipaySelected;
    public final String bizData;
    /**
     * Set by confirmPayment before it dismisses the dialog, and nothing sets it back to false. The
     * dismiss listener reads it to decide whether to report a cancel.
     */
    public boolean paid;
    public final PayHelper payRequester;
    public final PayDialogListener payListener;
    public final PayDialogTrack payDialogTrack;
    public final String orderId;
    public final String productId;

    public PayChannelDialog(Activity activity, String amount, String orderId, String productId, String bizData, PayDialogListener payListener, PayDialogTrack payDialogTrack) {
        super(activity, R.style.rennezo_dialog);
        this.activity = activity;
        this.amount = amount;
        this.orderId = orderId;
        this.productId = productId;
        this.bizData = bizData;
        this.payListener = payListener;
        this.payDialogTrack = payDialogTrack;
        // Each dialog creates its own PayHelper to send the payment request.
        this.payRequester = new PayHelper();
        this.alipaySelected = true;
    }

    /**
     * Ignores the marker and delegates to the main constructor; Builder.show2 calls this form with
     * a null marker.
     */
    public PayChannelDialog(Activity activity, String amount, String orderId, String productId, String bizData, PayDialogListener payListener, PayDialogTrack payDialogTrack, DefaultConstructorMarker marker) {
        this(activity, amount, orderId, productId, bizData, payListener, payDialogTrack);
    }

    /**
     * These static bridges let the anonymous listener classes in setupDialog reach this dialog's
     * fields and methods.
     */
    public static final void access$confirmPayment(PayChannelDialog payChannelDialog) {
        payChannelDialog.confirmPayment();
    }

    public static final boolean access$getPaid$p(PayChannelDialog payChannelDialog) {
        return payChannelDialog.paid;
    }

    public static final String access$getOrderId$p(PayChannelDialog payChannelDialog) {
        return payChannelDialog.orderId;
    }

    public static final String access$getProductId$p(PayChannelDialog payChannelDialog) {
        return payChannelDialog.productId;
    }

    public static final PayDialogTrack access$getPayDialogTrack$p(PayChannelDialog payChannelDialog) {
        return payChannelDialog.payDialogTrack;
    }

    public static final PayDialogListener access$getPayListener$p(PayChannelDialog payChannelDialog) {
        return payChannelDialog.payListener;
    }

    public static final void access$refreshIcons(PayChannelDialog payChannelDialog) {
        payChannelDialog.updateChannelIcons();
    }

    public static final void access$setAlipaySelected$p(PayChannelDialog payChannelDialog, boolean selected) {
        payChannelDialog.alipaySelected = selected;
    }

    public final void confirmPayment() {
        // Marks the payment as started before dismiss() runs. The dismiss listener then sees
        // paid=true and skips the "user cancel" callback.
        if (!this.paid) {
            this.paid = true;
        }
        PayDialogTrack track = this.payDialogTrack;
        if (track != null) {
            track.onConfirm();
        }
        // Routes on the current selection, and the listener is passed on so PayHelper can report
        // the outcome.
        if (this.alipaySelected) {
            this.payRequester.payWithProgress(this.activity, this.orderId, this.productId, this.bizData, this.payListener);
        } else {
            this.payRequester.payWithWeChatResult(this.activity, this.orderId, this.productId, this.bizData, this.payListener);
        }
        dismiss();
    }

    public final void setupDialog() {
        // Must come first, because every findViewById lookup below needs the views from this
        // layout.
        setContentView(R.layout.rennezo_choose_channel_dialog);
        Window window = getWindow();
        if (window != null) {
            // bottom sheet: Gravity.BOTTOM, wrap_content height, match_parent width
            window.setGravity(80);
            window.getAttributes().height = -2;
            window.getAttributes().width = -1;
            window.setWindowAnimations(R.style.rennezo_dialog_animation_from_bottom);
        }
        // A back press and a tap outside both dismiss the dialog, and the listener below treats
        // that as a cancel when nothing was paid.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                PayDialogTrack track = access$getPayDialogTrack$p(PayChannelDialog.this);
                if (track != null) {
                    track.onDismiss();
                }
                // This runs on every dismissal, including the one from confirmPayment. The paid
                // check separates a confirmed payment from a user cancel, and a cancel reports the
                // order and product ids with a null last argument.
                if (!access$getPaid$p(PayChannelDialog.this)) {
                    PayDialogListener listener = access$getPayListener$p(PayChannelDialog.this);
                    if (listener != null) {
                        listener.onPayFailed(access$getOrderId$p(PayChannelDialog.this), access$getProductId$p(PayChannelDialog.this), "user cancel", null);
                    }
                }
            }
        });
        TextView textView = (TextView) findViewById(R.id.realPayTipTv);
        String string = this.activity.getString(R.string.rennezo_real_pay_amount);
        // Shows "0" as a placeholder amount; showRealPayAmount replaces it afterwards when amount
        // is non-empty.
        textView.setText(String.format(string, new Object[]{"0"}));
        ((TextView) findViewById(R.id.confirmBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                access$confirmPayment(PayChannelDialog.this);
            }
        });
        ((TextView) findViewById(R.id.aliPayBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Choosing a channel only changes the flag and the icons; payment starts only from
                // the confirm button.
                access$setAlipaySelected$p(PayChannelDialog.this, true);
                access$refreshIcons(PayChannelDialog.this);
            }
        });
        ((TextView) findViewById(R.id.wechatPayBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                access$setAlipaySelected$p(PayChannelDialog.this, false);
                access$refreshIcons(PayChannelDialog.this);
            }
        });
        // Draws the initial radio state. Because alipaySelected starts true, this also sends the
        // first onChannelChanged(2) to the tracker.
        updateChannelIcons();
    }

    public final void showRealPayAmount() {
        boolean hasAmount;
        // amount must be non-null, because length() is called on it. An empty string leaves the
        // "0" text from setupDialog in place.
        if (this.amount.length() > 0) {
            hasAmount = true;
        } else {
            hasAmount = false;
        }
        if (hasAmount) {
            TextView textView = (TextView) findViewById(R.id.realPayTipTv);
            String string = this.activity.getString(R.string.rennezo_real_pay_amount);
            textView.setText(String.format(string, new Object[]{this.amount}));
        }
    }

    /**
     * Picks the radio drawables for both buttons and reports the selected channel to the tracker.
     * It runs on every channel tap, so onChannelChanged fires again even when the same channel is
     * tapped twice.
     */
    public final void updateChannelIcons() {
        int uncheckedIcon = R.drawable.rennezo_unchecked_ridio_20_;
        // A non-light theme uses the dark unchecked radio; the checked drawable is the same in
        // both themes.
        if (!SkinSettings.isLightThemeFor(this.activity)) {
            uncheckedIcon = R.drawable.rennezo_unchecked_ridio_20_dark;
        }
        int aliPayRadioIcon;
        int wechatRadioIcon;
        if (this.alipaySelected) {
            PayDialogTrack track = this.payDialogTrack;
            if (track != null) {
                // Reports channel code 2 when the first button is selected and 1 when the second
                // is.
                track.onChannelChanged(2);
            }
            aliPayRadioIcon = R.drawable.rennezo_checked_ridio_20;
            wechatRadioIcon = uncheckedIcon;
        } else {
            PayDialogTrack track = this.payDialogTrack;
            if (track != null) {
                track.onChannelChanged(1);
            }
            aliPayRadioIcon = uncheckedIcon;
            wechatRadioIcon = R.drawable.rennezo_checked_ridio_20;
        }
        ((TextView) findViewById(R.id.aliPayBtn)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rennezo_icon_alipay_24, 0, aliPayRadioIcon, 0);
        ((TextView) findViewById(R.id.wechatPayBtn)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.rennezo_icon_wechat_24, 0, wechatRadioIcon, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The tracker is notified before any view exists. setupDialog must run before
        // showRealPayAmount because the latter writes into the layout the former sets.
        PayDialogTrack track = this.payDialogTrack;
        if (track != null) {
            track.onCreate();
        }
        setupDialog();
        showRealPayAmount();
    }

    /**
     * Collects the order fields and the optional business type, listener and tracker through
     * chained setters, then chooses the payment path in show2.
     */
    public static final class Builder {
        public final String amount;
        public final Activity activity;
        public String businessType;
        public final String bizData;
        public PayDialogListener payListener;
        public PayDialogTrack payDialogTrack;
        public final String orderId;
        public final String productId;

        public Builder(Activity context, String amount, String orderId, String productId, String bizData) {
            this.activity = context;
            this.amount = amount;
            this.orderId = orderId;
            this.productId = productId;
            this.bizData = bizData;
            // businessType stays empty until setBusinessType is called.
            this.businessType = "";
        }

        // bizData falls back to "" when bit 0x10 of the mask is set
        public Builder(Activity context, String amount, String orderId, String productId, String bizData, int defaultMask, DefaultConstructorMarker marker) {
            this(context, amount, orderId, productId, (defaultMask & 16) != 0 ? "" : bizData);
        }

        public final Builder setBusinessType(String businessType) {
            this.businessType = businessType;
            return this;
        }

        public final Builder setScopeProvider(ScopeProvider scopeProvider) {
            return this;
        }

        public final Builder setPayListener(PayDialogListener payListener) {
            this.payListener = payListener;
            return this;
        }

        public final Builder setPayDialogTrack(PayDialogTrack payDiaLogUiTrack) {
            this.payDialogTrack = payDiaLogUiTrack;
            return this;
        }

        public final void show2() {
            // When the Play Store is available, the purchase goes through GoogleIab and no dialog
            // is shown, so the tracker is not used on that path.
            if (GoogleIab.INSTANCE.isPlayStoreAvailable()) {
                GoogleIab.INSTANCE.launchPay(this.activity, this.orderId, this.productId, this.businessType, this.bizData, this.payListener);
                return;
            }
            new PayChannelDialog(this.activity, this.amount, this.orderId, this.businessType, this.bizData, this.payListener, this.payDialogTrack, (DefaultConstructorMarker) null).show();
        }
    }
}
