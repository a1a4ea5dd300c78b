/*
 * Stateless Kotlin function, shared through INSTANCE, that marks an ItemInfo builder as a modal
 * being shown for the privacy policy target. PrivacyPolicyDialog2.trackView passes it as the
 * event.
 */
package app.privacy;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ModalShowConfigurator extends Lambda implements Function1 {
    public static final ModalShowConfigurator INSTANCE;

    public ModalShowConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull ItemInfo.Builder builder) {
        builder.setTargetType(TargetType2.privacy_policy);
        // Uses the same target type as TargetSelectConfigurator; only this action differs.
        builder.setAction(ActionType.modal_show);
    }

    static {
        ModalShowConfigurator instance = new ModalShowConfigurator();
        INSTANCE = instance;
    }
}
