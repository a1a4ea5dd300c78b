/*
 * Gson TypeToken capturing TabBarConfig, used when openTabConfigRoute reads the config.
 */
package app.index.tab.controller;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.xhs.index.tabbar.TabBarConfig;

public final class TabBarConfigTypeTokenFirst extends TypeToken<TabBarConfig> {
}
