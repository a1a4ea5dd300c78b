/*
 * Dagger factory exposing the index controller as a ContentHost. get delegates to
 * provideController, which calls pageChangeListener on the module and throws a
 * NullPointerException with the non-@Nullable message if the result is null; a controller of the
 * wrong type fails earlier, at the cast.
 */
package app.index;

import app.index.builders.content.ContentHost;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndexModuleControllerFactory implements Factory<ContentHost> {
    public final IndexModule module;

    public IndexModuleControllerFactory(IndexModule indexModule) {
        this.module = indexModule;
    }

    public static ContentHost provideController(IndexModule indexModule) {
        ContentHost controller = indexModule.pageChangeListener();
        Preconditions.checkNotNull((Object) controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }

    public static IndexModuleControllerFactory create(IndexModule indexModule) {
        return new IndexModuleControllerFactory(indexModule);
    }

    @Override
    public ContentHost get() {
        return provideController(this.module);
    }
}
