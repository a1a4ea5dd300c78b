/*
 * Adapts OverlayModule.provideConfig to Dagger's Factory, so every get() reads the tab bar overlay
 * config through the module and throws a NullPointerException if the module returns null. The
 * component memoizes it with DoubleCheck, so the store is read once per component.
 */
package app.index.builders.overlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tabbar.overlay.model.TabBarOverlayConfig;

public final class OverlayConfigFactory implements Factory<TabBarOverlayConfig> {

    private final OverlayModule module;

    public OverlayConfigFactory(OverlayModule module) {
        this.module = module;
    }

    public static OverlayConfigFactory create(OverlayModule module) {
        return new OverlayConfigFactory(module);
    }

    @Override
    public TabBarOverlayConfig get() {
        return provideConfigNonNull(module);
    }

    public static TabBarOverlayConfig provideConfigNonNull(OverlayModule instance) {
        return Preconditions.checkNotNull(
                instance.provideConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
