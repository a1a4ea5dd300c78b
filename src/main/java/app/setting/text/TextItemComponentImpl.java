/*
 * Injection wiring for a text row. The constructor keeps the dependency and builds a cached
 * presenter provider from the module. inject() then sets the presenter, the activity, the
 * theme-change subject and the click subject on the controller, in that order. Each dependency
 * value is null-checked and read fresh on every inject call.
 */
package app.setting.text;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.setting.main.item.SettingTextHolder;
import app.setting.text.TextItemBuilder.TextItemComponent;
import app.setting.text.TextItemBuilder.TextItemDependency;
import app.setting.text.TextItemBuilder.TextItemModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class TextItemComponentImpl implements TextItemComponent {
    public final TextItemDependency dependency;
    public Provider<SettingTextHolder> presenterProvider;

    public final void initialize(TextItemModule textItemModule, TextItemDependency textItemDependency) {
        // DoubleCheck caches the first holder, so controllers injected through one component share
        // it.
        this.presenterProvider = DoubleCheck.provider(TextItemPresenterFactory.create(textItemModule));
    }

    @Override // app.setting.text.TextItemBuilder.TextItemComponent
    public void inject(TextItemController textItemController) {
        injectController(textItemController);
    }

    /**
     * A null dependency value throws NullPointerException midway and leaves earlier fields set.
     * For example, a null click subject leaves the presenter, activity and switchSubject set but
     * clickSubject null.
     */
    public final TextItemController injectController(TextItemController textItemController) {
        ControllerBinder.injectPresenter(textItemController, this.presenterProvider.get());
        XhsActivity activity = this.dependency.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        TextItemControllerInjector.injectActivity(textItemController, activity);
        PublishSubject<Boolean> themeChanges = this.dependency.themeChanges();
        Preconditions.checkNotNull(themeChanges, "Cannot return null from a non-@Nullable component method");
        // The theme-change subject is stored in switchSubject.
        TextItemControllerInjector.injectSwitchSubject(textItemController, themeChanges);
        PublishSubject<String> clickSubject = this.dependency.clickSubject();
        Preconditions.checkNotNull(clickSubject, "Cannot return null from a non-@Nullable component method");
        // This must be set before the controller's onAttach, which subscribes this subject to the
        // presenter's clicks.
        TextItemControllerInjector.injectClickSubject(textItemController, clickSubject);
        return textItemController;
    }

    public static final class Builder {
        public TextItemDependency dependency;
        public TextItemModule module;

        public Builder setDependency(TextItemDependency textItemDependency) {
            // Null throws at once, before build() is reached.
            Preconditions.checkNotNull(textItemDependency);
            this.dependency = textItemDependency;
            return this;
        }

        public Builder setModule(TextItemModule textItemModule) {
            Preconditions.checkNotNull(textItemModule);
            this.module = textItemModule;
            return this;
        }

        public TextItemComponent build() {
            // A missing module or dependency throws IllegalStateException; the module is checked
            // first.
            Preconditions.checkBuilderRequirement(this.module, TextItemModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, TextItemDependency.class);
            return new TextItemComponentImpl(this.module, this.dependency);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public TextItemComponentImpl(TextItemModule textItemModule, TextItemDependency textItemDependency) {
        // The dependency is assigned before initialize, though initialize reads only the module.
        this.dependency = textItemDependency;
        initialize(textItemModule, textItemDependency);
    }
}
