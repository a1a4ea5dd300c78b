/*
 * Dagger factory for the XhsFragment built by ContentModule.provideTrendFragment. get() and the
 * static provideFragment share one path, so both callers get the same null check.
 */
package app.index.builders.content;

import static dagger.internal.Preconditions.checkNotNull;

import com.lorvodex.foundation.framework.v2.XhsFragment;

import dagger.internal.Factory;

public final class XhsFragmentProvider implements Factory<XhsFragment> {

    public final ContentModule component;

    public XhsFragmentProvider(ContentModule component) {
        this.component = component;
    }

    public static XhsFragmentProvider create(ContentModule component) {
        return new XhsFragmentProvider(component);
    }

    public static XhsFragment provideFragment(ContentModule component) {
        // Fails fast with NullPointerException when the module returns null for the trend
        // fragment.
        return checkNotNull(component.provideTrendFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public XhsFragment get() {
        return provideFragment(component);
    }
}
