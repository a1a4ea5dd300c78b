/*
 * build creates a fresh DialogController and a component from the builder's dependency and a
 * DialogModule that holds that controller. It returns a DialogRouter that pairs the controller
 * with the component. build does not call inject, so the controller's activity stays unset until
 * component.inject(controller) runs, and attaching the controller before then throws. DialogModule
 * supplies a new Presenter on each call, and the component caches one. DialogDependency is the
 * only source of the activity.
 */
package ui.finish.dialog;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.core.arch.mvp.base.BaseBuilder;
import app.framework.BaseComponent;
import app.core.arch.mvp.base.BaseModule;
import app.core.arch.mvp.base.Presenter;

import kotlin.jvm.internal.Intrinsics;

 public final  class DialogBuilder extends BaseBuilder<ui.finish.dialog.DialogRouter, DialogBuilder.DialogDependency> {

    public DialogBuilder(DialogBuilder.DialogDependency dependency ) {
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    public final ui.finish.dialog.DialogRouter build() {
        ui.finish.dialog.DialogController controller = new ui.finish.dialog.DialogController();
        final DialogComponent component = DaggerDialogComponent
                .builder()
                .setDependency(getDependency())
                .setModule(new DialogBuilder.DialogModule(controller))
                .build();
        Intrinsics.checkExpressionValueIsNotNull(component, "component");
        return new ui.finish.dialog.DialogRouter(controller, component);
    }

    public static final class DialogModule extends BaseModule<DialogController> {
        public DialogModule(ui.finish.dialog.DialogController controller) {
            super(controller);
            Intrinsics.checkParameterIsNotNull(controller, "controller");
        }

        public final Presenter presenter() {
            return new Presenter();
        }
    }

    public interface DialogComponent extends BaseComponent<DialogController> { }

    public interface DialogDependency {
        XhsActivity activity();
    }
}
