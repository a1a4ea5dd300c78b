/*
 * Turns runtime permission requests into Rx streams. requestEach defers to request(), which finds
 * or adds the headless PermissionFragment and answers granted and policy-revoked permissions at
 * once with Observable.just. Every other permission is parked in the fragment's pending map under
 * a PublishSubject, and all of them are asked for in one system call. The fragment's
 * onRequestPermissionsResult later removes each subject from that map and completes it with the
 * answer. requestGranted and requestResults buffer the per-permission stream into one list and
 * fold it, so they emit once, after every permission has answered.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the user for runtime permissions on behalf of a fragment or an activity and delivers the
 * answers as Rx streams. The system dialog is driven by a headless fragment added to the host, so
 * the answer reaches the stream even though the host itself does not handle
 * onRequestPermissionsResult. Permissions already granted are answered at once without asking; a
 * permission the device policy revoked is answered as denied. Subscribe on the main thread.
 */
public final class PermissionRequest {

    /**
     * Tag that permissionFragment looks up, so every PermissionRequest on the same FragmentManager
     * shares one headless fragment and its pending map.
     */
    static final String FRAGMENT_TAG = "app.permission.PermissionRequest";

    /**
     * The child manager for a fragment host, the support manager for an activity; the headless
     * fragment is added to it.
     */
    private final FragmentManager fragmentManager;

