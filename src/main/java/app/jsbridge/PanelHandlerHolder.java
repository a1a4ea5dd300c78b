/*
 * Keeps one shared PanelHandler in a static field that the instance getter and setter both use, so
 * it stays null until setHandler runs.
 */
package app.jsbridge;

import app.jsbridge.PanelHandlerHolder.PanelHandler;

public final class PanelHandlerHolder {
    public static final PanelHandlerHolder INSTANCE = new PanelHandlerHolder();
    public static PanelHandler handler;

    public final PanelHandler getHandler() {
        return handler;
    }

    public final void setHandler(PanelHandler panelHandler) {
        handler = panelHandler;
    }

    public interface PanelHandler {
        boolean handle(boolean isShow);
    }
}
