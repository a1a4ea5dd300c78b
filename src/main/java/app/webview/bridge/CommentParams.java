/*
 * Read-only holder of three values with getters only. The getter names match the field names
 * exactly, including is_need_hide_at. The flag reads false unless it is set.
 */
package app.webview.bridge;

/**
 * Argument of the page's addComment call: whose note, the input's placeholder and whether the
 * at-mention entry is hidden.
 */
public final class CommentParams {
    private String uid;
    private String placeholder;
    private boolean is_need_hide_at;

    public String getUid() {
        return uid;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean getIs_need_hide_at() {
        return is_need_hide_at;
    }
}
