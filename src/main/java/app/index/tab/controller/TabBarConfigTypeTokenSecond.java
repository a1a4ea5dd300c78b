/*
 * Gson TypeToken capturing TabBarConfig, used when loadTabBarConfig reads the config.
 */
package app.index.tab.controller;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.xhs.index.tabbar.TabBarConfig;

public final class TabBarConfigTypeTokenSecond extends TypeToken<TabBarConfig> {
}
