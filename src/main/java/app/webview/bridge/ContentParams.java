/*
 * Wraps one content string; the constructor throws on null, so getContent never returns null.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ContentParams {
    public final String content;

    public final String getContent() {
        return this.content;
    }

    public ContentParams(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.content = content;
    }
}
