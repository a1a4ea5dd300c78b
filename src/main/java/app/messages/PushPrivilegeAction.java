/*
 * Tracker item callback that sets the ItemInfo builder's status to os_privilege_push_on or
 * os_privilege_push_off, according to the captured flag. saveAuthority creates one per
 * notification check, passing the result of areNotificationsEnabled. The untyped invoke casts and
 * returns Unit.
 */
package app.messages;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PushPrivilegeAction
        extends Lambda
        implements Function1 {
    public final boolean enabled;

    public PushPrivilegeAction(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object object) {
        invoke((ItemInfo.Builder) object);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder builder) {
        ActionType actionType = this.enabled ? ActionType.os_privilege_push_on : ActionType.os_privilege_push_off;
        builder.setStatus(actionType);
    }
}
