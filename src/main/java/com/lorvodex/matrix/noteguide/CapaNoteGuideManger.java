/*
 * A singleton decides whether the note composer guide is shown. showNoteGuide sets or clears a
 * request, onTabChanged records the current tab, and shouldShowGuide grants the request once and
 * stores that in SharedPreferences, so it stays spent after a restart. Companion.init must run
 * first to open the preferences. Before init, prefs is null, the guide counts as never shown, and
 * granting it stores nothing.
 */
package com.lorvodex.matrix.noteguide;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

/**
 * Decides whether the next note composer is opened with its guide. The home page asks for the
 * guide while it is visible; the guide is then used once, for a composer opened from the home
 * tab, and never again on this device.
 */
public final class CapaNoteGuideManger {
    public static final CapaNoteGuideManger INSTANCE = new CapaNoteGuideManger();
    public static final Companion Companion = new Companion();

    private static final String PREFS_NAME = "capa_note_guide";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final int HOME_TAB = 0;

    private SharedPreferences prefs;
    private boolean guideRequested;
    private int currentTab = HOME_TAB;

    private CapaNoteGuideManger() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final void init(Application app) {
            INSTANCE.prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Called by the home page; visible asks for the guide, false withdraws the request.
     */
    public static void showNoteGuide(Fragment fragment, boolean visible) {
        // Any call that is not visible, not attached, or made after the guide was used clears the
        // request, so the next shouldShowGuide returns false.
        INSTANCE.guideRequested = visible && fragment != null && fragment.isAdded() && !INSTANCE.isGuideShown();
    }

    public final void onTabChanged(int tab) {
        currentTab = tab;
    }

    /**
     * True at most once: when the guide was requested, the home tab is current and the guide was
     * never used. The answer true consumes it.
     */
    public final boolean shouldShowGuide() {
        // Example: the home page makes a request and the user switches to tab 1, so the answer is
        // false and the request stays; after onTabChanged(0), the next call returns true.
        if (!guideRequested || currentTab != HOME_TAB || isGuideShown()) {
            return false;
        }
        guideRequested = false;
        if (prefs != null) {
            // apply writes to disk in the background but updates the in-memory value at once, so
            // isGuideShown sees true straight away.
            prefs.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
        }
        return true;
    }

    private boolean isGuideShown() {
        return prefs != null && prefs.getBoolean(KEY_GUIDE_SHOWN, false);
    }
}
