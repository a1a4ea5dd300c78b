/*
 * Dagger factory for the AlphaSettings binding. get() and the static abTestHelper() both call
 * XhsApplicationModule.abTestHelper() and reject a null result, and create() wraps a module in a
 * new factory.
 */
package com.lorvodex.xhs.app;

import app.messages.AlphaSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XhsApplicationModule_AbTestHelperFactory implements Factory<AlphaSettings> {
    public final XhsApplicationModule module;

    public XhsApplicationModule_AbTestHelperFactory(XhsApplicationModule module) {
        this.module = module;
    }

    @Override
    public AlphaSettings get() {
        return abTestHelper(this.module);
    }

    public static AlphaSettings abTestHelper(XhsApplicationModule xhsApplicationModule) {
        AlphaSettings abTestHelper = xhsApplicationModule.abTestHelper();
        // A null from the module throws NullPointerException with this message, so it never
        // reaches the injection site.
        Preconditions.checkNotNull(abTestHelper, "Cannot return null from a non-@Nullable @Provides method");
        return abTestHelper;
    }

    public static XhsApplicationModule_AbTestHelperFactory create(XhsApplicationModule xhsApplicationModule) {
        return new XhsApplicationModule_AbTestHelperFactory(xhsApplicationModule);
    }
}
