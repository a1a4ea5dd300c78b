/*
 * Names a script function and turns it into a URL the web view can run. The name is required
 * non-null, while script may be null or blank, in which case scripted returns null.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScriptCall {
    public final String script;
    public final String name;

    public ScriptCall(String name, String script) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.script = script;
    }

    public final String getName() {
        return this.name;
    }

    // Builds a "javascript:" URL that calls the script function, or null when there is none
    public final String scripted() {
        String script = this.script;
        if (script != null) {
            CharSequence text = (CharSequence)script;
            // Whitespace-only text counts as blank; a script of "onReady" gives
            // "javascript:onReady();".
            if (!StringsKt.isBlank(text)) {
                return "javascript:" + this.script + "();";
            }
        }

        return null;
    }
}
