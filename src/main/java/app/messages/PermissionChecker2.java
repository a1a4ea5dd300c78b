/*
 * Reports notification-permission state to the tracker at most once per local calendar day.
 * reportTrack posts a TrackJob to a worker thread. The job asks needsDateUpdate whether the stored
 * upload date is today; if it is not, it runs the four checks and stores today's date. Each check
 * reads a permission or notification state and calls saveAuthority, which emits an event only for
 * the notification key. The static access$ methods are the bridges TrackJob uses to reach these
 * members.
 */
package app.messages;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.settings.AppSettings;
import app.tracker.ShareSheetBuilder;

import com.lorvodex.xhs.app.AppThreadUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionChecker2 {
    /**
     * Formats the date stored by TrackJob and parses it back in needsDateUpdate, so one pattern
     * governs both sides; a single instance is shared.
     */
    public static final SimpleDateFormat DATE_FORMAT;
    public static final PermissionChecker2 INSTANCE;

    public static final SimpleDateFormat access$getDATE_FORMAT$p(PermissionChecker2 permissionChecker2) {
        return DATE_FORMAT;
    }

    public static final void access$checkContacts(PermissionChecker2 permissionChecker2, Context context) {
        permissionChecker2.checkContacts(context);
    }

    public static final void access$checkLocation(PermissionChecker2 permissionChecker2, Context context) {
        permissionChecker2.checkLocation(context);
    }

    public static final boolean access$needsDateUpdate(PermissionChecker2 permissionChecker2) {
        return permissionChecker2.needsDateUpdate();
    }

    public static final void access$checkPhoneState(PermissionChecker2 permissionChecker2, Context context) {
        permissionChecker2.checkPhoneState(context);
    }

    public final void checkContacts(Context context) {
        int granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS");
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, which becomes 1 and
        // then true.
        granted = granted == 0 ? 1 : 0;
        this.saveAuthority("contact_authority", granted != 0);
    }

    public final void checkLocation(Context context) {
        int granted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        granted = granted == 0 ? 1 : 0;
        this.saveAuthority("geography_authority", granted != 0);
    }

    public final void checkPhoneState(Context context) {
        int granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        granted = granted == 0 ? 1 : 0;
        this.saveAuthority("read_phone_state_authority", granted != 0);
    }

    // Same era, year and day of year.
    public final boolean isSameCalendarDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            return false;
        }
        return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
    }

    public final boolean isSameDate(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            // Calendar.getInstance uses the default time zone, so "same day" means the device's
            // local day.
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return this.isSameCalendarDay(cal1, cal2);
        }
        return false;
    }

    // True unless the authority states were already uploaded today.
    public final boolean needsDateUpdate() {
        // No stored date means nothing has been uploaded yet, so the checks run.
        if (TextUtils.isEmpty(AppSettings.getStringUploadedAuthorityDate())) {
            return true;
        }
        Date date = new Date();
        Date uploadedDate = null;
        try {
            uploadedDate = DATE_FORMAT.parse(AppSettings.getStringUploadedAuthorityDate());
        }
        catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        return !this.isSameDate(date, uploadedDate);
    }

    // Only the notification authority is sent to the tracker.
    public final void saveAuthority(String authority, boolean granted) {
        if (!Intrinsics.areEqual(authority, "notification_authority")) return;
        ShareSheetBuilder trackerBuilder = new ShareSheetBuilder();
        // The page and the event must both be set before track() sends the event.
        trackerBuilder.withPage(NotificationPageAction.INSTANCE);
        trackerBuilder.withEvent(new PushPrivilegeAction(granted));
        trackerBuilder.track();
    }

    public final void checkNotification(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The notification check uses the app-wide notifications switch rather than a runtime
        // permission.
        boolean enabled = notificationManagerCompat.areNotificationsEnabled();
        this.saveAuthority("notification_authority", enabled);
    }

    public final void reportTrack(Context context) {
        TrackJob trackJob = new TrackJob(context, "ULAutTrack");
        // Runs the checks off the calling thread; the date gate is applied inside the job, not
        // here.
        AppThreadUtils.postOnWorker(trackJob);
    }

    static {
        INSTANCE = new PermissionChecker2();
        DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    }
}
