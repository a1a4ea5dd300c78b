/*
 * Holds one resource's bytes as an in-memory stream together with its ResourceItem, byte size,
 * response info, a mark string and a download flag. Each instance creates its own lock object,
 * fixed for its lifetime and exposed through getLock.
 */
package app.webresource.model;

import java.io.ByteArrayInputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final public class WebResourceStream {
    public ByteArrayInputStream inputStream;
    public final Object lock;
    public String mark;
    public WebResourceInfo resourceConfig;
    public final ResourceItem resourceItem;
    public int size;
    public boolean isDownload;

    public final ByteArrayInputStream getInputStream() {
        return this.inputStream;
    }

    public final Object getLock() {
        return this.lock;
    }

    public final String getMark() {
        return this.mark;
    }

    public final WebResourceInfo getResourceConfig() {
        return this.resourceConfig;
    }

    public final ResourceItem getResourceItem() {
        return this.resourceItem;
    }

    public final int getSize() {
        return this.size;
    }

    public final boolean isDownload() {
        return this.isDownload;
    }

    public final void setDownload(boolean z) {
        this.isDownload = z;
    }

    /**
     * Replacing the stream leaves size untouched; the two are kept in step only by whoever calls
     * these setters.
     */
    public final void setInputStream(ByteArrayInputStream byteArrayInputStream) {
        this.inputStream = byteArrayInputStream;
    }

    /**
     * A null mark throws, so the field is never null once the constructor has run.
     */
    public final void setMark(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.mark = str;
    }

    public final void setResourceConfig(WebResourceInfo webResourceInfo) {
        this.resourceConfig = webResourceInfo;
    }

    public final void setSize(int i) {
        this.size = i;
    }

    /**
     * Only mark is null-checked; the stream, resource item and response info are stored as given,
     * null included.
     */
    public WebResourceStream(ByteArrayInputStream byteArrayInputStream, ResourceItem resourceItem2, int i, WebResourceInfo webResourceInfo, String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "mark");
        setInputStream(byteArrayInputStream);
        this.resourceItem = resourceItem2;
        setSize(i);
        setResourceConfig(webResourceInfo);
        setMark(str);
        setDownload(z);
        this.lock = new Object();
    }

    /** A stream with an empty mark, not yet downloaded. */
    public WebResourceStream(ByteArrayInputStream byteArrayInputStream, ResourceItem resourceItem2, int i, WebResourceInfo webResourceInfo) {
        this(byteArrayInputStream, resourceItem2, i, webResourceInfo, "", false);
    }

    /**
     * Mask bit 16 replaces the mark with "" and bit 32 makes isDownload false; mask 48 applies
     * both defaults, mask 0 keeps the passed values.
     */
    public /* synthetic */ WebResourceStream(ByteArrayInputStream byteArrayInputStream, ResourceItem resourceItem2, int i, WebResourceInfo webResourceInfo, String str, boolean z, int i2, DefaultConstructorMarker defaultContructorMarker) {
        this(byteArrayInputStream, resourceItem2, i, webResourceInfo, (i2 & 16) != 0 ? "" : str, (i2 & 32) != 0 ? false : z);
    }
}
