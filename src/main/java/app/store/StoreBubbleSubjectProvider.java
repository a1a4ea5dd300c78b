/*
 * Provides the BehaviorSubject of StoreBubble values from the module's createBubbleSubject.
 * StoreTopComponent injects it into StoreTopController and also exposes it through
 * storeBubbleSubject and observeBubbleSubject.
 */
package app.store;

import com.lorvodex.matrix.v2.store.entities.StoreBubble;

import io.reactivex.subjects.BehaviorSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreBubbleSubjectProvider implements Factory<BehaviorSubject<StoreBubble>> {
    public final StoreBuilder.StoreNewHolder module;

    public StoreBubbleSubjectProvider(StoreBuilder.StoreNewHolder module) {
        this.module = module;
    }

    @Override
    public BehaviorSubject<StoreBubble> get() {
        return provideStoreBubbleSubject(module);
    }

    public static StoreBubbleSubjectProvider create(StoreBuilder.StoreNewHolder module) {
        return new StoreBubbleSubjectProvider(module);
    }

    /**
     * A BehaviorSubject replays its latest item to new subscribers, so anyone sharing this
     * instance can subscribe after a value was posted and still receive it. A null from the module
     * throws.
     */
    public static BehaviorSubject<StoreBubble> provideStoreBubbleSubject(StoreBuilder.StoreNewHolder instance) {
        return Preconditions.checkNotNull(instance.createBubbleSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
