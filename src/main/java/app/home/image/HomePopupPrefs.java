/*
 * Persists home-popup state in the default KeyValueStore: whether the popup icon was clicked, and
 * the id of the last saved event, which isNewEvent compares against.
 */
package app.home.image;

import android.text.TextUtils;

import app.core.main.storage.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * 关键值存取封装。
 */
public final class HomePopupPrefs {

    public static final HomePopupPrefs instance = new HomePopupPrefs();

    public final void setPopupIconClicked(boolean flag) {
        KeyValueStore.getDefault().putBoolean("home_popup_icon_clicked", flag);
    }

    public final boolean isPopupIconClicked() {
        return KeyValueStore.getDefault().getBoolean("home_popup_icon_clicked", false);
    }

    public final boolean isNewEvent(String eventId) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        // Any id different from the stored one counts as new, so an event stays new until
        // saveEventId records it.
        return !TextUtils.equals(eventId, KeyValueStore.getDefault().getString("home_popup_event_id", ""));
    }

    public final void saveEventId(String eventId) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        KeyValueStore.getDefault().putString("home_popup_event_id", eventId);
    }
}
