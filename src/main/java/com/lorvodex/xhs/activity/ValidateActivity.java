/*
 * Shows a captcha page in a WebView and closes itself when the page asks it to. onCreate enables
 * JavaScript and storage, keeps the WebView hidden behind a progress dialog, and asks the common
 * service for the page link, which loadCaptcha then loads. When a page first starts loading, the
 * needsReveal flag lets the dialog be hidden and the WebView slide down into view just once. Pages
 * call back through the bridge named _xydiscover. Each jsCallApp overload logs the call and
 * finishes the activity on the UI thread, but only for the command closeWindow.
 */
package com.lorvodex.xhs.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvodex.entities.BaseImageBean;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseFragmentActivity;

import app.log.AppLogger;
import app.net.service.ServiceLocator;
import app.util.DeviceUtils2;
import app.util.ScreenUtils;
import app.common.util.SslWebViewClient;
import com.uber.autodispose.AutoDispose;

public class ValidateActivity extends BaseFragmentActivity {

    public WebView webView;
    public String url;
    /**
     * Starts true and is set true again by loadCaptcha. The first onPageStarted clears it, so
     * later navigations or redirects do not repeat the dialog hiding and slide-in.
     */
    public boolean needsReveal = true;

    /**
     * An application or service context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added
     * whenever the context is not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ValidateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A failure of the validation requests that the page goes on without: it is only logged.
     */
    public static void ignoreError(Throwable throwable) {
        AppLogger.logThrowable(throwable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate);
        webView =  findViewById(R.id.validate_webview);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //设置WebView属性，能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        // Takes the platform default agent from the http.agent system property and appends an app
        // marker and the channel name from DeviceUtils2.
        String userAgent = System.getProperty("http.agent") + " XHS/3.0.0 NetType/" + DeviceUtils2.getChannelName(ValidateActivity.this);
        settings.setUserAgentString(userAgent);

        // Removes these bridge names in case the platform registered them, so page scripts see
        // only the _xydiscover bridge added below.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // INVISIBLE rather than GONE keeps the view in layout, so showWithAnimation can read a
        // measured height.
        webView.setVisibility(View.INVISIBLE);
        showProgressDialog();

        webView.setWebViewClient(new SslWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (needsReveal) {
                    needsReveal = false;

                    hideProgressDialog();
                    showWithAnimation();
                }
            }
        });
        // Page JavaScript can reach only this activity's @JavascriptInterface methods, which are
        // the three jsCallApp overloads. The link result is observed on the main thread because
        // loadCaptcha touches the WebView, and AutoDispose ends the subscription with this
        // activity's lifecycle.
        webView.addJavascriptInterface(this, "_xydiscover");
        // A failed link request is logged, the progress dialog is hidden and the WebView is
        // shown.
        ServiceLocator.commonService()
                .getCaptchaLink()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::loadCaptcha, throwable -> {
                    ignoreError(throwable);
                    hideProgressDialog();
                    webView.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Places the WebView one view height above its slot and animates translationY back to 0 over
     * 600 ms. If the height is not measured yet (0 or less), a third of
     * ScreenUtils.getScreenWidthFromContext is used, so a value of 1080 gives an offset of -360.
     * The view becomes VISIBLE only when the animation starts.
     */
    public final void showWithAnimation() {
        int height = webView.getMeasuredHeight();
        if (height <= 0) {
            height = ScreenUtils.getScreenWidthFromContext(this) / 3;
        }
        webView.setTranslationY(-height);
        webView.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(600).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                webView.setVisibility(View.VISIBLE);
            }
        }).start();
    }


    /**
     * Stores the link and starts loading it. needsReveal is set again so the coming onPageStarted
     * reveals the WebView.
     */
    public void loadCaptcha(BaseImageBean imageBean) throws Exception {
        url = imageBean.getLink();
        webView.loadUrl(url);
        needsReveal = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets a repeated call do nothing, and clearing the field stops this class
        // from touching a destroyed WebView.
        if (null != webView) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns early on a null or empty cmd. Any other cmd is logged and checked on the UI thread,
     * where only closeWindow has an effect; callback and params are only logged.
     */
    public final void dispatchJsCall(final String cmd, String callback, String params) {
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        AppLogger.log("JsCallAppInternal-> cmd:" + cmd + "params:" + params + "callback:" + callback);
        // Bridge methods are called on a WebView background thread, so finishing the activity is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cmd.equals("closeWindow")) {
                    closeActivity();
                }
            }
        });
    }

    @JavascriptInterface
    public void jsCallApp(final String cmd) {
        AppLogger.log("jsCallApp(cmd, params)-> cmd:" + cmd);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cmd.equals("closeWindow")) {
                    closeActivity();
                }
            }
        });
    }

    @JavascriptInterface
    public void jsCallApp(String cmd, String params) {
        AppLogger.log("jsCallApp(cmd, params)-> cmd:" + cmd + "params:" + params);
        dispatchJsCall(cmd, params, null);
    }

    @JavascriptInterface
    public void jsCallApp(String cmd, String callback, String params) {
        AppLogger.log("jsCallApp(cmd, callback, params)-> cmd:" + cmd + "callback:" + callback + "params:" + params);
        dispatchJsCall(cmd, callback, params);
    }

    /**
     * Goes through BaseActivity.finish, which reports to FinishHelper before finishing.
     */
    public void closeActivity() {
        finish();
    }

}
