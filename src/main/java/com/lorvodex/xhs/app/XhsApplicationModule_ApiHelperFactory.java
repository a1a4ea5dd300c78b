/*
 * Dagger factory for the ReservedHolder binding. get() delegates to the static apiHelper(), which
 * asks XhsApplicationModule.apiHelper() for the instance; nothing is cached here, so every get()
 * call reaches the module again.
 */
package com.lorvodex.xhs.app;

import app.net.service.ReservedHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XhsApplicationModule_ApiHelperFactory implements Factory<ReservedHolder> {
    public final XhsApplicationModule module;

    public XhsApplicationModule_ApiHelperFactory(XhsApplicationModule module) {
        this.module = module;
    }

    @Override
    public ReservedHolder get() {
        return apiHelper(this.module);
    }

    public static ReservedHolder apiHelper(XhsApplicationModule xhsApplicationModule) {
        ReservedHolder apiHelper = xhsApplicationModule.apiHelper();
        // Null is refused with a NullPointerException, since the binding is not marked nullable.
        Preconditions.checkNotNull(apiHelper, "Cannot return null from a non-@Nullable @Provides method");
        return apiHelper;
    }

    public static XhsApplicationModule_ApiHelperFactory create(XhsApplicationModule xhsApplicationModule) {
        return new XhsApplicationModule_ApiHelperFactory(xhsApplicationModule);
    }
}
