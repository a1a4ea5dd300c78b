/*
 * Supplies arrow presenters to the component. Get delegates to providePresenter, which calls the
 * module's presenter method and fails if that returns null. Each get builds a new presenter, so
 * the component wraps this factory in DoubleCheck to share one instance.
 */
package app.privacy.settings.arrow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArrowPresenterFactory implements Factory<ArrowPresenter> {
    public final ArrowBuilder.ArrowModule module;

    public ArrowPresenterFactory(ArrowBuilder.ArrowModule arrowModule) {
        this.module = arrowModule;
    }

    public static ArrowPresenterFactory create(ArrowBuilder.ArrowModule arrowModule) {
        return new ArrowPresenterFactory(arrowModule);
    }

    public static ArrowPresenter providePresenter(ArrowBuilder.ArrowModule arrowModule) {
        return (ArrowPresenter) Preconditions.checkNotNull(arrowModule.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrowPresenter get() {
        return providePresenter(this.module);
    }
}
