/*
 * Provides the PublishSubject of Unit that StoreTopController fires when the activity is created.
 * The subject itself comes from the module's createPublishSubject.
 */
package app.store;

import io.reactivex.subjects.PublishSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

public final class RefreshSubjectProvider implements Factory<PublishSubject<Unit>> {
    public final StoreBuilder.StoreNewHolder module;

    public RefreshSubjectProvider(StoreBuilder.StoreNewHolder module) {
        this.module = module;
    }

    @Override
    public PublishSubject<Unit> get() {
        return provideRefreshSubject(module);
    }

    public static RefreshSubjectProvider create(StoreBuilder.StoreNewHolder module) {
        return new RefreshSubjectProvider(module);
    }

    /**
     * StoreTopComponent memoizes this factory, so every consumer of that component shares one
     * subject and sees the same signals. A null from the module throws here.
     */
    public static PublishSubject<Unit> provideRefreshSubject(StoreBuilder.StoreNewHolder instance) {
        return Preconditions.checkNotNull(instance.createPublishSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
