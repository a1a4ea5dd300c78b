/*
 * Opens the login link with one extra, requestCode, which the caller matches against the login's
 * result.
 */
package com.lorvodex.pages;

/**
 * The login page opened for a result: the caller hears about the login under requestCode.
 */
public final class DelayLoginPage extends Page {
    public final int requestCode;

    public DelayLoginPage(int requestCode) {
        super("xhsdiscover://login_page");
        this.requestCode = requestCode;
    }
}
