/*
 * Passes a Uri through unchanged after rejecting null; subclasses can override process.
 */
package app.widgets;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public class UriProcessor {

    public Uri process(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        return uri;
    }
}
