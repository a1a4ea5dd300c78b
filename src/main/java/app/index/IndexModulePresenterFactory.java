/*
 * Dagger factory for IndexPresenter. get delegates to providePresenter, which has IndexModule
 * build a new presenter around the module's view on every call and throws a NullPointerException
 * with the non-@Nullable message if null comes back.
 */
package app.index;

import com.lorvodex.xhs.index.v2.IndexPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndexModulePresenterFactory implements Factory<IndexPresenter> {
    public final IndexModule module;

    public IndexModulePresenterFactory(IndexModule indexModule) {
        this.module = indexModule;
    }

    public static IndexModulePresenterFactory create(IndexModule indexModule) {
        return new IndexModulePresenterFactory(indexModule);
    }

    public static IndexPresenter providePresenter(IndexModule indexModule) {
        IndexPresenter presenter = indexModule.presenter();
        Preconditions.checkNotNull((Object) presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public IndexPresenter get() {
        return providePresenter(this.module);
    }
}
