/*
 * Bundles an operation picked in a share panel with the Context it came from and a string-keyed
 * bag of parameters. Subscribers read the type to choose what to do and pull typed values out of
 * the bag by key.
 */
package app.share.event;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * An operation the user picked in a note's share panel (TYPE_MODIFY, TYPE_DELETE, TYPE_CORRECT,
 * TYPE_HEY_DELETE, TYPE_HEY_DOWNLOAD): the page it was picked on and the operation's parameters.
 */
public final class ShareOperateEvent {
    private final Context context;
    private final String operateType;
    private final ShareOperateParam shareOperateParam;

    public ShareOperateEvent(Context context, String operateType, ShareOperateParam shareOperateParam) {
        this.context = context;
        this.operateType = operateType;
        // A null param is replaced by an empty bag, so getShareOperateParam never returns null and
        // readers can call get on it directly.
        this.shareOperateParam = shareOperateParam != null ? shareOperateParam : new ShareOperateParam();
    }

    public Context getContext() {
        return context;
    }

    public String getOperateType() {
        return operateType;
    }

    public ShareOperateParam getShareOperateParam() {
        return shareOperateParam;
    }

    /** The operation's parameters by name ("bean", "source", "hey_id", "show_dialog", ...). */
    public static final class ShareOperateParam {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * Values are kept in a HashMap, so putting an existing key replaces its value; returning
         * this lets calls chain, e.g. new ShareOperateParam().put("source", s).put("show_dialog",
         * true).
         */
        public ShareOperateParam put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        /** The value under key, or null; type only names what the caller expects. */
        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> type) {
            // The cast is unchecked at run time, so a value of another type fails with
            // ClassCastException only where the caller uses it as T.
            return (T) values.get(key);
        }
    }
}
