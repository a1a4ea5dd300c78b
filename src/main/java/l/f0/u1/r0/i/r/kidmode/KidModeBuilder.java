/*
 * Assembles the kid-mode setting item. build creates a binder and controller, wraps them in a
 * KidModeModule, and builds a KidModeComponentImpl from that module and the caller's dependency.
 * It then returns a SettingKidModePresenter holding the binder, controller and component. The
 * dependency only has to supply the activity that the controller later uses to open the kid-mode
 * guide. Every build call creates new objects.
 */
package l.f0.u1.r0.i.r.kidmode;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.setting.item.kidmode.SettingKidModeItemBinder;

import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;
import app.framework.BaseComponent;
import app.setting.main.item.SettingKidModeHolder;
import app.setting.main.item.SettingKidModePresenter;
import kotlin.jvm.internal.Intrinsics;

public final class KidModeBuilder extends BaseModuleBuilder<SettingKidModeItemBinder, SettingKidModePresenter, KidModeBuilder.KidModeDependency> {

    /**
     * Must not return null; the component throws NullPointerException when it injects the
     * controller otherwise.
     */
    public interface KidModeDependency {
        XhsActivity activity();
    }

    public interface KidModeComponent extends BaseComponent<KidModeController> {
    }

    public KidModeBuilder(KidModeDependency dependency) {
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    public final SettingKidModePresenter build() {
        SettingKidModeItemBinder binder = createBinder();
        KidModeController controller = new KidModeController();
        KidModeComponentImpl.Builder builder = KidModeComponentImpl.newBuilder();
        builder.setDependency(getDependency());
        // The same binder goes to the module and to the presenter, so the provided holder and the
        // returned presenter share it.
        builder.setModule(new KidModeModule(binder, controller));
        KidModeComponent component = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(component, "component");
        return new SettingKidModePresenter(binder, controller, component);
    }

    @Override
    public SettingKidModeItemBinder createBinder() {
        return new SettingKidModeItemBinder();
    }

    public static final class KidModeModule extends BaseModuleBuilderModule<SettingKidModeItemBinder, KidModeController> {
        public KidModeModule(SettingKidModeItemBinder settingKidModeItemBinder, KidModeController kidModeController) {
            super(settingKidModeItemBinder, kidModeController);
            Intrinsics.checkParameterIsNotNull(settingKidModeItemBinder, "binder");
            Intrinsics.checkParameterIsNotNull(kidModeController, "controller");
        }

        /**
         * Creates a new holder on each call; the component's provider caches the first one.
         */
        public final SettingKidModeHolder presenter() {
            return new SettingKidModeHolder(getBinder());
        }
    }
}
