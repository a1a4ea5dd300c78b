/*
 * Image upload payload holding a URL, a required type and a base64 string. Only type is
 * null-checked, and the check runs before any field is set, so url and base64string may each be
 * null when read back.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadParams {
    public final String url;
    public final String type;
    public final String base64string;

    public final String getUrl() {
        return this.url;
    }

    public final String getType() {
        return this.type;
    }

    public final String getBase64string() {
        return this.base64string;
    }

    public ImageUploadParams(String url, String type, String base64string) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.url = url;
        this.type = type;
        this.base64string = base64string;
    }
}
