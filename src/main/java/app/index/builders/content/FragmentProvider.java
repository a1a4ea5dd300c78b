/*
 * Dagger factory that hands out the Fragment from ContentModule.provideProfileFragment. Each get()
 * goes through the static provideFragment, so the module method is called on every request.
 */
package app.index.builders.content;

import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

public final class FragmentProvider implements Factory<Fragment> {

    public final ContentModule component;

    public FragmentProvider(ContentModule component) {
        this.component = component;
    }

    public static FragmentProvider create(ContentModule component) {
        return new FragmentProvider(component);
    }

    public static Fragment provideFragment(ContentModule component) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the injection site.
        return checkNotNull(component.provideProfileFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Fragment get() {
        return provideFragment(component);
    }
}
