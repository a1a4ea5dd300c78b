/*
 * Resolves the channel once per process and caches it in a volatile field behind double-checked
 * locking, so the lookup and the APK read run at most once. isTestChannel and isDomestic work from
 * that cached value, while the version fields only hold what the setters were given.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.utils.core.PackerNg;

import java.util.Locale;

import app.channel.ChannelResolver;

/**
 * The distribution channel of this install and the build facts that go with it.
 * <p>
 * The channel is the one a device maker pre-installed the app under when there is one
 * (ChannelResolver), else the market written into the APK (PackerNg), else the default channel
 * the app registers with XYUtilsCenter.
 */
public final class ChannelUtils {

    /** The channel of Google Play installs; every other channel is a domestic one. */
    public static final String GOOGLE_PLAY = "GooglePlay";

    private static volatile String channel;
    /**
     * Both stay at their initial values, "" and 0, until the setters are called; nothing here
     * fills them in.
     */
    private static volatile String versionName = "";
    private static volatile int versionCode;

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        // The volatile read lets callers skip the lock once a value is stored, and the second
        // check inside the lock stops two first callers from resolving twice.
        String current = channel;
        if (current != null) {
            return current;
        }
        synchronized (ChannelUtils.class) {
            if (channel == null) {
                String resolved = ChannelResolver.resolveChannel(context);
                if (TextUtils.isEmpty(resolved)) {
                    resolved = PackerNg.getMarket(context, defaultChannel());
                }
                // A null market is stored as "", so a failed lookup is cached too and is never
                // retried.
                channel = resolved == null ? "" : resolved;
            }
            return channel;
        }
    }

    public static String getChannel() {
        return getChannel(XYUtilsCenter.getApplication());
    }

    private static String defaultChannel() {
        String name = XYUtilsCenter.callback == null ? null : XYUtilsCenter.callback.getChannel();
        return name == null ? "" : name;
    }

    /** Whether this is a debug build (as registered with XYUtilsCenter). */
    public static boolean isDebug() {
        return XYUtilsCenter.debug;
    }

    /** Whether the channel is a test channel (its name contains "test"). */
    public static boolean isTestChannel() {
        // Locale.ROOT keeps the lower-casing independent of the device language, so "Beta_TEST"
        // also counts.
        return getChannel().toLowerCase(Locale.ROOT).contains("test");
    }

    /** Whether the install is a domestic one, that is not from Google Play. */
    public static boolean isDomestic() {
        // An empty channel also counts as domestic.
        return !GOOGLE_PLAY.equals(getChannel());
    }

    public static void setVersionName(String name) {
        versionName = name == null ? "" : name;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void setVersionCode(int code) {
        versionCode = code;
    }

    public static int getVersionCode() {
        return versionCode;
    }
}
