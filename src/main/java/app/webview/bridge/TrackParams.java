/*
 * Track payload of a required title, required content and a new-track flag. The constructor throws
 * on a null title or content before any field is set, so both getters always return non-null
 * strings.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class TrackParams {
    public final String title;
    public final String content;
    public final boolean isNewTrack;

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isNewTrack() {
        return this.isNewTrack;
    }

    public TrackParams(String title, String content, boolean isNewTrack) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.title = title;
        this.content = content;
        this.isNewTrack = isNewTrack;
    }
}
