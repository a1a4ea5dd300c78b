/*
 * Targets the index link with tab_id and refresh as extras. The one-argument and mask constructors
 * both end in the two-argument one.
 */
package com.lorvodex.pages;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The home index, opened on one tab: tab_id is the tab's index, -1 for the tab the index picks
 * itself (the index's deep-link parser reads it as "tab_id"). refresh asks the opened tab to
 * reload its feed.
 */
public final class IndexPage extends Page {
    public final int tab_id;
    public final boolean refresh;

    public IndexPage(int tabId, boolean refresh) {
        super("xhsdiscover://index");
        this.tab_id = tabId;
        this.refresh = refresh;
    }

    public IndexPage(int tabId) {
        this(tabId, false);
    }

    /** Defaults by mask: 2 leaves refresh false. */
    public IndexPage(int tabId, boolean refresh, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is read: mask 2 forces refresh to false, and mask 0 keeps the value passed.
        this(tabId, (mask & 2) != 0 ? false : refresh);
    }
}
