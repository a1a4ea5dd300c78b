/*
 * Shows a web page: onCreate sets the layout, then setupWebView enables JavaScript and loads the
 * URL from the "extra_url" extra, which both URL span classes fill in. The order matters, because
 * the WebView is found by id in that layout and is null before setContentView runs.
 */
package com.lorvodex.xhs.privacypolicy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebPrivacyActivity extends BaseActivity {
    public HashMap _$_findViewCache;

    static {
        // Creates a Companion when the class loads; Companion holds no state and no methods.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void setupWebView() {
        WebView webView2 = (WebView) findViewById(R.id.vWebView);
        // findViewById returns null when the layout has no vWebView, and then both the settings
        // change and the load are skipped.
        WebSettings settings = webView2 != null ? webView2.getSettings() : null;
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (webView2 != null) {
            webView2.loadUrl(getIntent().getStringExtra("extra_url"));
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss here, so an id with no matching view is looked up again
        // each time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.im_activity_web_privacy);
        setupWebView();
    }
}
