/*
 * The two calls a home pager page must answer: whether it is the shown page, and a request to
 * reload.
 */
package com.lorvodex.xhstheme.arch;

/**
 * A page of the home container's pager: the container tells it whether it is the selected page
 * and asks it to refresh.
 */
public interface BaseIndexFragment {
    void setTabSelected(boolean selected);

    /**
     * Goes back to the top of the page and reloads it.
     */
    void refresh();
}
