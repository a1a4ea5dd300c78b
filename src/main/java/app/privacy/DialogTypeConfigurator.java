/*
 * Kotlin one-argument function that writes only the dialog type into a StatusInfo builder, for the
 * case where the dialog is shown and no choice exists yet.
 */
package app.privacy;

import app.proto.model.StatusInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class DialogTypeConfigurator extends Lambda implements Function1 {
    public final DialogType dialogType;

    public DialogTypeConfigurator(DialogType dialogType) {
        super(1);
        this.dialogType = dialogType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((StatusInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull StatusInfo.Builder builder) {
        // The type is stored as the enum's toString text.
        builder.setType(dialogType.toString());
    }
}
