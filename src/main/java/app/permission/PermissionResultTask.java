/*
 * Runnable that subscribes to requestResults for a copy of the permission array and passes each
 * emitted PermissionResult to action. PermissionUtils2.requestPermissionsForResults builds it and
 * posts it.
 */
package app.permission;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultTask implements Runnable {
    public final PermissionRequest request;
    public final String[] permissions;
    public final Function1<? super PermissionResult, Unit> action;

    public PermissionResultTask(
        PermissionRequest request,
        String[] permissions,
        Function1<? super PermissionResult, Unit> action) {
        this.request = request;
        this.permissions = permissions;
        this.action = action;
    }

    @Override
    public final void run() {
        // The copy gives requestResults its own varargs array rather than the caller's.
        Observable observable = request.requestResults(
            Arrays.copyOf(permissions, permissions.length));
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "ScopeProvider.UNBOUND");
        // With ScopeProvider.UNBOUND nothing disposes the subscription early; it ends when the
        // stream does.
        Object proxy = observable.as(AutoDispose.autoDisposable(scopeProvider));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");

        ((ObservableSubscribeProxy) proxy).subscribe(new Consumer<PermissionResult>() {
            @Override
            public final void accept(PermissionResult it) {
                // Called once per emitted result; stream errors are handed to
                // ListRequestErrorIgnorer and never reach action.
                action.invoke(it);
            }
        }, ListRequestErrorIgnorer.INSTANCE);
    }
}
