package app.callback.registry;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;

/**
 * Holds the listeners that wait for the result of a flow the host runs for a shared module (the
 * login a web page asks for); each registered listener gets the result code once.
 */
public final class CallbackRegistry {
    public static final int SUCCESS_CODE = 0;
    public static final int FAILURE_CODE = -1;

    private static final List<ResultListener> listeners = new ArrayList<>();

    private CallbackRegistry() {
    }

    public static int getSuccessCode() {
        return SUCCESS_CODE;
    }

    public static synchronized void register(ResultListener listener) {
        listeners.add(listener);
    }

    /**
     * Hands the code to every waiting listener and forgets them.
     */
    public static void notifyResult(int code) {
        List<ResultListener> waiting;
        synchronized (CallbackRegistry.class) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ResultListener listener : waiting) {
            listener.onResult(code);
        }
    }
}
