/*
 * Singleton callback that records permission tracking and then posts a PermissionEvent on RxBus.
 * IndexController hands it to PermissionRequester, and performs the same two steps itself when the
 * permission prompt is skipped.
 */
package app.index;

import core.events.PermissionEvent;
import core.user.permission.PermissionTracker;
import app.eventbus.RxBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionEventAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        PermissionTracker.INSTANCE.trackPermission();
        RxBus.INSTANCE.post(new PermissionEvent());
    }

    public PermissionEventAction() {
        super(0);
    }

    static {
        INSTANCE = new PermissionEventAction();
    }

    public static final PermissionEventAction INSTANCE;
}
