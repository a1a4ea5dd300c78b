/*
 * Entry points for checking and requesting runtime permissions from an untyped target. asRequest
 * turns an added Fragment or a live FragmentActivity into a PermissionRequest; each request method
 * then posts a task through ThreadUtils that subscribes and calls back, or, when asRequest yields
 * null, calls back at once on the caller's thread. isPermissionGranted instead needs the target
 * itself to be a Context.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.ThreadUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtils2 {
    /**
     * requestPermissionsForResults and requestPermissionsEach are instance methods, so callers
     * reach them through this INSTANCE.
     */
    public static final PermissionUtils2 INSTANCE = new PermissionUtils2();

    /**
     * Wraps an added Fragment or a live FragmentActivity; returns null for anything else.
     */
    public static PermissionRequest asRequest(Object target) {
        PermissionRequest request;
        // A plain Activity that is not a FragmentActivity, a detached Fragment, or an activity
        // that is finishing or destroyed all give null.
        if (target instanceof Fragment) {
            request = !((Fragment)target).isAdded() ? (PermissionRequest)null : (new PermissionRequest((Fragment)target));
        } else {
            request = target instanceof FragmentActivity &&
                !((Activity)target).isFinishing() ?
                (((Activity)target).isDestroyed() ?
                    (PermissionRequest)null :
                    (new PermissionRequest((FragmentActivity)target))) :
                (PermissionRequest)null;
        }
        return request;
    }

    /**
     * Request Permissions
     *
     * 申请权限，成功的话执行回调 {@code action}，失败则回调 {@code onDenied}。
     * 无法申请时直接执行 {@code action}。
     */
    public static void requestPermissions(
        Object asContext,
        String[] permission,
        Function0<Unit> action,
        Function0<Unit> onDenied) {
        Intrinsics.checkParameterIsNotNull(asContext, "asContext");
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        Intrinsics.checkParameterIsNotNull(action, "action");

        // onDenied is not null-checked here; the task treats null as having no denial callback.
        final PermissionRequest request = asRequest(asContext);

        if (request != null) {
            ThreadUtils.post(new PermissionCallbackTask(
                request,
                permission,
                action,
                onDenied));
        } else {
            // With no request possible, action runs synchronously here as if granted, and onDenied
            // is never called.
            action.invoke();
        }
    }

    /**
     * Requests the permissions and passes each {@link PermissionResult} to {@code action};
     * passes null when no request can be made.
     */
    public final void requestPermissionsForResults(
        Object asContext,
        String[] permissions,
        Function1<? super PermissionResult, Unit> action) {
        Intrinsics.checkParameterIsNotNull(asContext, "asContext");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(action, "action");

        final PermissionRequest request = asRequest(asContext);

        if (request != null) {
            ThreadUtils.post(new PermissionResultTask(
                request,
                permissions,
                action));
        } else {
            // action must accept null, which signals that no request could be made.
            action.invoke(null);
        }
    }

    /**
     * Returns whether {@code asContext} is a Context that holds the given permission.
     */
    public static boolean isPermissionGranted(
        Object asContext,
        String permission) {
        Intrinsics.checkParameterIsNotNull(asContext, "asContext");
        Intrinsics.checkParameterIsNotNull(permission, "permission");

        // A Fragment is not a Context, so passing one returns false even when the permission is
        // held.
        Context it = (asContext instanceof Context) ? (Context)asContext : null;
        return (it != null) &&
            (PermissionChecker.checkSelfPermission(it, permission)
                == PermissionChecker.PERMISSION_GRANTED);
    }

    /**
     * Requests the permissions one by one and passes each {@link PermissionResult} to
     * {@code action}; passes null when no request can be made.
     */
    public final void requestPermissionsEach(
        Object asContext,
        String[] permissions,
        Function1<? super PermissionResult, Unit> action) {
        Intrinsics.checkParameterIsNotNull(asContext, "asContext");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(action, "action");

        final PermissionRequest request = asRequest(asContext);

        if (request != null) {
            ThreadUtils.post(new PermissionStreamTask(
                request,
                permissions,
                action));
        } else {
            // As in requestPermissionsForResults, a null argument tells action that no request was
            // made.
            action.invoke(null);
        }
    }
}
