/*
 * Starts a WeChat login and turns the answer into SocialLoginListener calls. login checks the type
 * and that WeChat is installed, registers a one-shot local receiver, then sends an auth request.
 * The receiver removes itself on the first answer and reports either success with the auth code or
 * failure with WeChat's message. The helper keeps no state between calls, so each login has its
 * own receiver.
 */
package app.social.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.social.platform.SocialType;
import app.social.callback.SocialLoginListener;
import app.social.callback.model.BindingAccount;

/**
 * Logs in through a third-party account. WeChat is the one served here: the auth request goes to
 * WeChat, whose answer WXEntryActivity passes on as the local broadcast
 * "com.lorvodex.xhs.WECHAT.login" (wechat_resp_code, wechat_code, wechat_resp_msg).
 */
public class SocialLoginHelper {
    public static final String ACTION_WECHAT_LOGIN = "com.lorvodex.xhs.WECHAT.login";

    public void login(Activity activity, final SocialType socialType, final String binding,
            final SocialLoginListener listener) {
        // Called before any check, so a listener sees onAuthStart even when the login fails at
        // once.
        listener.onAuthStart(socialType);
        // Every type but WEIXIN fails here, with its type string in the message.
        if (socialType != SocialType.WEIXIN) {
            listener.onAuthFailed(socialType, "unsupported login type: " + socialType.getTypeStr());
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            listener.onAuthFailed(socialType, "WeChat is not installed");
            return;
        }
        // Local broadcasts stay inside the app's process, so only the app's own code can deliver
        // the answer.
        final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity.getApplicationContext());
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Removed on the first answer, so each login reacts exactly once to a delivered
                // answer.
                broadcasts.unregisterReceiver(this);
                // A missing code reads as -1, so only an explicit 0 counts as success. Anything
                // else, cancellation included, reports the message, which may be null.
                if (intent.getIntExtra("wechat_resp_code", -1) == 0) {
                    String code = intent.getStringExtra("wechat_code");
                    listener.onAuthSuccess(socialType,
                            new BindingAccount(code == null ? "" : code, socialType.getTypeStr()), binding);
                } else {
                    listener.onAuthFailed(socialType, intent.getStringExtra("wechat_resp_msg"));
                }
            }
        };
        // Registered before the request goes out, so the answer cannot be missed. If sending
        // fails, the receiver is removed below and the listener is told.
        broadcasts.registerReceiver(receiver, new IntentFilter(ACTION_WECHAT_LOGIN));
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login" + System.currentTimeMillis();
        if (!api.sendReq(req)) {
            broadcasts.unregisterReceiver(receiver);
            listener.onAuthFailed(socialType, "WeChat could not be opened");
        }
    }
}
