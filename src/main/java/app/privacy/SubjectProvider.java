/*
 * Dagger factory that hands out the module's PublishSubject of Unit. Both get and provideSubject
 * read it from the same module, so every call returns that module's subject.
 */
package app.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;

public final class SubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Unit>> {
    public final PrivacyPolicyModule module;

    public SubjectProvider(PrivacyPolicyModule module) {
        this.module = module;
    }

    public static SubjectProvider create(PrivacyPolicyModule module) {
        return new SubjectProvider(module);
    }

    public static io.reactivex.subjects.PublishSubject<Unit> provideSubject(PrivacyPolicyModule instance) {
        io.reactivex.subjects.PublishSubject<Unit> subject = instance.getSubject();
        // A null subject throws here with the provider message instead of entering the graph.
        Preconditions.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method");
        return subject;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Unit> get() {
        return provideSubject(this.module);
    }
}
