/*
 * A singleton gate for entry from outside the app's pages. isAllowed is true only while teenager
 * mode reports disabled, and the mode is read fresh on every call.
 */
package com.app.teenager.mode;

import com.lorvodex.teenager.TeenagerModeState;

/**
 * What may start from outside the app's own pages (e.g. a copied share link) while teenager mode
 * is on: nothing.
 */
public final class TeenageModelEnterManager {
    public static final TeenageModelEnterManager INSTANCE = new TeenageModelEnterManager();

    private TeenageModelEnterManager() {
    }

    public final boolean isAllowed() {
        return !TeenagerModeState.isEnabled();
    }
}
