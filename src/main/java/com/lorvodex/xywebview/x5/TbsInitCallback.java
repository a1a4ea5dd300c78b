/*
 * Logs, under the tag "XYWebView", the two callbacks QbSdk makes during X5 environment setup,
 * including whether view initialisation succeeded.
 */
package com.lorvodex.xywebview.x5;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public final class TbsInitCallback implements QbSdk.PreInitCallback {
    public void onCoreInitFinished() {
        Log.d("XYWebView", "tencent tbs onCoreInitFinished");
    }

    public void onViewInitFinished(boolean result) {
        StringBuilder sb = new StringBuilder();
        sb.append("tencent tbs onViewInitFinished is ");
        sb.append(result);
        Log.d("XYWebView", sb.toString());
    }
}
