/*
 * Fills a StatusInfo builder with the user's choice and the dialog type, as a Kotlin one-argument
 * function that the tracking builder can apply.
 */
package app.privacy;

import app.proto.model.StatusInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class AgreeStatusConfigurator extends Lambda implements Function1 {
    public final boolean agree;
    public final DialogType dialogType;

    public AgreeStatusConfigurator(boolean agree, DialogType dialogType) {
        super(1);
        this.agree = agree;
        this.dialogType = dialogType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((StatusInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull StatusInfo.Builder builder) {
        // The boolean becomes the literal "agree" or "disagree"; for example, false gives
        // "disagree".
        builder.setStatus(agree ? "agree" : "disagree");
        builder.setType(dialogType.toString());
    }
}