    public PermissionRequest(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public PermissionRequest(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * One value: whether every one of {@code permissions} is granted.
     */
    public Observable<Boolean> requestGranted(final String... permissions) {
        // buffer(n), with n the number of permissions, gathers every answer into one list, so one
        // Boolean is emitted. Example: CAMERA granted and RECORD_AUDIO denied give [true, false],
        // and the loop returns false at the second result.
        return requestEach(permissions).buffer(permissions.length).map(results -> {
            for (PermissionResult result : results) {
                if (!result.isGranted()) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * One result per permission, in the order given.
     */
    public Observable<PermissionResult> requestEach(final String... permissions) {
        // Checked when the method is called, not at subscription, so the caller gets the exception
        // before any stream exists.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("PermissionRequest needs at least one permission");
        }
        // defer postpones the fragment lookup, the permission checks and the system dialog until
        // subscription, and repeats them for each subscriber.
        return Observable.defer(() -> request(permissions));
    }

    /**
     * One result for all the permissions together: their names joined by ", ", granted when all
     * are, and with a rationale to show when any of them has one.
     */
    @SuppressWarnings("unchecked")
    public Observable<PermissionResult> requestResults(final String... permissions) {
        final Function<PermissionResult, String> name = PermissionNameMapper.INSTANCE;
        final BiConsumer<StringBuilder, String> joiner = PermissionJoiner.INSTANCE;
        final Predicate<PermissionResult> granted = PermissionGrantedFilter.INSTANCE;
        final Predicate<PermissionResult> rationale = PermissionRationaleFilter.INSTANCE;
        // As in requestGranted, the buffer turns the n answers into one list, so the three folds
        // below see every permission.
        return requestEach(permissions).buffer(permissions.length).map(results -> {
            // fromIterable over the buffered list is synchronous, so each blockingGet returns at
            // once instead of waiting.
            StringBuilder names = Observable.fromIterable(results).map(name)
                    .collectInto(new StringBuilder(), joiner)
                    .blockingGet();
            // Example: CAMERA granted and LOCATION denied with a rationale fold into one result
            // that is not granted, because all fails, but has a rationale, because any succeeds.
            return new PermissionResult(names.toString(),
                    Observable.fromIterable(results).all(granted).blockingGet(),
                    Observable.fromIterable(results).any(rationale).blockingGet());
        });
    }

    /**
     * Answers each permission in the order given: at once when no dialog is needed, otherwise
     * through the subject in the fragment's pending map.
     */
    private Observable<PermissionResult> request(String[] permissions) {
        PermissionFragment fragment = permissionFragment();
        // requireContext throws unless the fragment is attached to a host.
        Context context = fragment.requireContext();
        List<Observable<PermissionResult>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            // Granted is tested first, so only a permission that is not granted is checked for
            // revocation.
            if (isGranted(context, permission)) {
                answers.add(Observable.just(new PermissionResult(permission, true, false)));
            } else if (isRevoked(context, permission)) {
                // A permission revoked by policy is answered denied without a rationale and is
                // never put in a dialog.
                answers.add(Observable.just(new PermissionResult(permission, false, false)));
            } else {
                PublishSubject<PermissionResult> pending = fragment.pending.get(permission);
                // A permission already being asked for joins that dialog instead of opening another.
                if (pending == null) {
                    pending = PublishSubject.create();
                    fragment.pending.put(permission, pending);
                    // Only permissions with no pending subject go to toAsk, so each appears in at
                    // most one open dialog.
                    toAsk.add(permission);
                }
                answers.add(pending);
            }
        }
        // When every permission was answered at once or joined an open dialog, no new dialog is
        // opened.
        if (!toAsk.isEmpty()) {
            // One system request covers all new permissions; the fixed request code is how the
            // fragment tells these answers from others.
            fragment.requestPermissions(toAsk.toArray(new String[0]), PermissionFragment.REQUEST_CODE);
        }
        // concat subscribes to each answer in turn, so results keep the order of the permissions
        // argument. Example: [CAMERA granted, LOCATION asked] emits CAMERA at once and LOCATION
        // when the dialog closes.
        return Observable.concat(Observable.fromIterable(answers));
    }

    /**
     * Reuses a fragment an earlier request added, so answers pending across requests meet in one
     * map.
     */
    private PermissionFragment permissionFragment() {
        Fragment existing = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof PermissionFragment) {
            return (PermissionFragment) existing;
        }
        PermissionFragment fragment = new PermissionFragment();
        // commitNow adds the fragment synchronously, so the tag lookup finds it before request()
        // goes on.
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        return fragment;
    }

    private static boolean isGranted(Context context, String permission) {
        // Before Android 6.0 (M) permissions are granted at install, so every one counts as
        // granted without a check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isRevoked(Context context, String permission) {
        // isPermissionRevokedByPolicy exists only from M on; the version test comes first, so
        // older devices never call it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.getPackageManager().isPermissionRevokedByPolicy(permission, context.getPackageName());
    }

    /**
     * The headless fragment that asks the system and routes each answer to the stream waiting for
     * it. It is retained, so an answer that arrives after a configuration change still finds its
     * stream.
     */
    public static final class PermissionFragment extends Fragment {

        /**
         * Passed to requestPermissions; results with any other code are ignored.
         */
        static final int REQUEST_CODE = 42;

        /**
         * Maps a permission name to the subject its callers wait on. An entry lives from the
         * request to its answer, and while it exists later requests join it instead of asking
         * again.
         */
        final Map<String, PublishSubject<PermissionResult>> pending = new HashMap<>();

        public PermissionFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty array carries no names, so the names still pending are used and each is
            // answered below; with no grant results they are all denied.
            if (permissions.length == 0) {
                permissions = pending.keySet().toArray(new String[0]);
            }
            for (int i = 0; i < permissions.length; i++) {
                // remove both finds the subject and ends the pending entry, so an answer is
                // delivered once and a later request asks anew; a name with no entry is skipped.
                PublishSubject<PermissionResult> subject = pending.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                // An empty result (the dialog was interrupted) counts as denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                Activity activity = getActivity();
                // A rationale is asked for only when the permission is denied and the fragment
                // still has an activity.
                boolean rationale = !granted && activity != null
                        && shouldShowRequestPermissionRationale(permissions[i]);
                subject.onNext(new PermissionResult(permissions[i], granted, rationale));
                // Completing the subject lets concat move on to the next permission's answer.
                subject.onComplete();
            }
        }
    }
}
