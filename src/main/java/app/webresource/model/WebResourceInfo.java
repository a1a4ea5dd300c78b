/*
 * Record of a web response's metadata: headers, cookies, status code, mime type, encoding, current
 * time and expire time. Cookies, status, encoding and current time are fixed at construction.
 * Headers, mime type and expire time can be replaced through setters that reject null.
 */
package app.webresource.model;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebResourceInfo {

    public final ArrayList<String> cookie;
    public final String currentTime;
    public final String encoding;
    public String expireTime;
    public Map<String, String> header;
    public String mimeType;
    public final int status;

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public final ArrayList<String> getCookie() {
        return this.cookie;
    }

    public final String getCurrentTime() {
        return this.currentTime;
    }

    public final String getEncoding() {
        return this.encoding;
    }

    public final String getExpireTime() {
        return this.expireTime;
    }

    public final Map<String, String> getHeader() {
        return this.header;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setExpireTime(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.expireTime = str;
    }

    public final void setHeader(Map<String, String> map) {
        Intrinsics.checkParameterIsNotNull(map, "<set-?>");
        this.header = map;
    }

    public final void setMimeType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.mimeType = str;
    }

    /**
     * Every object argument must be non-null or an exception is thrown; the status is stored as
     * given with no range check.
     */
    public WebResourceInfo(Map<String, String> map, ArrayList<String> arrayList, int i, String str, String str2, String str3, String str4) {
        Intrinsics.checkParameterIsNotNull(map, "header");
        Intrinsics.checkParameterIsNotNull(arrayList, "cookie");
        Intrinsics.checkParameterIsNotNull(str, "mimeType");
        Intrinsics.checkParameterIsNotNull(str2, "encoding");
        Intrinsics.checkParameterIsNotNull(str3, "currentTime");
        Intrinsics.checkParameterIsNotNull(str4, "expireTime");
        this.header = map;
        this.cookie = arrayList;
        this.status = i;
        this.mimeType = str;
        this.encoding = str2;
        this.currentTime = str3;
        this.expireTime = str4;
    }

    /** Response info whose expireTime is "". */
    public WebResourceInfo(Map<String, String> map, ArrayList<String> arrayList, int i, String str, String str2, String str3) {
        this(map, arrayList, i, str, str2, str3, "");
    }

    /**
     * Bit 64 of the mask stands for the seventh argument: mask 64 makes expireTime "" whatever
     * str4 holds, while mask 0 keeps str4; other bits change nothing here.
     */
    public /* synthetic */ WebResourceInfo(Map map, ArrayList arrayList, int i, String str, String str2, String str3, String str4, int i2, DefaultConstructorMarker defaultContructorMarker) {
        this(map, arrayList, i, str, str2, str3, (i2 & 64) != 0 ? "" : str4);
    }
}
