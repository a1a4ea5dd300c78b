/*
 * A singleton Runnable, posted after a successful share, that shows the share-success string as a
 * toast; it passes null to ToastUtils.show when no app context or resources are available.
 */
package com.lorvodex.xhs.app;

import android.content.Context;
import android.content.res.Resources;

import com.lorvodex.xhs.R;

import app.notification.style.ToastUtils;

public final class ShareSuccessToast implements Runnable {

    public static final ShareSuccessToast INSTANCE = new ShareSuccessToast();

    @Override
    public final void run() {
        Context context = XhsApplication.Companion.getAppContext();
        Resources resources;
        ToastUtils.show(context != null && (resources = context.getResources()) != null
                ? resources.getString(R.string.capa_share_success) : null);
    }

    private ShareSuccessToast() {
    }
}
