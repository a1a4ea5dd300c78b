/*
 * Dagger factory for the Integer BehaviorSubject. get calls the static provideBehaviorSubject,
 * which asks IndexModule for a subject and rejects null with a NullPointerException. Because the
 * module creates a new subject on each call, every get returns a distinct subject unless the graph
 * caches the result.
 */
package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class IndexModuleBehaviorSubjectFactory implements Factory<BehaviorSubject<Integer>> {
    public final IndexModule module;

    public IndexModuleBehaviorSubjectFactory(IndexModule indexModule) {
        this.module = indexModule;
    }

    public static IndexModuleBehaviorSubjectFactory create(IndexModule indexModule) {
        return new IndexModuleBehaviorSubjectFactory(indexModule);
    }

    public static BehaviorSubject<Integer> provideBehaviorSubject(IndexModule indexModule) {
        BehaviorSubject<Integer> provideBehaviorSubject = indexModule.provideBehaviorSubject();
        Preconditions.checkNotNull((Object) provideBehaviorSubject, "Cannot return null from a non-@Nullable @Provides method");
        return provideBehaviorSubject;
    }

    @Override
    public BehaviorSubject<Integer> get() {
        return provideBehaviorSubject(this.module);
    }
}
