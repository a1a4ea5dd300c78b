/*
 * Mutable on/off flag payload that is false until setEnable is called.
 */
package app.webview.bridge;

public final class EnableParams {
    public boolean enable;

    public final boolean getEnable() {
        return this.enable;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }
}
