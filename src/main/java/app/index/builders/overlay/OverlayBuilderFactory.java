/*
 * Adapts OverlayModule.provideBuilder to Dagger's Factory. Each get() builds a
 * ContentOverlayPresenter, and a null from the module throws a NullPointerException with a fixed
 * message. OverlayComponentImpl wraps this factory in DoubleCheck, so it runs at most once per
 * component.
 */
package app.index.builders.overlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OverlayBuilderFactory implements Factory<ContentOverlayPresenter> {

    private final OverlayModule module;

    public OverlayBuilderFactory(OverlayModule module) {
        this.module = module;
    }

    public static OverlayBuilderFactory create(OverlayModule module) {
        return new OverlayBuilderFactory(module);
    }

    @Override
    public ContentOverlayPresenter get() {
        return provideBuilderNonNull(module);
    }

    public static ContentOverlayPresenter provideBuilderNonNull(OverlayModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
