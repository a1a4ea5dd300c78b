/*
 * Opens the share list route; toBundle stores its single data field as the "data" extra when it
 * can hold that type.
 */
package com.lorvodex.pages;

/**
 * The list of chat users to share something with: data is the thing shared (a note, goods, page
 * or user card).
 */
public final class SharedUserPage extends Page {
    public final Object data;

    public SharedUserPage(Object data) {
        super("xhsdiscover://share_list");
        this.data = data;
    }
}
