/*
 * Supplies the tab index service to a lazy delegate. Each invoke looks the service up through
 * CommBridge.getService, and the shared INSTANCE lets callers reuse one stateless factory.
 */
package com.lorvodex.xhs.index.v2.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.index.tab.controller.TabIndexSource;
import com.lorvodex.android.xhscomm.CommBridge;

public final class TabBarServiceFactory extends Lambda<TabIndexSource> implements Function0<TabIndexSource> {
    public static final TabBarServiceFactory INSTANCE = new TabBarServiceFactory();

    public TabBarServiceFactory() {
        super(0);
    }

    @Override
    public final TabIndexSource invoke() {
        return CommBridge.getService(TabIndexSource.class);
    }
}
