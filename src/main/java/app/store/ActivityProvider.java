/*
 * Supplies the hosting activity to dependency injection by asking the StoreNewHolder module for it
 * on each get. StoreTopComponent wraps this factory so the module is asked only once per
 * component.
 */
package app.store;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final StoreBuilder.StoreNewHolder module;

    public ActivityProvider(StoreBuilder.StoreNewHolder module) {
        this.module = module;
    }

    @Override
    public XhsActivity get() {
        return provideActivity(module);
    }

    public static ActivityProvider create(StoreBuilder.StoreNewHolder module) {
        return new ActivityProvider(module);
    }

    /**
     * If the module returns null, this throws a NullPointerException with the given message, so
     * callers never receive a null activity.
     */
    public static XhsActivity provideActivity(StoreBuilder.StoreNewHolder instance) {
        return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
