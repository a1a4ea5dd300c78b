/*
 * Assembles the about settings item. build makes a new binder and controller, gives both to the
 * presenter module, builds the Dagger component with the parent dependency, and wraps all three in
 * an AboutLinker. The component later injects the presenter and the dependency's activity into
 * that controller.
 */
package about.item.settings;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.about.item.AboutItemBinder;

import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

public final class AboutSettingsBuilder extends BaseModuleBuilder<AboutItemBinder, AboutLinker, AboutSettingsBuilder.AboutDependency> {

    public AboutSettingsBuilder(AboutDependency dependency) {
        super(dependency);
    }

    @Override
    public AboutItemBinder createBinder() {
        return new AboutItemBinder();
    }

    public final AboutLinker build() {
        AboutItemBinder binder = createBinder();
        AboutController controller = new AboutController();
        AboutComponent component = DaggerAboutComponent.builder()
                .dependency(getDependency())
                .presenterModule(new AboutPresenterModule(binder, controller))
                .build();
        return new AboutLinker(binder, controller, component);
    }

    public static final class AboutPresenterModule extends BaseModuleBuilderModule<AboutItemBinder, AboutController> {

        public AboutPresenterModule(AboutItemBinder binder, AboutController controller) {
            super(binder, controller);
        }

        /**
         * Makes a new presenter over the module's binder on each call; the component's DoubleCheck
         * keeps only the first one.
         */
        public final AboutPresenter presenter() {
            return new AboutPresenter(getBinder());
        }
    }

    public interface AboutComponent extends BaseComponent<AboutController> {
    }

    public interface AboutDependency {
        /**
         * Supplies the activity that the component injects into AboutController; it must not
         * return null.
         */
        XhsActivity activity();
    }
}
