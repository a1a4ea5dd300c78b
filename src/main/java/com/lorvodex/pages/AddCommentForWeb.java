/*
 * Describes the addComment page through four public final fields that become its extras under
 * their names. The link is fixed. The callback name passes through unchanged so the editor can
 * return the comment to it.
 */
package com.lorvodex.pages;

/**
 * The comment editor a web page opens (addComment): whose note the comment is for, the input's
 * placeholder and whether the at-mention entry is hidden. The editor answers with the comment under
 * "outputComment" and hands jsCallback back, so the page's callback gets the comment.
 */
public final class AddCommentForWeb extends Page {
    public final String jsCallback;
    public final String uid;
    public final String placeholder;
    /**
     * When true, the editor is asked to hide its at-mention entry.
     */
    public final boolean is_need_hide_at;

    public AddCommentForWeb(String jsCallback, String uid, String placeholder, boolean is_need_hide_at) {
        super("xhsdiscover://add_comment_for_web");
        this.jsCallback = jsCallback;
        this.uid = uid;
        this.placeholder = placeholder;
        this.is_need_hide_at = is_need_hide_at;
    }
}
