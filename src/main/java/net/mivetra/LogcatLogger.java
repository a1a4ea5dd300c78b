/*
 * Writes each RequestInfo to Android logcat at debug level, but only when the developer log
 * configuration allows the network tag.
 */
package net.mivetra;

import android.annotation.SuppressLint;
import android.util.Log;

import app.log.LogBusinessType;

import com.lorvodex.xhs.develop.log.ConfigLogTag;
import com.lorvodex.xhs.develop.log.LogPrintConfig;

import kotlin.jvm.internal.Intrinsics;

public final class LogcatLogger implements Logger {
    @Override // net.mivetra.Logger
    @SuppressLint({"NoOriginalLog"})
    public void log(RequestInfo requestInfo) {
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        if (LogPrintConfig.INSTANCE.canLog(ConfigLogTag.LOG_TAG_NET)) {
            // The tag is the common business type with -NET appended.
            String tag = LogBusinessType.COMMON_LOG.getBusinessType() + "-NET";
            // The message lists the URL, request headers and body, response headers and body, then
            // the exception text, separated by line breaks. The response code is not included.
            StringBuilder sb = new StringBuilder();
            sb.append("-> ");
            sb.append(requestInfo.getHttpUrl().getUrl());
            sb.append(" \n");
            sb.append(requestInfo.getRequestHeaders());
            sb.append(" \n");
            sb.append(requestInfo.getRequestBody());
            sb.append(" \n");
            sb.append("<- ");
            sb.append(requestInfo.getResponseHeaders());
            sb.append(" \n");
            sb.append(' ');
            sb.append(requestInfo.getResponseBody());
            sb.append(" \n ");
            sb.append(requestInfo.getException());
            Log.d(tag, sb.toString());
        }
    }
}
