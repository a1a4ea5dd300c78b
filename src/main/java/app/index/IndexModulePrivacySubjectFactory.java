/*
 * Dagger factory for the Unit PublishSubject, whose events carry no data beyond the fact that they
 * happened. get delegates to providePrivacySubject, which takes a new subject from IndexModule on
 * each call and throws a NullPointerException with the non-@Nullable message if it is null.
 */
package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class IndexModulePrivacySubjectFactory implements Factory<PublishSubject<Unit>> {
    public final IndexModule module;

    public IndexModulePrivacySubjectFactory(IndexModule indexModule) {
        this.module = indexModule;
    }

    public static IndexModulePrivacySubjectFactory create(IndexModule indexModule) {
        return new IndexModulePrivacySubjectFactory(indexModule);
    }

    public static PublishSubject<Unit> providePrivacySubject(IndexModule indexModule) {
        PublishSubject<Unit> providePrivacySubject = indexModule.providePrivacySubject();
        Preconditions.checkNotNull((Object) providePrivacySubject, "Cannot return null from a non-@Nullable @Provides method");
        return providePrivacySubject;
    }

    @Override
    public PublishSubject<Unit> get() {
        return providePrivacySubject(this.module);
    }
}
