/*
 * Worker task posted by PermissionChecker2.reportTrack. execute returns at once when the upload
 * date is today. Otherwise it runs the notification, location, contacts and phone-state checks in
 * order, then stores today's date. An exception in a check leaves the date unchanged, so the next
 * run retries.
 */
package app.messages;

import android.content.Context;

import app.task.priority.PriorityTask;
import app.settings.AppSettings;

import java.util.Date;

public final class TrackJob
        extends PriorityTask {
    public final Context context;

    public TrackJob(Context context, String name) {
        super(name, null, 2, null);
        this.context = context;
    }

    @Override
    public void execute() {
        boolean needsUpdate = PermissionChecker2.access$needsDateUpdate(PermissionChecker2.INSTANCE);
        if (!needsUpdate) {
            return;
        }
        PermissionChecker2.INSTANCE.checkNotification(this.context);
        PermissionChecker2.access$checkLocation(PermissionChecker2.INSTANCE, this.context);
        PermissionChecker2.access$checkContacts(PermissionChecker2.INSTANCE, this.context);
        PermissionChecker2.access$checkPhoneState(PermissionChecker2.INSTANCE, this.context);
        // Formatted with the same DATE_FORMAT that needsDateUpdate parses, so the stored value is
        // read back correctly.
        String today = PermissionChecker2.access$getDATE_FORMAT$p(PermissionChecker2.INSTANCE).format(new Date());
        AppSettings.setStringUploadedAuthorityDate(today);
    }
}
