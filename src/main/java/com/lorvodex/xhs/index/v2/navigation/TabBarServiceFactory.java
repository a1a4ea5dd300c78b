package com.lorvodex.xhs.index.v2.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.platform.main.index.v2.tabbar.TabBarService;
import lib.platform.modules.service.ServiceLocator;

/**
 * This is the initializer for the lazy tab bar service. Every invoke asks ServiceLocator again, so
 * only the Lazy holding it caches the result.
 */
public final class TabBarServiceFactory extends Lambda<TabBarService> implements Function0<TabBarService> {
    public static final TabBarServiceFactory INSTANCE = new TabBarServiceFactory();

    public TabBarServiceFactory() {
        super(0);
    }

    @Override
    public final TabBarService invoke() {
        return (TabBarService) ServiceLocator.getService(TabBarService.class);
    }
}
