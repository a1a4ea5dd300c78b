/*
 * Supplies application-wide objects: clock, apiHelper and settings create a new instance on every
 * call, while abTestHelper returns the shared AlphaSettings singleton.
 */
package com.lorvodex.xhs.app;

import app.messages.AlphaSettings;
import app.net.service.ReservedHolder;
import app.settings.AppSettingsUtil;
import app.time.Clock;

public final class XhsApplicationModule {
    public final Clock clock() {
        return new Clock();
    }

    public final ReservedHolder apiHelper() {
        return new ReservedHolder();
    }

    public final AlphaSettings abTestHelper() {
        return AlphaSettings.INSTANCE;
    }

    public final AppSettingsUtil settings() {
        return new AppSettingsUtil();
    }
}
