/*
 * Singleton whose ad-id getter returns a fixed constant and whose init method performs no work.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

public final class GoogleOperateManager {
    public static final GoogleOperateManager INSTANCE = new GoogleOperateManager();

    public final String getGoogleAdsId() {
        return "";
    }

    public final void initGetGoogleAdsId(Application app) {
    }
}
