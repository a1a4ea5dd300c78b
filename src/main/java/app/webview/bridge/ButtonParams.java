/*
 * Button state payload: a visibility flag, a required title and an optional icon string. The
 * constructor throws on a null button_title before any field is set, while button_icon may stay
 * null.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonParams {
    public final boolean visible;
    public final String button_title;
    public final String button_icon;

    public final boolean getVisible() {
        return this.visible;
    }

    public final String getButton_title() {
        return this.button_title;
    }

    public final String getButton_icon() {
        return this.button_icon;
    }

    public ButtonParams(boolean visible, String button_title, String button_icon) {
        Intrinsics.checkParameterIsNotNull(button_title, "button_title");
        this.visible = visible;
        this.button_title = button_title;
        this.button_icon = button_icon;
    }
}
