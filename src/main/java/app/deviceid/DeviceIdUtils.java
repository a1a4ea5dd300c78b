/*
 * Creates one random UUID per installation on its first read and stores it in the default
 * KeyValueStore under a fixed key. init() hashes that id with the organisation and channel into
 * the token that getToken() returns. The token lives only in memory, so init() must run in each
 * process before the token is read.
 */
package app.deviceid;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import app.core.main.storage.KeyValueStore;

/**
 * The device id of the anti-fraud device-id service: one random id per installation, kept in the
 * default key-value store, and the token the service derives from it for the organisation and
 * channel given at init ("" before init).
 */
public final class DeviceIdUtils {

    private static final String KEY_DEVICE_ID = "device_id_utils_id";

    private static volatile String token = "";

    private DeviceIdUtils() {
    }

    public static synchronized void init(Context context, String channel, String organization) {
        // E.g. id "abc", organisation "org" and channel "ch" hash the text "abc|org|ch". Calling
        // init() again replaces the token.
        token = sha256(getDeviceId() + "|" + organization + "|" + channel);
    }

    /**
     * Synchronized so two first calls cannot each make and store a different id.
     */
    public static synchronized String getDeviceId() {
        KeyValueStore store = KeyValueStore.getDefault();
        String id = store.getString(KEY_DEVICE_ID, "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            store.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static String getToken() {
        return token;
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, with negative bytes counted unsigned
                // (-1 becomes "ff"), so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
