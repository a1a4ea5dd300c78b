/*
 * Supplies switch presenters to the component. Get delegates to providePresenter, which calls the
 * module's presenter method and fails with the shown message if that returns null. A new presenter
 * is made on each get, so SwitchComponentImpl wraps this factory in DoubleCheck to share one.
 */
package app.privacy.settings.toggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchPresenterFactory implements Factory<SwitchPresenter> {
    public final SwitchBuilder.SwitchModule module;

    public SwitchPresenterFactory(SwitchBuilder.SwitchModule switchModule) {
        this.module = switchModule;
    }

    public static SwitchPresenterFactory create(SwitchBuilder.SwitchModule switchModule) {
        return new SwitchPresenterFactory(switchModule);
    }

    public static SwitchPresenter providePresenter(SwitchBuilder.SwitchModule switchModule) {
        return (SwitchPresenter) Preconditions.checkNotNull(switchModule.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SwitchPresenter get() {
        return providePresenter(this.module);
    }
}
