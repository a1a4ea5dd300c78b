/*
 * Wraps a single int type code, with no range limit applied.
 */
package app.webview.bridge;

public final class TypeParams {
    public final int type;

    public final int getType() {
        return this.type;
    }

    public TypeParams(int type) {
        this.type = type;
    }
}
