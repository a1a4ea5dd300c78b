/*
 * Builds the title row of the notify settings list. build() creates an item binder and a bare
 * controller, then wires both into a component through NotifyTitleModule. It returns a router that
 * holds the binder, the controller and the component. The component creates objects only from the
 * module, and the module's presenter() builds the presenter from the module's binder.
 */
package notifysettings.title;

import com.lorvodex.xhs.v2.notifysettings.item.title.NotifyTitleItemBinder;

import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

public final class NotifyTitleBuilder extends BaseModuleBuilder<NotifyTitleItemBinder, NotifyTitleRouter, NotifyTitleBuilder.NotifyTitleDependency> {

    /**
     * Dependencies of NotifyTitleBuilder module.
     */
    public interface NotifyTitleDependency {

    }


    /**
     * Component of NotifyTitleBuilder
     */
    public interface NotifyTitleParentComponent extends BaseComponent<NotifyTitleController> {
    }

    /**
     * Module of NotifyTitleBuilder.
     */
    public static final class NotifyTitleModule extends BaseModuleBuilderModule<NotifyTitleItemBinder, NotifyTitleController> {

        public NotifyTitleModule(NotifyTitleItemBinder binder, NotifyTitleController controller) {
            super(binder, controller);
        }

        /**
         * Each call makes a new presenter, but the component caches the first one, so its
         * controllers share one presenter.
         */
        public final NotifyTitlePresenter presenter() {
            return new NotifyTitlePresenter(getBinder());
        }
    }

    public NotifyTitleBuilder(NotifyTitleBuilder.NotifyTitleDependency dependency) {
        super(dependency);
    }

    /**
     * A fresh binder, controller and component are made on every call. setDependency() throws
     * NullPointerException if getDependency() returns null.
     */
    public final NotifyTitleRouter build() {
        NotifyTitleItemBinder binder = createBinder();
        NotifyTitleController controller = new NotifyTitleController();

        NotifyTitleComponent.NotifyTitleComponentBuilder componentBuilder = NotifyTitleComponent.builder();
        componentBuilder.setDependency(getDependency());
        componentBuilder.setModule(new NotifyTitleModule(binder, controller));
        NotifyTitleParentComponent component = componentBuilder.build();

        return new NotifyTitleRouter(binder, controller, component);
    }

    /**
     * Called by build(), so each router gets its own new binder.
     */
    @Override
    public NotifyTitleItemBinder createBinder() {
        return new NotifyTitleItemBinder();
    }
}
