/*
 * Pairs a DialogController with the component that injects it and hands both to ControllerHost.
 * The null checks run after super(...), so the superclass has already received both arguments when
 * one of them throws.
 */
package ui.finish.dialog;

import app.core.foundation.framework.base.ControllerHost;

import kotlin.jvm.internal.Intrinsics;

public final class DialogRouter extends ControllerHost<ui.finish.dialog.DialogController, DialogRouter, DialogBuilder.DialogComponent> {
    public DialogRouter(ui.finish.dialog.DialogController controller, DialogBuilder.DialogComponent component) {
        super(controller, component);
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
