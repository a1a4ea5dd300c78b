package app.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;

public final class SubjectProvider implements Factory<o.a.q0.c<Unit>> {
    public final PrivacyPolicyModule module;

    public SubjectProvider(PrivacyPolicyModule module) {
        this.module = module;
    }

    public static SubjectProvider create(PrivacyPolicyModule module) {
        return new SubjectProvider(module);
    }

    /**
     * A null subject in the module throws here instead of reaching whoever injects it.
     */
    public static o.a.q0.c<Unit> provideSubject(PrivacyPolicyModule instance) {
        o.a.q0.c<Unit> subject = instance.getSubject();
        Preconditions.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method");
        return subject;
    }

    @Override
    public o.a.q0.c<Unit> get() {
        return provideSubject(this.module);
    }
}
