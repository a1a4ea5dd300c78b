/*
 * Dagger component for the personalization setting screen. A Builder collects the scope module and
 * the dependency, and build checks that both are present before constructing the component. Its
 * initialize wraps a presenter factory and an activity factory in DoubleCheck, so each value is
 * created once per component. inject then writes the cached presenter and activity into a
 * PersonalizationController, so the component must be built before inject is called.
 */
package app.setting.personalization;

import app.framework.ControllerBinder;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationComponentImpl implements PersonalizationSettingBuilder.PersonalizationSettingComponent {
    public Provider<XhsActivity> activityProvider;
    public Provider<PersonalizationPresenter> presenterProvider;

    public PersonalizationComponentImpl(PersonalizationSettingBuilder.PersonalizationSettingScope scope, PersonalizationSettingBuilder.PersonalizationSettingDependency dependency) {
        initialize(scope, dependency);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public PersonalizationSettingBuilder.PersonalizationSettingDependency dependency;
        public PersonalizationSettingBuilder.PersonalizationSettingScope module;

        public Builder() {
        }

        public Builder setModule(PersonalizationSettingBuilder.PersonalizationSettingScope scope) {
            // Null is rejected here with a NullPointerException, before build ever runs.
            Preconditions.checkNotNull(scope);
            this.module = scope;
            return this;
        }

        public Builder setDependency(PersonalizationSettingBuilder.PersonalizationSettingDependency personalizationSettingDependency) {
            Preconditions.checkNotNull(personalizationSettingDependency);
            this.dependency = personalizationSettingDependency;
            return this;
        }

        public PersonalizationSettingBuilder.PersonalizationSettingComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class, so
            // calling build without setModule or setDependency fails here.
            Preconditions.checkBuilderRequirement(this.module, PersonalizationSettingBuilder.PersonalizationSettingScope.class);
            Preconditions.checkBuilderRequirement(this.dependency, PersonalizationSettingBuilder.PersonalizationSettingDependency.class);
            return new PersonalizationComponentImpl(this.module, this.dependency);
        }
    }

    public final void initialize(PersonalizationSettingBuilder.PersonalizationSettingScope scope, PersonalizationSettingBuilder.PersonalizationSettingDependency dependency) {
        // DoubleCheck memoizes the first get result, so repeated injections from one component
        // share one presenter and one activity.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterProvider.create(scope));
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(scope));
    }

    @Override
    public void inject(PersonalizationController personalizationSettingController) {
        injectMembers(personalizationSettingController);
    }

    public final PersonalizationController injectMembers(PersonalizationController personalizationSettingController) {
        // The presenter goes in through ControllerBinder and the activity through
        // ControllerMembersInjector; both calls return the same instances on every injection.
        ControllerBinder.injectPresenter(personalizationSettingController, this.presenterProvider.get());
        ControllerMembersInjector.setActivity(personalizationSettingController, this.activityProvider.get());
        return personalizationSettingController;
    }
}
