/*
 * Opens a red packet's link in a screen whose only view is a WebView. Callers go through the
 * Companion: start packs the link and two flags into the intent under the EXTRA_ keys, launch and
 * the $default forms all end in start, and onCreate reads the link back out of the intent.
 */
package com.lorvodex.matrix.followfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The red-packet page of the feed module, whose own screen is not in this tree: a web page for
 * the packet's link. Callers start it through {@link #Companion} with the link and two flags that
 * travel as extras; the Kotlin-style {@code $default} forms fill the flags a caller leaves out
 * (bit 4 of the mask: the first flag, bit 8: the second) with false.
 */
public class RedPacketWebViewActivity extends Activity {

    /**
     * These keys are shared between start, which writes the extras, and onCreate, which reads the
     * link.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FLAG_A = "flag_a";
    public static final String EXTRA_FLAG_B = "flag_b";

    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty link leaves the WebView blank instead of calling loadUrl.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String url, boolean flagA, boolean flagB) {
            Intent intent = new Intent(context, RedPacketWebViewActivity.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_FLAG_A, flagA)
                    .putExtra(EXTRA_FLAG_B, flagB);
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK because there is no task to join; an Activity
            // context starts it in its own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public void launch(Activity activity, String url, boolean flagA, boolean flagB) {
            start(activity, url, flagA, flagB);
        }

        public static void start$default(Companion companion, Context context, String url, boolean flagA, boolean flagB, int mask, Object marker) {
            // Each flag keeps the caller's value only when its mask bit is clear: mask 4 gives
            // flagA false and flagB as passed, mask 12 gives both false; marker is not read.
            companion.start(context, url, (mask & 4) == 0 && flagA, (mask & 8) == 0 && flagB);
        }

        public static void launch$default(Companion companion, Activity activity, String url, boolean flagA, boolean flagB, int mask, Object marker) {
            companion.launch(activity, url, (mask & 4) == 0 && flagA, (mask & 8) == 0 && flagB);
        }
    }
}
