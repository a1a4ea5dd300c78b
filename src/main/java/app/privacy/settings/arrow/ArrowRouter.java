/*
 * Groups the binder, controller and component that ArrowBuilder.build creates together for one
 * arrow row. It hands all three to the base router first, then rejects any null argument with
 * Kotlin parameter checks.
 */
package app.privacy.settings.arrow;

import com.lorvodex.xhs.v2.privacy.item.arrow.PrivacySettingsArrowItemBinder;

import app.core.widgets.adapter.linker.base.BaseRouter;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowRouter extends BaseRouter<PrivacySettingsArrowItemBinder, ArrowController, ArrowRouter, ArrowBuilder.ArrowComponent> {
    public ArrowRouter(PrivacySettingsArrowItemBinder privacySettingsArrowItemBinder, ArrowController arrowController, ArrowBuilder.ArrowComponent component) {
        super(privacySettingsArrowItemBinder, arrowController, component);
        Intrinsics.checkParameterIsNotNull(privacySettingsArrowItemBinder, "binder");
        Intrinsics.checkParameterIsNotNull(arrowController, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
