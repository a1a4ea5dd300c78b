/*
 * Callback run for each back click: the untyped invoke casts its argument to Unit, and the typed
 * one finishes the controller's activity.
 */
package app.setting.personalization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FinishAction extends Lambda implements Function1 {
    private final PersonalizationController controller;

    FinishAction(PersonalizationController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Unit) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Throws through getActivity if the activity field was never injected.
        controller.getActivity().finish();
    }
}
