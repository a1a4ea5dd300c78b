package app.horizon.model;

import com.lorvodex.bridgecore.XYHorizonInstance;

import java.util.HashMap;

/**
 * One call of a bridge method: its name, the page's callback id, the arguments and the callback
 * that carries the answer back. The subscriber that handles the call sets its instance as target.
 */
public class ArgModel {
    private final String method;
    private final String callbackId;
    private final HashMap<String, Object> params;
    private final HorizonCallback callback;
    private XYHorizonInstance target;

    public ArgModel(String method, String callbackId, HashMap<String, Object> params, HorizonCallback callback) {
        this.method = method;
        this.callbackId = callbackId;
        this.params = params;
        this.callback = callback;
    }

    public String getMethod() {
        return method;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public HorizonCallback getCallback() {
        return callback;
    }

    public XYHorizonInstance getTarget() {
        return target;
    }

    public void setTarget(XYHorizonInstance target) {
        this.target = target;
    }
}
