/*
 * Assembles the privacy settings title item. It creates the item binder and a controller, and
 * feeds both into a PrivacyTitleModule. It then builds the component from that module plus the
 * parent dependency, and wraps binder, controller and component in a PrivacyTitleLinker. The
 * module later turns that same binder into the presenter, so binder and presenter stay paired.
 */
package app.privacy.title;

import com.lorvodex.xhs.v2.privacy.item.title.PrivacySettingsTitleItemBinder;

import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

public final class PrivacyTitleBuilder extends BaseModuleBuilder<PrivacySettingsTitleItemBinder, PrivacyTitleLinker, PrivacyTitleBuilder.PrivacyTitleDependency> {

    public PrivacyTitleBuilder(PrivacyTitleDependency dependency) {
        super(dependency);
    }

    public final PrivacyTitleLinker build() {
        PrivacySettingsTitleItemBinder binder = createBinder();
        PrivacyTitleController controller = new PrivacyTitleController();
        // Both the dependency and the module must be set before build(), which rejects a missing
        // one.
        PrivacyTitleComponentImpl.Builder builder = PrivacyTitleComponentImpl.builder();
        builder.setDependency(getDependency());
        builder.setModule(new PrivacyTitleModule(binder, controller));
        PrivacyTitleComponent component = builder.build();
        return new PrivacyTitleLinker(binder, controller, component);
    }

    @Override
    public PrivacySettingsTitleItemBinder createBinder() {
        return new PrivacySettingsTitleItemBinder();
    }

    public interface PrivacyTitleComponent extends BaseComponent<PrivacyTitleController> {

    }

    public interface PrivacyTitleDependency {

    }

    public static final class PrivacyTitleModule extends BaseModuleBuilderModule<PrivacySettingsTitleItemBinder, PrivacyTitleController>{

        public PrivacyTitleModule(PrivacySettingsTitleItemBinder binder, PrivacyTitleController controller) {
            super(binder, controller);
        }

        /**
         * Creates a new presenter on each call; the component's cached provider keeps the first
         * one it gets.
         */
        public final PrivacyTitlePresenter presenter() {
            return new PrivacyTitlePresenter(getBinder());
        }
    }

}
