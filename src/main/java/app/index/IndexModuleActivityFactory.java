/*
 * Dagger factory that hands out the activity held by IndexModule. get delegates to the static
 * provideActivity, which reads module.activity() and throws a NullPointerException carrying the
 * non-@Nullable message if the result is null, so a missing activity fails at injection time.
 */
package app.index;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndexModuleActivityFactory implements Factory<XhsActivity> {
    public final IndexModule module;

    public IndexModuleActivityFactory(IndexModule indexModule) {
        this.module = indexModule;
    }

    public static XhsActivity provideActivity(IndexModule indexModule) {
        XhsActivity activity = indexModule.activity();
        Preconditions.checkNotNull((Object) activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public static IndexModuleActivityFactory create(IndexModule indexModule) {
        return new IndexModuleActivityFactory(indexModule);
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.module);
    }
}
