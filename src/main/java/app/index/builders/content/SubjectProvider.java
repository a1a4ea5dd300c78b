/*
 * Dagger factory supplying the StoreTopBarState BehaviorSubject that
 * ContentModule.provideTopBarSubject returns. Each get() goes through the static provideSubject,
 * so the module method is invoked on every request.
 */
package app.index.builders.content;

import static dagger.internal.Preconditions.checkNotNull;

import app.storefeed.entities.StoreTopBarState;

import dagger.internal.Factory;

public final class SubjectProvider implements Factory<io.reactivex.subjects.BehaviorSubject<StoreTopBarState>> {

    public final ContentModule component;

    public SubjectProvider(ContentModule component) {
        this.component = component;
    }

    public static SubjectProvider create(ContentModule component) {
        return new SubjectProvider(component);
    }

    public static io.reactivex.subjects.BehaviorSubject<StoreTopBarState> provideSubject(ContentModule component) {
        // A null from the module is rejected here with NullPointerException, so consumers can
        // subscribe to the subject without checking for null.
        return checkNotNull(component.provideTopBarSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<StoreTopBarState> get() {
        return provideSubject(component);
    }
}
