package app.index.tab.controller;

import com.lorvodex.android.xhscomm.CommBridge;
import app.index.builders.content.ContentParentDependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that looks up ContentParentDependencies from ServiceLocator when the controller first
 * needs it.
 */
public final class TabServiceProvider extends Lambda<ContentParentDependencies> implements Function0<ContentParentDependencies> {
    public static final TabServiceProvider INSTANCE = new TabServiceProvider();

    public TabServiceProvider() {
        super(0);
    }

    @Override
    public final ContentParentDependencies invoke() {
        return CommBridge.getService(ContentParentDependencies.class);
    }
}
