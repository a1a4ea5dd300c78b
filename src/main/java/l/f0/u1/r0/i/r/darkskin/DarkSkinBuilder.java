/*
 * Assembles the dark-skin setting item. build creates a fresh item binder and controller, wraps
 * both in a DarkSkinModule, and hands that module plus the caller's dependency to
 * DarkSkinComponentImpl's builder. The resulting component is then packed with the same binder and
 * controller into a SettingDarkSkinPresenter, which is returned. The dependency interface is the
 * contract the host must meet: it supplies the activity and a Boolean PublishSubject, which the
 * component later injects into the controller. Each call to build creates new binder, controller
 * and component objects, so nothing is shared between calls.
 */
package l.f0.u1.r0.i.r.darkskin;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.setting.item.darkskin.SettingDarkSkinItemBinder;

import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;
import app.framework.BaseComponent;
import app.setting.main.item.SettingDarkSkinHolder;
import app.setting.main.item.SettingDarkSkinPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class DarkSkinBuilder extends BaseModuleBuilder<SettingDarkSkinItemBinder, SettingDarkSkinPresenter, DarkSkinBuilder.DarkSkinDependency> {

    /**
     * Both methods must return non-null values; the component checks each one while injecting the
     * controller and throws NullPointerException otherwise.
     */
    public interface DarkSkinDependency {
        XhsActivity activity();

        io.reactivex.subjects.PublishSubject<Boolean> themeChanges();
    }

    public interface DarkSkinComponent extends BaseComponent<DarkSkinController> {
    }

    public DarkSkinBuilder(DarkSkinDependency dependency) {
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    public final SettingDarkSkinPresenter build() {
        SettingDarkSkinItemBinder binder = createBinder();
        DarkSkinController controller = new DarkSkinController();
        DarkSkinComponentImpl.Builder builder = DarkSkinComponentImpl.newBuilder();
        builder.setDependency(getDependency());
        // The module holds this same binder and controller, so the holder that the component
        // provides wraps the very binder the returned presenter receives.
        builder.setModule(new DarkSkinModule(binder, controller));
        DarkSkinComponent component = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(component, "component");
        return new SettingDarkSkinPresenter(binder, controller, component);
    }

    @Override
    public SettingDarkSkinItemBinder createBinder() {
        return new SettingDarkSkinItemBinder();
    }

    public static final class DarkSkinModule extends BaseModuleBuilderModule<SettingDarkSkinItemBinder, DarkSkinController> {
        public DarkSkinModule(SettingDarkSkinItemBinder settingDarkSkinItemBinder, DarkSkinController darkSkinController) {
            super(settingDarkSkinItemBinder, darkSkinController);
            Intrinsics.checkParameterIsNotNull(settingDarkSkinItemBinder, "binder");
            Intrinsics.checkParameterIsNotNull(darkSkinController, "controller");
        }

        /**
         * Creates a new holder around the module's binder on each call; the component caches the
         * first result behind its provider, so one component hands out a single holder.
         */
        public final SettingDarkSkinHolder presenter() {
            return new SettingDarkSkinHolder(getBinder());
        }
    }
}
