/*
 * Fills an ItemInfo builder with the logout target category and with the ActionType captured at
 * construction. The untyped invoke casts its argument, delegates to the typed invoke and returns
 * Unit.
 */
package app.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class LogoutTargetAction extends Lambda implements Function1 {
    public final ActionType $action;

    public LogoutTargetAction(ActionType actionType) {
        super(1);
        this.$action = actionType;
    }

    @Override
    public Object invoke(Object o) {
        // A ClassCastException is thrown here if the argument is anything other than an
        // ItemInfo.Builder.
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder builder) {
        builder.setCategory(TargetType2.logout_target);
        builder.setStatus(this.$action);
    }
}
