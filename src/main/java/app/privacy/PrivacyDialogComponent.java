/*
 * Dagger component that fills in a PrivacyDialogFragment's dependencies. Its builder requires both
 * a DialogModule and DialogDependencies. The module supplies the presenter and the dialog type
 * through DoubleCheck providers, and the dependencies supply the hosting activity and the
 * PublishSubject used to report agreement. inject binds the presenter through ControllerBinder,
 * then writes the activity, subject and dialog type through PrivacyDialogFragmentInjector; the
 * fragment's getters throw if this has not run.
 */
package app.privacy;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.privacy.PrivacyPolicyBuilder.DialogComponent;
import app.privacy.PrivacyPolicyBuilder.DialogDependencies;
import app.privacy.PrivacyPolicyBuilder.DialogModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;

public final class PrivacyDialogComponent implements DialogComponent{
    
    public Provider<DialogType> provideDialogTypeProvider;
    
    public Provider<PrivacyPolicyPresenter> providePresenterProvider;

    /**
     * Kept because activity() and events() are read afresh on each injection instead of being
     * cached in providers.
     */
    public final DialogDependencies dialogDependencies;
    
    public PrivacyDialogComponent(DialogModule dialogModule, DialogDependencies dialogDependencies) {
        this.dialogDependencies = dialogDependencies;
        initialize(dialogModule, dialogDependencies);
    }

    public static PrivacyDialogComponentBuilder builder() {
        return new PrivacyDialogComponentBuilder();
    }

    /**
     * Providers are created once per component, so every fragment injected by the same component
     * shares one presenter and one DialogType.
     */
    public final void initialize(final DialogModule dialogModule, final DialogDependencies dialogDependencies) {
        this.providePresenterProvider = DoubleCheck.provider(PresenterProvider.create(dialogModule));
        this.provideDialogTypeProvider = DoubleCheck.provider(DialogTypeProvider.create(dialogModule));
    }

    @Override
    public void inject(PrivacyDialogFragment fragment) {
        injectPrivacyDialogFragment(fragment);
    }

    public final PrivacyDialogFragment injectPrivacyDialogFragment(final PrivacyDialogFragment instance) {
        // The activity and subject are checked because the dependency methods are declared
        // non-null. A null value fails here with NullPointerException rather than later inside the
        // fragment.
        ControllerBinder.bind(instance, providePresenterProvider.get());
        AppCompatActivity activity = dialogDependencies.activity();
        Preconditions.checkNotNull(
            activity,
            "Cannot return null from a non-@Nullable component method"
        );
        PrivacyDialogFragmentInjector.setActivity(instance, activity);
        PublishSubject<Unit> subject = dialogDependencies.events();
        Preconditions.checkNotNull(
            subject,
            "Cannot return null from a non-@Nullable component method"
        );
        PrivacyDialogFragmentInjector.setSubject(instance, subject);
        // This sets the fragment's original type. The fragment copies it into currentDialogType on
        // attach and changes only that copy.
        PrivacyDialogFragmentInjector.setDialogType(instance, provideDialogTypeProvider.get());
        return instance;
    }
    
    public static final class PrivacyDialogComponentBuilder {

        public DialogModule dialogModule;
        
        public DialogDependencies dialogDependencies;

        public PrivacyDialogComponentBuilder() {}

        public PrivacyDialogComponentBuilder setModule(DialogModule module) {
            this.dialogModule = Preconditions.checkNotNull(module);
            return this;
        }

        public PrivacyDialogComponentBuilder setDependencies(DialogDependencies dependencies) {
            this.dialogDependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either setter was skipped.
         */
        public DialogComponent build() {
            Preconditions.checkBuilderRequirement(this.dialogModule, DialogModule.class);
            Preconditions.checkBuilderRequirement(this.dialogDependencies, DialogDependencies.class);
            return new PrivacyDialogComponent(this.dialogModule, this.dialogDependencies);
        }
    }
}
