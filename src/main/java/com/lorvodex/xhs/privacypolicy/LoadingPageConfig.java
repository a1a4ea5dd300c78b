/*
 * Stateless singleton callback that sets a PageEvent builder's page instance to app_loading_page;
 * PrivacyURLSpan passes INSTANCE to ShareSheetBuilder.withPageInfo when a link is tapped.
 */
package com.lorvodex.xhs.privacypolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.PageEvent;
import app.proto.model.PageInstance;

public final class LoadingPageConfig extends Lambda implements Function1 {
    public static final LoadingPageConfig INSTANCE = new LoadingPageConfig();

    public LoadingPageConfig() {
        // Arity 1: invoke takes the builder as its only argument and returns Unit.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder aVar) {
        Intrinsics.checkParameterIsNotNull(aVar, "$receiver");
        aVar.setPageInstance(PageInstance.app_loading_page);
    }
}
