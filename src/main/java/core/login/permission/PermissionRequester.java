/*
 * Collects which of STARTUP_PERMISSIONS are not yet granted and records in StartupManager that the
 * step has run. It then either calls onDone at once or asks for the missing permissions and calls
 * onDone when the request answers. The activity passed in is both the context for the checks and
 * the host of the system dialog.
 */
package core.login.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionRequest;
import core.startup.StartupManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks once, at the first start of the index, for the runtime permissions the feeds need.
 */
public final class PermissionRequester {
    /**
     * Device state for the feed's device id, storage for the image cache and saved media.
     */
    public static final String[] STARTUP_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * onDone runs once the user has answered, or at once when nothing is missing. Returns true
     * when the system dialog was shown, so the caller can leave the answer time out of its
     * start-up timing.
     */
    public boolean request(final Function0<Unit> onDone) {
        // Only missing permissions are requested; for example, with storage granted and phone
        // state not, the dialog asks for phone state alone.
        List<String> missing = new ArrayList<>();
        for (String permission : STARTUP_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // This is recorded before the dialog, and even when nothing is missing, so the step counts
        // as done as soon as it is reached.
        StartupManager.INSTANCE.markPermissionAsked();
        if (missing.isEmpty()) {
            onDone.invoke();
            return false;
        }
        new PermissionRequest(activity).requestGranted(missing.toArray(new String[0]))
                .subscribe(granted -> onDone.invoke(), error -> onDone.invoke());
        return true;
    }
}
