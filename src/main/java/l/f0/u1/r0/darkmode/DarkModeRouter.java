/*
 * Links the dark-mode settings view, controller and component through BaseRouter, and adds no
 * routing or children of its own.
 */
package l.f0.u1.r0.darkmode;

import com.lorvodex.xhs.v2.darkmode.DarkModeSettingsView;

import app.framework.BaseRouter;

public final class DarkModeRouter extends BaseRouter<DarkModeSettingsView, DarkModeController, DarkModeRouter, DarkModeBuilder.DarkModeComponent> {
    public DarkModeRouter(DarkModeSettingsView darkModeSettingsView, DarkModeController darkModeController, DarkModeBuilder.DarkModeComponent darkModeComponent) {
        super(darkModeSettingsView, darkModeController, darkModeComponent);
    }
}
