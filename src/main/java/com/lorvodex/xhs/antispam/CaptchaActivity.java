/*
 * Hosts a slide-captcha web view and reports its outcome to the server and to CaptchaManager.
 * onCreate lays out the screen, attaches a result listener in initializeView, and records the
 * "from" extra. When the web view reports success or an error, verifyCaptcha posts the rid,
 * source, pass flag and optional error code to the verify endpoint. The reply sets errorCode and
 * finishes the activity, and onDestroy hands errorCode to CaptchaManager's callbacks. APM traces
 * mark each step along the way.
 */
package com.lorvodex.xhs.antispam;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ishumei.sdk.captcha.SmCaptchaWebView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;
import com.lorvodex.xhs.app.AppStartupTimeManager;

import java.util.HashMap;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.captcha.CaptchaManager;
import lib.app.common.captcha.CaptchaResult;
import app.log.AppLogger;
import lib.app.device.info.DeviceIdUtils;
import app.notification.style.ToastUtils;
import app.util.ChannelUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CaptchaActivity extends BaseActivity {

    /**
     * Passed to CaptchaManager on destroy: 0 after a server reply, 1 after a request failure, and
     * still 0 if the screen closes before any reply.
     */
    public int errorCode = 0;
    public String fromSource = "native";

    static {
        new Companion();
    }

    public static final class Companion {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xhs_theme_activity_captcha_layout);
        AppStartupTimeManager.INSTANCE.setIsCountInCaptcha(false);
        String temp = null;
        initializeView();
        Intent intent = getIntent();
        // A null intent and a missing extra both fall back to "native".
        if (intent == null) {
            temp = "native";
        } else {
            temp = intent.getStringExtra("from");
            if (temp == null) {
                temp = "native";
            }
        }

        this.fromSource = temp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CaptchaManager.INSTANCE.notifyCallbacks(errorCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; returning true swallows it, so the back key does not close
        // the captcha screen.
        return keyCode == 4 || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A reused instance takes the new intent's source the same way onCreate does, so later
        // verify calls report it.
        super.onNewIntent(intent);

        String temp = null;
        if (intent == null) {
            temp = "native";
        } else {
            temp = intent.getStringExtra("from");
            if (temp == null) {
                temp = "native";
            }
        }

        this.fromSource = temp;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The width is read once the window has focus, by which point the view has been measured.
        if (hasFocus) {
            Integer temp;
            if (captchaWebView != null) {
                temp = captchaWebView.getMeasuredWidth();
            } else {
                temp = Integer.valueOf(0);
            }

            // Keeps a 300:234 aspect ratio; for example, a width of 1080 gives 1080*234/300 = 842
            // after integer division, and a missing view gives 0.
            int webHeight = temp * 234 / 300;
            ViewGroup.LayoutParams layoutParams;
            if (captchaWebView != null) {
                layoutParams = captchaWebView.getLayoutParams();
            } else {
                layoutParams = null;
            }

            if (layoutParams != null) {
                layoutParams.height = webHeight;
            }

            if (captchaWebView != null) {
                captchaWebView.setLayoutParams(layoutParams);
            }
        }
    }

    public SmCaptchaWebView captchaWebView;
    /**
     * Lazy view cache keyed by resource id, filled by _$_findCachedViewById.
     */
    public HashMap cachedViews;

    /**
     * Returns the device id, or the backup id when the primary is null or empty; initializeView
     * passes the result to the captcha SDK as its device id.
     */
    public final String getLanguageTag() {
        CharSequence deviceId = DeviceIdUtils.getDeviceId();
        if (deviceId == null || deviceId.length() == 0) {
            return DeviceIdUtils.getBackupDeviceId();
        }
        return DeviceIdUtils.getDeviceId();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashmap = cachedViews;
        if (hashmap != null) {
            hashmap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View view1 = (View) cachedViews.get(Integer.valueOf(i));
        View view = view1;
        // A null lookup result is stored too, but get() returning null makes the next call run
        // findViewById again.
        if (view1 == null) {
            view = findViewById(i);
            cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Sends one APM custom trace named "ANTI-Captcha" carrying the step name, error code and pass
     * flag.
     */
    public final void trackEvent(String s, int i, boolean flag) {
        ApmEventBuilder apmeventbuilder = new ApmEventBuilder();
        apmeventbuilder.withEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventBuilder.TraceParamsBuilder traceparamsbuilder = new ApmEventBuilder.TraceParamsBuilder();
        traceparamsbuilder.withName("ANTI-Captcha");
        traceparamsbuilder.withParams(MapsKt.mapOf(
                TuplesKt.to("METHOD", s),
                TuplesKt.to("ERROR_CODE", Integer.valueOf(i)),
                TuplesKt.to("PASS", Boolean.valueOf(flag))
        ));
        apmeventbuilder.withTraceParams(traceparamsbuilder);
        apmeventbuilder.track();
    }

    public final void verifyCaptcha(String s, boolean flag, Integer integer) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("rid", s);
        hashmap.put("from", fromSource);
        hashmap.put("pass", String.valueOf(flag));
        // The error field is sent only for SDK errors; success calls pass null.
        if (integer != null) {
            hashmap.put("error", String.valueOf(integer.intValue()));
        }
        // Results are delivered on the main thread, so the toast and finish() run on the UI
        // thread.
        Observable<CaptchaResult> observable = XhsApi.INSTANCE.getJarvisApi(AntispamService.class).verify(hashmap).observeOn(AndroidSchedulers.mainThread());
        // AutoDispose ties the subscription to this activity's lifecycle, so a reply arriving
        // after the activity ends is dropped.
        ObservableSubscribeProxy<CaptchaResult> proxy = observable.as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new Consumer<CaptchaResult>() {
            @Override
            public final void accept(CaptchaResult result) {
                String s;
                if (result == null) {
                    s = null;
                } else {
                    s = result.getMessage();
                }

                // A missing message still shows a toast, with empty text.
                if (s == null) {
                    s = "";
                }

                ToastUtils.show(s);
                CaptchaActivity.this.errorCode = 0;
                finish();
            }
        }, new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable throwable) {
                errorCode = 1;
                finish();
            }

        });

        // Recorded when the request is sent, not when the reply arrives.
        CaptchaManager.INSTANCE.setLastCaptchaTime(SystemClock.elapsedRealtime());
    }

    public final void initializeView() {
        captchaWebView = (SmCaptchaWebView) findViewById(R.id.captchaWebView);
        trackEvent("OPENED", 0, false);
        // Without the web view no listener is attached and verifyCaptcha is not called; the
        // failure is only traced and logged.
        if (captchaWebView == null) {
            trackEvent("GET_WEBVIEW_FAIL", 0, false);
            AppLogger.log("Captcha", "get WebView fail");
            return;
        }

        SmCaptchaWebView.SmOption config = new SmCaptchaWebView.SmOption();
        config.setOrganization("YOUR_ORGANIZATION_ID");
        config.setAppId("default");
        config.setDeviceId(this.getLanguageTag());
        config.setChannel(ChannelUtils.getChannel(getApplicationContext()));
        SmCaptchaWebView.ResultListener callback = new SmCaptchaWebView.ResultListener() {

            @Override
            public void onSuccess(CharSequence rid, boolean pass) {//rid是验证的id，需要上传到后台服务器
                // The server check is started before the trace is sent, and the rid is converted
                // to a string as-is.
                verifyCaptcha(String.valueOf(rid), pass, null);
                trackEvent("SUCCESS", 0, pass);
                AppLogger.log("Captcha", (new StringBuilder()).append("onSuccess: pass:").append(pass).append(",rid:").append(rid).toString());
            }

            @Override
            public void onReady() {
                trackEvent("ON_READY", 0, false);
            }

            @Override
            public void onError(int i) {
                // An SDK error still goes to the server with an empty rid and pass false, so the
                // error code reaches the backend and the reply closes the screen.
                verifyCaptcha("", false, Integer.valueOf(i));
                trackEvent("ON_ERROR", i, false);
            }
        };
        if (captchaWebView != null) {
            captchaWebView.initWithOption(config, callback);
        }
    }
}
