/*
 * A WeChat SDK entry activity with no screen of its own: on creation it registers with WeChat and
 * passes the launching intent to the SDK, which calls back onReq or onResp. Requests either bring
 * this app forward or open a link carried in the message; type 2 responses become global
 * broadcasts and login results go out locally. Each callback finishes the activity, as does an
 * intent the SDK cannot handle.
 */
package com.lorvodex.xhs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvodex.utils.core.XYUriUtils;

import app.base.core.report.ExceptionReporter;
import app.image.util.ThirdPartyAppDetector;
import app.log.AppLogger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    public final void initWxApi() {
        boolean handled;
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // A thrown exception is logged and treated like an unhandled intent, so either way the
            // activity finishes instead of staying open.
            handled = this.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            handled = false;
        }
        if (!handled) {
            finish();
        }
    }

    public void handleMediaMessage(WXMediaMessage message) {
        if (message != null) {
            AppLogger.logMessage("get message:" + message);
        }
        // Launches this app's own package; onReq always passes null here, so only this step takes
        // effect on that path.
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    public void handleAppExtendMessage(WXMediaMessage message) {
        if (message != null) {
            AppLogger.logMessage("get message:" + message);
            WXMediaMessage.IMediaObject mediaObject = message.mediaObject;
            if (mediaObject != null && (mediaObject instanceof WXAppExtendObject)) {
                WXAppExtendObject extendObject = (WXAppExtendObject) mediaObject;
                String link = extendObject.extInfo;
                // A missing extInfo is reported and replaced by a fixed home link, so the user
                // still lands in the app.
                if (TextUtils.isEmpty(link)) {
                    ExceptionReporter.report(new XYUriUtils.UriDeepLinkException("Empty Uri from WX"));
                    link = "xhsdiscover://home/explore";
                }
                XYUriUtils.openUri(this, Uri.parse(link));
                // Re-checks the original extInfo, not link, so the fallback home link is never
                // reported as a deep link.
                if (!TextUtils.isEmpty(extendObject.extInfo)) {
                    handleDeepLink(extendObject.extInfo);
                }
            }
        }
    }

    public final void handleDeepLink(String link) {
        Uri uri = Uri.parse(link);
        // Only xhsdiscover links are reported; other schemes were still opened above but go
        // unrecorded.
        if ("xhsdiscover".equals(uri.getScheme())) {
            ThirdPartyAppDetector.INSTANCE.reportDeepLink(uri);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is swallowed; the activity ends only through its own finish calls.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initWxApi();
    }

    public void onDestroy() {
        super.onDestroy();
        this.wxApi.unregisterApp();
        this.wxApi.detach();
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current; unlike initWxApi, a false result from handleIntent
        // does not finish here.
        setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    public void onReq(BaseReq baseReq) {
        int type = baseReq.getType();
        // Type 3 only brings the app forward, type 4 carries a ShowMessageFromWX.Req as the cast
        // shows, and other types are ignored; all end in finish.
        if (type == 3) {
            handleMediaMessage(null);
        } else if (type == 4) {
            handleAppExtendMessage(((ShowMessageFromWX.Req) baseReq).message);
        }
        finish();
    }

    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == 2) {
            Intent intent = new Intent("com.lorvodex.xhs.WECHAT");
            // Codes -5, -4, -2, -1 and 0 are forwarded unchanged in wechat_command; any other code
            // collapses to -3, so errCode 7 arrives as -3.
            switch (baseResp.errCode) {
                case -5:
                    intent.putExtra("wechat_command", -5);
                    sendBroadcast(intent);
                    break;
                case -4:
                    intent.putExtra("wechat_command", -4);
                    sendBroadcast(intent);
                    break;
                case -2:
                    intent.putExtra("wechat_command", -2);
                    sendBroadcast(intent);
                    break;
                case -1:
                    intent.putExtra("wechat_command", -1);
                    sendBroadcast(intent);
                    break;
                case 0:
                    intent.putExtra("wechat_command", 0);
                    sendBroadcast(intent);
                    break;
                default:
                    intent.putExtra("wechat_command", -3);
                    sendBroadcast(intent);
                    break;
            }
        } else if (baseResp.getType() == 1) {
            // Login results go through LocalBroadcastManager, so only receivers inside this
            // process see them.
            Intent loginIntent = new Intent("com.lorvodex.xhs.WECHAT.login");
            loginIntent.putExtra("wechat_resp_code", baseResp.errCode);
            // The auth code is read only when errCode is 0; on failure receivers get an empty
            // string alongside the error code and message.
            loginIntent.putExtra("wechat_code", baseResp.errCode == 0 ? ((SendAuth.Resp) baseResp).code : "");
            loginIntent.putExtra("wechat_resp_msg", baseResp.errStr);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(loginIntent);
        }
        finish();
    }
}
