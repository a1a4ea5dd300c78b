/*
 * Bridge message carrying NavigationParams, with no null checks on either value.
 */
package app.webview.bridge;

public final class NavigationMessage extends BridgeMessage<NavigationParams> {
    public NavigationMessage(NavigationParams data, String callback) {
        super(data, callback);
    }
}
