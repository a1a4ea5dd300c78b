/*
 * Tracking callback that fills an ItemInfo builder for a notification switch. It chooses the
 * status from the flag it was built with and always uses the notification setting category.
 */
package tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

final class SetNotificationStatus extends Lambda implements Function1 {
    private final boolean enabled;

    SetNotificationStatus(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        ActionType action;
        // For example, true records notification_on and false records notification_off.
        if (enabled) {
            action = ActionType.notification_on;
        } else {
            action = ActionType.notification_off;
        }
        builder.setStatus(action);
        builder.setCategory(TargetType2.notification_setting_type);
    }
}
