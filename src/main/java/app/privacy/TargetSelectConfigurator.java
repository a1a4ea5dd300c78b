/*
 * Stateless Kotlin function, shared through INSTANCE, that tags an ItemInfo builder as a
 * privacy-policy target with the target_select_one action. PrivacyPolicyDialog2.trackAction uses
 * it as the event for the user's choice.
 */
package app.privacy;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class TargetSelectConfigurator extends Lambda implements Function1 {
    public static final TargetSelectConfigurator INSTANCE;

    public TargetSelectConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull ItemInfo.Builder builder) {
        builder.setTargetType(TargetType2.privacy_policy);
        // This action is the only difference from ModalShowConfigurator.
        builder.setAction(ActionType.target_select_one);
    }

    static {
        TargetSelectConfigurator instance = new TargetSelectConfigurator();
        INSTANCE = instance;
    }
}
