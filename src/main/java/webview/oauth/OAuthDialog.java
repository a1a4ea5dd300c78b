/*
 * Shows a bottom-anchored authorization prompt with the host's and user's avatars and names, and
 * reports its lifecycle to an optional OAuthDialogCallback. Builder collects the strings, which
 * all default to empty, and its show creates a fresh dialog on each call. The platform calls
 * onCreate when the dialog is shown; onCreate fires onShow, then setupViews wires the layout,
 * listeners and content. Either button reports its choice and dismisses, and the dismiss listener
 * then reports onDismiss, so a tap produces onConfirm or onCancel followed by onDismiss.
 */
package webview.oauth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.uber.autodispose.ScopeProvider;
import com.lorvodex.redview.AvatarView;
import com.lorvodex.xhswebview.R;

import app.util.ScreenUtils;
import app.widgets.ImageParams;
import app.widgets.ImageStyle;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthDialog extends Dialog {

    /**
     * Each setter rejects null and returns this for chaining; callback is the only value left null
     * until it is set.
     */
    public static final class Builder {
        public final Context context;
        public String hostAvatarUrl;
        public String userAvatarUrl;
        public String hostName;
        public String userName;
        public String extraText;
        public OAuthDialogCallback callback;

        public Builder(Context context) {
            this.context = context;
            this.hostAvatarUrl = "";
            this.userAvatarUrl = "";
            this.hostName = "";
            this.userName = "";
            Intrinsics.checkExpressionValueIsNotNull(ScopeProvider.UNBOUND, "ScopeProvider.UNBOUND");
            this.extraText = "";
        }

        public final Builder setUserName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "userName");
            this.userName = str;
            return this;
        }

        /**
         * Builds a new OAuthDialog on every call, so calling show twice puts up two independent
         * dialogs sharing the same callback.
         */
        public final void show() {
            new OAuthDialog(this.context, this.hostAvatarUrl, this.userAvatarUrl, this.hostName, this.userName, this.extraText, this.callback).show();
        }

        public final Builder setHostName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "hostName");
            this.hostName = str;
            return this;
        }

        public final Builder setCallback(OAuthDialogCallback oAuthDialogCallback) {
            Intrinsics.checkParameterIsNotNull(oAuthDialogCallback, "oAuthDiaLogUiTrack");
            this.callback = oAuthDialogCallback;
            return this;
        }

        public final Builder setHostAvatarUrl(String str) {
            Intrinsics.checkParameterIsNotNull(str, "hostAvatarUrl");
            this.hostAvatarUrl = str;
            return this;
        }

        public final Builder setUserAvatarUrl(String str) {
            Intrinsics.checkParameterIsNotNull(str, "userAvatarUrl");
            this.userAvatarUrl = str;
            return this;
        }
    }

    public final String hostAvatarUrl;
    public final String userAvatarUrl;
    public final String hostName;
    public final String userName;
    public final OAuthDialogCallback callback;

    public OAuthDialog(Context context, String hostAvatarUrl, String userAvatarUrl, String hostName, String userName, String extraText, OAuthDialogCallback callback) {
        // Themed with the module's oauth dialog style; no views are created here, only later in
        // setupViews, which is reached from onCreate.
        super(context, com.lorvodex.xhswebview.R.style.xhswebview_oauth_dialog);
        this.hostAvatarUrl = hostAvatarUrl;
        this.userAvatarUrl = userAvatarUrl;
        this.hostName = hostName;
        this.userName = userName;
        this.callback = callback;
    }

    public final void setupViews() {
        setContentView(R.layout.xhswebview_open_oauth_dialog);
        Window window = getWindow();
        if (window != null) {
            // Gravity 80 is Gravity.BOTTOM, and the window sizes -2 and -1 are WRAP_CONTENT and
            // MATCH_PARENT, giving a full-width sheet sized to its content at the bottom of the
            // screen.
            window.setGravity(80);
            Intrinsics.checkExpressionValueIsNotNull(window, "it");
            window.getAttributes().height = -2;
            window.getAttributes().width = -1;
        }
        // Neither a back press nor an outside touch can close it, so the two buttons or a dismiss
        // call from code are the only ways out, and each ends in onDismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            public final void onDismiss(DialogInterface dialogInterface) {
                OAuthDialogCallback dialogCallback = OAuthDialog.this.callback;
                if (dialogCallback != null) {
                    dialogCallback.onDismiss();
                }
            }
        });
        // Sizing must run after setContentView so the buttons exist and have layout params to
        // edit.
        adjustButtonWidths();
        ((TextView) findViewById(R.id.confirmBtn)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                OAuthDialogCallback dialogCallback = OAuthDialog.this.callback;
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                // Callback first, then dismiss: the dismiss listener runs afterwards, so the
                // callback sees onConfirm before onDismiss.
                OAuthDialog.this.dismiss();
            }
        });
        ((TextView) findViewById(R.id.cancelBtn)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                OAuthDialogCallback dialogCallback = OAuthDialog.this.callback;
                if (dialogCallback != null) {
                    dialogCallback.onCancel();
                }
                OAuthDialog.this.dismiss();
            }
        });
        // Both avatars use the circle style and the URLs held by the dialog; an empty URL left at
        // the Builder default is passed through unchanged.
        AvatarView.loadAvatar((AvatarView) findViewById(R.id.mOpenApiUserAvatar), new ImageParams(userAvatarUrl, 0, 0, ImageStyle.CIRCLE, 0, 0, null, 0, 0.0F, 502, null), null, null, null, 14, null);
        AvatarView.loadAvatar((AvatarView) findViewById(R.id.mOpenApiHostAvatar), new ImageParams(hostAvatarUrl, 0, 0, ImageStyle.CIRCLE, 0, 0, null, 0, 0.0F, 502, null), null, null, null, 14, null);
        ((TextView) findViewById(R.id.mOpenApiNickname)).setText(userName);
        ((TextView) findViewById(R.id.mOpenApiHostTitle)).setText(hostName + " 申请");
    }

    /**
     * Gives both buttons the same width, half of the screen width minus 55dp, in whole pixels. On
     * a 1080px screen where dpToPx(55) is 165, each gets (1080 - 165) / 2 = 457, with the half
     * pixel dropped by integer division. Requires the content view to be set; otherwise
     * findViewById returns null and the check fails.
     */
    public final void adjustButtonWidths() {
        LayoutParams layoutParams;
        TextView textView = (TextView) findViewById(R.id.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull(textView, "confirmBtn");
        layoutParams = textView.getLayoutParams();
        layoutParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(55.0f)) / 2;
        textView = (TextView) findViewById(R.id.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull(textView, "confirmBtn");
        textView.setLayoutParams(layoutParams);
        textView = (TextView) findViewById(R.id.cancelBtn);
        Intrinsics.checkExpressionValueIsNotNull(textView, "cancelBtn");
        layoutParams = textView.getLayoutParams();
        layoutParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(55.0f)) / 2;
        textView = (TextView) findViewById(R.id.cancelBtn);
        Intrinsics.checkExpressionValueIsNotNull(textView, "cancelBtn");
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // onShow is reported before any view of the dialog has been built.
        OAuthDialogCallback oAuthDialogCallback = this.callback;
        if (oAuthDialogCallback != null) {
            oAuthDialogCallback.onShow();
        }
        setupViews();
    }
}
