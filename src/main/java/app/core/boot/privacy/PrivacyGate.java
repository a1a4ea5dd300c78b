/*
 * Decides whether the splash may continue, and whether a newer privacy policy page must be shown.
 * isAccepted asks the common consent store. Guide compares the announced policy version in the
 * default KeyValueStore with the agreed version, and opens WebPrivacyActivity at the announced
 * address.
 */
package app.core.boot.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvodex.xhs.privacypolicy.WebPrivacyActivity;

import app.core.main.storage.KeyValueStore;

/**
 * Whether the splash may go on to the app: the user agreed to the privacy policy. The guide is
 * the page of a newer policy announced after the user agreed (its version and address are stored
 * under KEY_LATEST_VERSION and KEY_LATEST_URL when it is announced).
 */
public final class PrivacyGate {
    public static final String KEY_LATEST_VERSION = "privacy_latest_version";
    public static final String KEY_LATEST_URL = "privacy_latest_url";

    private PrivacyGate() {
    }

    public static boolean isAccepted(Context context) {
        // The common PrivacyUtils is written out in full because this package has its own class
        // with that simple name.
        return app.common.privacy.PrivacyUtils.isAgreed(context);
    }

    public static final class Guide {
        private Guide() {
        }

        /** A newer policy than the agreed one was announced and has an address to show. */
        public static boolean shouldShow() {
            KeyValueStore store = KeyValueStore.getDefault();
            // This is 0 when no policy was announced, so latest > agreed fails for any agreed
            // version of 0 or more.
            int latest = store.getInt(KEY_LATEST_VERSION, 0);
            int agreed = app.common.privacy.PrivacyUtils.getGrantedVersionCode(com.lorvodex.utils.XYUtilsCenter.getApp());
            // For example, an announced version of 3 with an agreed version of 2 shows the guide
            // only when the stored address is not empty.
            return latest > agreed && !TextUtils.isEmpty(store.getString(KEY_LATEST_URL, ""));
        }

        /** Shows the announced policy's page. */
        public static void launch(Activity activity) {
            Intent intent = new Intent(activity, WebPrivacyActivity.class);
            // The address is read again here, so if it was cleared after shouldShow, the page
            // opens with "".
            intent.putExtra("extra_url", KeyValueStore.getDefault().getString(KEY_LATEST_URL, ""));
            activity.startActivity(intent);
        }
    }
}
