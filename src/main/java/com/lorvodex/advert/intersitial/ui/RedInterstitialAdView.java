/*
 * Builds its own view in code: a full-size frame whose tap confirms, a skip mark at the top end
 * that does not, and a 3-second timer. Every way out goes through end(), which reports to the
 * listener once. The hosting page must set the listener and forward key events to dispatchKey.
 */
package com.lorvodex.advert.intersitial.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvodex.advert.intersitial.bean.SplashAd;

/**
 * The splash ad shown in the splash page's ad container: a tap on the ad ends it confirmed (the
 * splash then only closes, the ad's page being opened), Back or the end of its time ends it
 * unconfirmed (the splash goes on to the home page).
 */
public final class RedInterstitialAdView extends Fragment {
    public static final String ARG_AD_ID = "ad_id";
    public static final String ARG_TARGET_URL = "target_url";
    public static final long SHOW_MS = 3000;

    private AdListener listener;
    /**
     * Set by the first call to end(), so a tap, a skip, Back and the timer together yield a single
     * onAdEnd.
     */
    private boolean ended;
    private final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            end(false);
        }
    };

    public interface AdListener {
        void onAdEnd(boolean isConfirm);
    }

    public static RedInterstitialAdView create(SplashAd ad) {
        RedInterstitialAdView view = new RedInterstitialAdView();
        Bundle args = new Bundle();
        args.putString(ARG_AD_ID, ad.id());
        // The id and target go into the arguments, which a Fragment keeps across re-creation. The
        // listener does not, so it must be set again on a re-created instance.
        args.putString(ARG_TARGET_URL, ad.targetUrl());
        view.setArguments(args);
        return view;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView skip = new TextView(inflater.getContext());
        skip.setText("\u00d7");
        // The skip mark consumes its own click, so that click ends the ad unconfirmed and never
        // reaches the root's confirming listener.
        skip.setOnClickListener(v -> end(false));
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
        root.setOnClickListener(v -> end(true));
        // The timer is posted on each view creation. If nothing else ends the ad within SHOW_MS,
        // 3000 ms, it ends unconfirmed.
        root.postDelayed(timeUp, SHOW_MS);
        return root;
    }

    /** Back ends the ad unconfirmed; other keys are left to the page. */
    public void dispatchKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            end(false);
        }
    }

    private void end(boolean confirmed) {
        if (ended) {
            return;
        }
        ended = true;
        View root = getView();
        if (root != null) {
            root.removeCallbacks(timeUp);
        }
        // With no listener set, the ad still ends but its outcome is not reported.
        if (listener != null) {
            listener.onAdEnd(confirmed);
        }
    }
}
