/*
 * Listens on the ServiceLocator bus for boolean events and pushes each changed value to the bound
 * web view as a one-key JSON object through XHSHandler.dataTrafficChange. bind stores the web view
 * and registers for the region from WebBridgeHelper; unbind reverses both.
 */
package app.common.util;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.xywebview.IXYWebView;

import org.json.JSONException;
import org.json.JSONObject;

import lib.core.comm.bus.ServiceLocator;
import lib.core.comm.bus.observer.EventObserver;
import app.webview.WebBridgeHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards data traffic events to the bound web view when the value changes.
 */
public final class DataTrafficObserver implements EventObserver {
    public IXYWebView webView;
    /**
     * Last value sent, shared across all event names. It is null at first, so the first event is
     * always forwarded, and unbind does not clear it.
     */
    public Boolean lastValue;

    @Override
    public void onNotify(Event event) {
        if (event != null && event.getName() != null) {
            // The value is read from the event data under a key equal to the event name,
            // defaulting to false when absent.
            boolean ret = event.getData().getBoolean(event.getName(), false);
            if (!Intrinsics.areEqual(Boolean.valueOf(ret), this.lastValue)) {
                String name = event.getName();
                sendDataTrafficChange(name, ret);
                this.lastValue = Boolean.valueOf(ret);
            }
        }
    }

    public final void sendDataTrafficChange(String key, boolean value) {
        JSONObject data = new JSONObject();
        try {
            // put fails only for a null key; the failure is rethrown unchecked.
            data.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        IXYWebView iXYWebView = this.webView;
        if (iXYWebView != null) {
            iXYWebView.callJs("XHSHandler.dataTrafficChange", data.toString());
        }
    }

    public final void bind(IXYWebView webview) {
        this.webView = webview;
        ServiceLocator.subscribe(WebBridgeHelper.INSTANCE.getRegion(), this);
    }

    public final void unbind() {
        this.webView = null;
        ServiceLocator.unsubscribe(this);
    }
}
