/*
 * Assembles one arrow row of the privacy settings list. Build creates a fresh item binder and
 * controller, wires them into a component together with the caller's dependency, and returns a
 * router that holds all three. The nested module hands the binder to the presenter. The dependency
 * interface is where the outer screen supplies the activity the controller needs for navigation.
 */
package app.privacy.settings.arrow;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.privacy.item.arrow.PrivacySettingsArrowItemBinder;

import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowBuilder extends BaseModuleBuilder<PrivacySettingsArrowItemBinder, ArrowRouter, ArrowBuilder.ArrowDependency> {

    public static final class ArrowModule extends BaseModuleBuilderModule<PrivacySettingsArrowItemBinder, ArrowController> {
        /**
         * Makes a new presenter around the module's binder on each call; the component caches the
         * first one, so a single instance is shared.
         */
        public final ArrowPresenter presenter() {
            return new ArrowPresenter((PrivacySettingsArrowItemBinder) getBinder());
        }

        public ArrowModule(PrivacySettingsArrowItemBinder privacySettingsArrowItemBinder, ArrowController arrowController) {
            super(privacySettingsArrowItemBinder, arrowController);
            Intrinsics.checkParameterIsNotNull(privacySettingsArrowItemBinder, "binder");
            Intrinsics.checkParameterIsNotNull(arrowController, "controller");
        }
    }

    public interface ArrowComponent extends BaseComponent<ArrowController> {
    }

    public interface ArrowDependency {
        XhsActivity activity();
    }

    public ArrowRouter build() {
        PrivacySettingsArrowItemBinder binder = createBinder();
        ArrowController arrowController = new ArrowController();
        // The module gets the same binder and controller that go to the router, so the injected
        // presenter reads clicks from the very binder the router holds.
        ArrowComponent component = ArrowComponentImpl.builder().setDependency((ArrowDependency) getDependency()).setModule(new ArrowModule(binder, arrowController)).build();
        Intrinsics.checkExpressionValueIsNotNull((Object) component, "component");
        return new ArrowRouter(binder, arrowController, component);
    }

    @Override
    public PrivacySettingsArrowItemBinder createBinder() {
        return new PrivacySettingsArrowItemBinder();
    }

    public ArrowBuilder(ArrowDependency arrowDependency) {
        super(arrowDependency);
        Intrinsics.checkParameterIsNotNull(arrowDependency, "dependency");
    }
}
