package app.index;

import m.c.Factory;
import m.c.Preconditions;
import o.a.q0.PublishSubject;
import p.Unit;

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
        Preconditions.a((Object) providePrivacySubject, "Cannot return null from a non-@Nullable @Provides method");
        return providePrivacySubject;
    }

    @Override
    public PublishSubject<Unit> get() {
        return providePrivacySubject(this.module);
    }
}
