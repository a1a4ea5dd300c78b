package com.ishumei.sdk.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the Shumei slide-captcha SDK's web view (not served by any registry). It keeps the
 * option and listener it is initialised with; the real SDK loads its captcha page and reports
 * through the listener.
 */
public class SmCaptchaWebView extends WebView {
    private SmOption option;
    private ResultListener listener;

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    public SmCaptchaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int initWithOption(SmOption option, ResultListener listener) {
        this.option = option;
        this.listener = listener;
        // The option and listener are only stored and no captcha page loads, so this view never
        // calls onReady, onSuccess or onError; the real view reports through the listener once its
        // page has loaded.
        return 0;
    }

    public SmOption getOption() {
        return option;
    }

    public ResultListener getListener() {
        return listener;
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String deviceId;
        private String channel;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getOrganization() {
            return organization;
        }

        public String getAppId() {
            return appId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getChannel() {
            return channel;
        }
    }

    public interface ResultListener {
        void onSuccess(CharSequence rid, boolean pass);

        void onReady();

        void onError(int code);
    }
}
