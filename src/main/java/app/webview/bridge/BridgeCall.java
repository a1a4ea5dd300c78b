/*
 * Holds one bridge call: a method name, a callback name and a HashMap of arguments. No null checks
 * run, so any field may be null, and the map stays mutable after construction.
 */
package app.webview.bridge;

import java.util.HashMap;

public final class BridgeCall {
    public final String method;
    public final String callback;
    public final HashMap<String, Object> args;

    public String getMethod() {
        return this.method;
    }

    public String getCallback() {
        return this.callback;
    }

    public HashMap<String, Object> getArgs() {
        return this.args;
    }

    public BridgeCall(String method, String callback, HashMap<String, Object> args) {
        this.method = method;
        this.callback = callback;
        this.args = args;
    }
}
