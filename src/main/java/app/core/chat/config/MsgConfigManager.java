/*
 * Persists one push-limit configuration as a JSON string under a single key of the default store.
 * Saving serialises the object, and the read parses it back. An empty value or unparsable JSON
 * comes back as null, so callers only need a null check.
 */
package app.core.chat.config;

import com.google.gson.Gson;
import com.lorvodex.chatbase.bean.MsgConfigBean;

import app.core.main.storage.KeyValueStore;

/**
 * Keeps the message configuration (push limits) as JSON in the default key-value store, so it
 * holds across restarts.
 */
public final class MsgConfigManager {

    public static final MsgConfigManager INSTANCE = new MsgConfigManager();

    public static final String KEY_PUSH_MSG_CONFIG = "push_msg_config";

    private MsgConfigManager() {
    }

    public void savePushMsgConfig(MsgConfigBean config) {
        // A null config stores an empty string, and the read below treats that the same as nothing
        // stored.
        KeyValueStore.getDefault().putString(KEY_PUSH_MSG_CONFIG, config != null ? new Gson().toJson(config) : "");
    }

    /**
     * The stored configuration, or null when none is stored or it does not parse.
     */
    public MsgConfigBean getPushMsgConfigFromDisk() {
        String json = KeyValueStore.getDefault().getString(KEY_PUSH_MSG_CONFIG, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MsgConfigBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
