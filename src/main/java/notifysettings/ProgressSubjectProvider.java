/*
 * Supplies the Boolean PublishSubject that carries loading-state values to the notification
 * settings controller, reading it from NotifySettingsModule.
 */
package notifysettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
    public final NotifySettingsBuilder.NotifySettingsModule dependencies;

    public ProgressSubjectProvider(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> get() {
        return provideProgressSubject(this.dependencies);
    }

    public static io.reactivex.subjects.PublishSubject<Boolean> provideProgressSubject(NotifySettingsBuilder.NotifySettingsModule instance) {
        // A null from the module throws a NullPointerException. Because the component caches this
        // through DoubleCheck, switchStream() and the controller's progressSubject are one shared
        // subject, so a value emitted through either reaches the controller's subscriber.
        io.reactivex.subjects.PublishSubject subject = (io.reactivex.subjects.PublishSubject) Preconditions.checkNotNull(instance.progressSubject(), "Cannot return null from a non-@Nullable @Provides method");
        return subject;
    }

    public static ProgressSubjectProvider create(NotifySettingsBuilder.NotifySettingsModule dependencies) {
        return new ProgressSubjectProvider(dependencies);
    }
}
