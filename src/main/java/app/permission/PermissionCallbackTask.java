/*
 * Runnable that requests permissions through a PermissionRequest and turns each Boolean the
 * request emits into a callback: action when true, onDenied when false.
 * PermissionUtils2.requestPermissions builds it and posts it through ThreadUtils.
 */
package app.permission;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallbackTask implements Runnable {
    public final PermissionRequest request;
    public final String[] permissions;
    public final Function0<Unit> action;
    public final Function0<Unit> onDenied;

    public PermissionCallbackTask(
        PermissionRequest request,
        String[] permissions,
        Function0<Unit> action,
        Function0<Unit> onDenied) {
        this.request = request;
        this.permissions = permissions;
        this.action = action;
        this.onDenied = onDenied;
    }

    @Override
    public final void run() {
        // The copy gives requestGranted its own varargs array rather than the caller's.
        Observable observable = request.requestGranted(
            Arrays.copyOf(permissions, permissions.length));
        // UNBOUND ties the subscription to no lifecycle, so it lasts until the stream itself ends.
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "ScopeProvider.UNBOUND");
        Object proxy = observable.as(AutoDispose.autoDisposable(scopeProvider));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");

        ((ObservableSubscribeProxy) proxy).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean granted) {
                Intrinsics.checkExpressionValueIsNotNull(granted, "granted");

                if (granted) {
                    action.invoke();
                    return;
                }

                // onDenied is optional; when it is null a denial does nothing. Stream errors go to
                // SingleRequestErrorIgnorer, so neither callback runs for them.
                if (onDenied != null) {
                    Unit unit = onDenied.invoke();
                }
            }
        }, SingleRequestErrorIgnorer.INSTANCE);
    }
}
