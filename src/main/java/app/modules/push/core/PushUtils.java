/*
 * Looks up the push channel reported by PushSdk and the registration tokens stored in the private
 * preferences file "push_tokens", one per channel type. getPushToken combines the two: it asks for
 * the current channel, then reads that channel's token. The public one-argument lookup does the
 * same read with the application context from XYUtilsCenter.
 */
package app.modules.push.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvodex.utils.XYUtilsCenter;

import app.pushsdk.PushSdk;

/**
 * The push channel the app uses and the registration tokens the push channels have handed in,
 * kept per channel type ("jpush", ...). A channel that has not registered has an empty token.
 */
public final class PushUtils {

    private static final String PREFS = "push_tokens";

    private PushUtils() {
    }

    /** The channel chosen at start-up ({@link PushSdk#init}), "none" before it. */
    public static String getPushType() {
        String channel = PushSdk.getChannel();
        // A null channel from PushSdk is reported as PushSdk.CHANNEL_NONE, so callers and the
        // token lookup always get a non-null key.
        return channel == null ? PushSdk.CHANNEL_NONE : channel;
    }

    /** The token of the channel in use. */
    public static String getPushToken(Context context) {
        return getPushTokenByType(context, getPushType());
    }

    public static String getPushTokenByType(String type) {
        return getPushTokenByType(XYUtilsCenter.getApp(), type);
    }

    private static String getPushTokenByType(Context context, String type) {
        // A null context or type gives "", the same answer as a channel that never stored a token.
        if (context == null || type == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The channel type is the preference key, so each channel keeps its own token; a missing
        // key falls back to "".
        return prefs.getString(type, "");
    }
}
