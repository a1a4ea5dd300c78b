/*
 * Dagger factory that supplies the DialogType from DialogModule.dialogType() and fails with the
 * standard message if the module returns null. PrivacyDialogComponent wraps it in DoubleCheck, so
 * the module is asked once per component.
 */
package app.privacy;

import app.privacy.PrivacyPolicyBuilder.DialogModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogTypeProvider implements Factory<DialogType> {
    public final DialogModule module;

    public DialogTypeProvider(DialogModule module) {
        this.module = module;
    }

    @Override
    public DialogType get() {
        return provideDialogType(module);
    }

    public static DialogTypeProvider create(DialogModule module) {
        return new DialogTypeProvider(module);
    }

    public static DialogType provideDialogType(DialogModule instance) {
        return Preconditions.checkNotNull(instance.dialogType(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
