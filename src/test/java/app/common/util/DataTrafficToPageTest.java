/*
 * Binds a DataTrafficObserver to an XYOriginWebView, posts data-traffic events on the app's bus
 * through ServiceLocator, and reads the last script the inner WebView evaluated from Robolectric's
 * shadow. Each event is a Bundle holding one boolean under the bridge's region name, posted as an
 * Event of that same name. A value reaches the page only when it differs from the one sent before,
 * and unbind drops the observer's web view.
 */
package app.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.xywebview.origin.XYOriginWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.webview.WebBridgeHelper;
import lib.core.comm.bus.ServiceLocator;

/**
 * J40, native to page: the web bridge binds a data-traffic observer to its web view; an event on
 * the app's bus reaches the page as a call of XHSHandler.dataTrafficChange, once per change.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTrafficToPageTest {

    /**
     * XYOriginWebView is a container; the page is its first child that is a WebView, and an
     * AssertionError is raised if it has none.
     */
    private static WebView innerWebView(XYOriginWebView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof WebView) {
                return (WebView) view.getChildAt(i);
            }
        }
        throw new AssertionError("no web view inside");
    }

    private static void post(String region, boolean value) {
        Bundle data = new Bundle();
        data.putBoolean(region, value);
        ServiceLocator.post(new Event(region, data));
    }

    @Test
    public void busEventReachesThePageOncePerChangeAndStopsAfterUnbind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XYOriginWebView view = new XYOriginWebView(activity);
        WebView page = innerWebView(view);
        DataTrafficObserver observer = new DataTrafficObserver();
        observer.bind(view);
        // The region serves both as the event's name and as the bundle's key, so it must be the
        // one the observer listens for.
        String region = WebBridgeHelper.INSTANCE.getRegion();

        post(region, true);
        // The script calls dataTrafficChange only if the page defines it as a function, passing a
        // JSON object of region to value.
        String expected = "if(XHSHandler.dataTrafficChange && typeof XHSHandler.dataTrafficChange === 'function')"
                + "{XHSHandler.dataTrafficChange({\"" + region + "\":true})}";
        assertEquals(expected, Shadows.shadowOf(page).getLastEvaluatedJavascript());

        // the same value again is not sent; a change is
        page.evaluateJavascript("marker", null);
        // The marker was the last script evaluated, so if it is still last, the repeated true sent
        // nothing.
        post(region, true);
        assertEquals("marker", Shadows.shadowOf(page).getLastEvaluatedJavascript());
        post(region, false);
        // Swapping true for false gives the script for the changed value.
        assertEquals(expected.replace("true", "false"), Shadows.shadowOf(page).getLastEvaluatedJavascript());

        observer.unbind();
        // After unbind the observer no longer holds the web view.
        assertNull(observer.webView);
    }
}
