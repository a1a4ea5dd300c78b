/*
 * Provides the BehaviorSubject of StoreTopBarState from the module's createPageSubject.
 * StoreTopController observes this stream to restyle the top bar.
 */
package app.store;

import app.storefeed.entities.StoreTopBarState;

import io.reactivex.subjects.BehaviorSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateStoreTopUiSubjectProvider implements Factory<BehaviorSubject<StoreTopBarState>> {
    public final StoreBuilder.StoreNewHolder module;

    public UpdateStoreTopUiSubjectProvider(StoreBuilder.StoreNewHolder module) {
        this.module = module;
    }

    @Override
    public BehaviorSubject<StoreTopBarState> get() {
        return provideUpdateStoreTopUiSubject(module);
    }

    public static UpdateStoreTopUiSubjectProvider create(StoreBuilder.StoreNewHolder module) {
        return new UpdateStoreTopUiSubjectProvider(module);
    }

    /**
     * StoreTopComponent memoizes this factory, so whoever posts states and the controller that
     * applies them share one subject. A null from the module throws here.
     */
    public static BehaviorSubject<StoreTopBarState> provideUpdateStoreTopUiSubject(StoreBuilder.StoreNewHolder instance) {
        return Preconditions.checkNotNull(instance.createPageSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
