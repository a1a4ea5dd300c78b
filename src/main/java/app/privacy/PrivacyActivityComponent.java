/*
 * Dagger component for the activity side of the privacy flow. It exposes the hosting
 * AppCompatActivity and a PublishSubject of Unit, both built from PrivacyPolicyModule through
 * ActivityProvider and SubjectProvider. Each provider is wrapped in DoubleCheck, so repeated calls
 * to activity() or events() return the same instance. The nested builder must receive a module
 * before build.
 */
package app.privacy;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;

public final class PrivacyActivityComponent implements PrivacyPolicyComponent{

    public Provider<AppCompatActivity> provideActivityProvider;
    
    public Provider<PublishSubject<Unit>> provideSubjectProvider;

    public PrivacyActivityComponent(PrivacyPolicyModule privacyPolicyModule) {
        initialize(privacyPolicyModule);
    }

    public static PrivacyActivityComponentBuilder builder() {
        return new PrivacyActivityComponentBuilder();
    }

    @Override
    public PublishSubject<Unit> events() {
        return provideSubjectProvider.get();
    }

    public final void initialize(final PrivacyPolicyModule privacyPolicyModule) {
        // DoubleCheck creates each value on the first get() and returns that cached value
        // afterwards.
        this.provideActivityProvider = DoubleCheck.provider(ActivityProvider.create(privacyPolicyModule));
        this.provideSubjectProvider = DoubleCheck.provider(SubjectProvider.create(privacyPolicyModule));
    }

    @Override
    public AppCompatActivity activity() {
        return provideActivityProvider.get();
    }



    public static final class PrivacyActivityComponentBuilder {

        public PrivacyPolicyModule privacyPolicyModule;

        public PrivacyActivityComponentBuilder() {}

        public PrivacyActivityComponentBuilder setModule(PrivacyPolicyModule module) {
            // Passing null here throws immediately rather than at build time.
            this.privacyPolicyModule = Preconditions.checkNotNull(module);
            return this;
        }

        public PrivacyPolicyComponent build() {
            // Throws IllegalStateException if setModule was never called.
            Preconditions.checkBuilderRequirement(this.privacyPolicyModule, PrivacyPolicyModule.class);
            return new PrivacyActivityComponent(this.privacyPolicyModule);
        }
    }
}
