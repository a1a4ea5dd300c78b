/*
 * Dagger module built around one ContentOverlayView. provideBuilder makes a new
 * ContentOverlayPresenter on that view per call, and provideConfig reads the tab bar overlay
 * config through ConfigStoreProvider.
 */
package app.index.builders.overlay;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.xhs.index.v2.overlay.ContentOverlayView;

import app.config.ConfigStoreProvider;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;
import tabbar.overlay.model.TabBarOverlayConfig;

@Module
public final class OverlayModule  {

    private final ContentOverlayView view;

    public OverlayModule(ContentOverlayView view) {
        // The view must be non-null; Kotlin's check throws before it is stored.
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Provides
    public final ContentOverlayPresenter provideBuilder() {
        return new ContentOverlayPresenter(view);
    }

    @Provides
    public final TabBarOverlayConfig provideConfig() {
        TypeToken<TabBarOverlayConfig> token = new OverlayConfigType();
        // Passes the token's type so the store can produce a TabBarOverlayConfig, with a new
        // TabBarOverlayConfig as the third argument.
        return ConfigStoreProvider.get().get(
                "android_tabbar_overlay", token.getType(), new TabBarOverlayConfig());
    }

    /**
     * Subclassing TypeToken makes getType() report TabBarOverlayConfig for the store lookup.
     */
    private static final class OverlayConfigType extends TypeToken<TabBarOverlayConfig> {
    }

}
