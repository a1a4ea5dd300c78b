package notifysettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that asks the module for progressSubject on every get(). The component's
 * DoubleCheck wrapper makes that happen only once.
 */
public final class ProgressSubjectProvider implements Factory<o.a.q0.c<Boolean>> {
    public final NotifySettingsBuilder.NotifySettingsModule dependencies;

    public ProgressSubjectProvider(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public o.a.q0.c<Boolean> get() {
        return provideProgressSubject(this.dependencies);
    }

    public static o.a.q0.c<Boolean> provideProgressSubject(NotifySettingsBuilder.NotifySettingsModule instance) {
        // A null progressSubject from the module throws NullPointerException here rather than
        // reaching the controller.
        o.a.q0.c subject = (o.a.q0.c) Preconditions.checkNotNull(instance.progressSubject(), "Cannot return null from a non-@Nullable @Provides method");
        return subject;
    }

    public static ProgressSubjectProvider create(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        return new ProgressSubjectProvider(dependencies);
    }
}
