package com.lorvodex.xywebview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.core.main.storage.KeyValueStore;
import app.webview.TbsSwitch;

/**
 * J40: the web view screen opened with a page's link (the intent openNewPage builds) makes its web
 * view with the system engine and loads the page; with the default bridge (no factory installed)
 * the page counts as ready for the bridge, so no confirmation is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {

    @Test
    public void screenOpenedWithALinkLoadsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        TbsSwitch.INSTANCE.setUseTbs(false);
        Intent intent = WebViewActivityV2.Companion.createIntent(app, "https://www.example.com/page");
        WebViewActivityV2 screen = Robolectric.buildActivity(WebViewActivityV2.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        WebView page = null;
        for (int i = 0; i < screen.getXyWebView().getChildCount(); i++) {
            if (screen.getXyWebView().getChildAt(i) instanceof WebView) {
                page = (WebView) screen.getXyWebView().getChildAt(i);
            }
        }
        assertNotNull(page);
        assertEquals("https://www.example.com/page", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
