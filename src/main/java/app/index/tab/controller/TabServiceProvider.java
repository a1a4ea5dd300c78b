package app.index.tab.controller;

import app.base.service.ServiceLocator;
import app.index.builders.content.ContentService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that looks up ContentService from ServiceLocator when the controller first
 * needs it.
 */
public final class TabServiceProvider extends Lambda<ContentService> implements Function0<ContentService> {
    public static final TabServiceProvider INSTANCE = new TabServiceProvider();

    public TabServiceProvider() {
        super(0);
    }

    @Override
    public final ContentService invoke() {
        return (ContentService) ServiceLocator.getService(ContentService.class);
    }
}
