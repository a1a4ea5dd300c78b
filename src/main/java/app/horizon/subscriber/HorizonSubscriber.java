package app.horizon.subscriber;

import com.lorvodex.bridgecore.XYHorizonInstance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.horizon.model.ArgModel;
import kotlin.jvm.functions.Function1;

/**
 * The methods one plugin instance offers to pages, by name. A handler returns a HorizonResult to
 * answer at once, or answers later through the call's callback.
 */
public final class HorizonSubscriber {
    private final XYHorizonInstance owner;
    private final Map<String, Function1<? super ArgModel, ?>> handlers = new ConcurrentHashMap<>();

    public HorizonSubscriber(XYHorizonInstance owner) {
        this.owner = owner;
    }

    public void register(String method, Function1<? super ArgModel, ?> handler) {
        handlers.put(method, handler);
    }

    public boolean has(String method) {
        return method != null && handlers.containsKey(method);
    }

    /**
     * Runs the handler of the call's method with this subscriber's instance as target; returns
     * what the handler returned, or null when no handler is registered under that name.
     */
    public Object handle(ArgModel argModel) {
        Function1<? super ArgModel, ?> handler = handlers.get(argModel.getMethod());
        if (handler == null) {
            return null;
        }
        argModel.setTarget(owner);
        return handler.invoke(argModel);
    }
}
