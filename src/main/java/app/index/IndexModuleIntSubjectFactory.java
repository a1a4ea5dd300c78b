/*
 * Dagger factory for the Integer PublishSubject. get delegates to provideIntSubject, which takes a
 * newly created subject from IndexModule and throws a NullPointerException with the non-@Nullable
 * message if null comes back. Values sent before a consumer subscribes are not replayed to it.
 */
package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class IndexModuleIntSubjectFactory implements Factory<PublishSubject<Integer>> {
    public final IndexModule module;

    public IndexModuleIntSubjectFactory(IndexModule indexModule) {
        this.module = indexModule;
    }

    public static IndexModuleIntSubjectFactory create(IndexModule indexModule) {
        return new IndexModuleIntSubjectFactory(indexModule);
    }

    public static PublishSubject<Integer> provideIntSubject(IndexModule indexModule) {
        PublishSubject<Integer> provideIntSubject = indexModule.provideIntSubject();
        Preconditions.checkNotNull((Object) provideIntSubject, "Cannot return null from a non-@Nullable @Provides method");
        return provideIntSubject;
    }

    @Override
    public PublishSubject<Integer> get() {
        return provideIntSubject(this.module);
    }
}
