/*
 * Binds a GeneralSettingsView, its CacheCleanPage controller and the general settings component
 * together by handing all three to ViewLinker, and adds no behavior of its own.
 */
package app.settings.general;

import com.lorvodex.xhs.v2.generalsettings.GeneralSettingsView;

import app.core.framework.arch.base.ViewLinker;

public final class GeneralSettingsLinker extends ViewLinker<GeneralSettingsView, CacheCleanPage, GeneralSettingsLinker, GeneralSettingsBuilder.GeneralSettingsComponent> {
    public GeneralSettingsLinker(GeneralSettingsView generalSettingsView, CacheCleanPage cacheCleanPage, GeneralSettingsBuilder.GeneralSettingsComponent generalSettingsComponent) {
        super(generalSettingsView, cacheCleanPage, generalSettingsComponent);
    }
}
