/*
 * A process-wide map from business tag to its one observer. Registration and lookup both go
 * through the shared instance, and the concurrent map lets lookups run while other threads
 * register.
 */
package app.core.chat.observer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The observers of shown in-app pushes, one per business tag.
 */
public final class InAppPushObserverRegistry {

    public static final InAppPushObserverRegistry INSTANCE = new InAppPushObserverRegistry();

    /**
     * ConcurrentHashMap rejects null keys and values, which is why both methods screen out a null
     * tag first.
     */
    private final Map<String, InAppPushObserver> observers = new ConcurrentHashMap<>();

    private InAppPushObserverRegistry() {
    }

    /**
     * A later observer for the same tag replaces the earlier one; null removes it.
     */
    public void register(String tag, InAppPushObserver observer) {
        if (tag == null) {
            return;
        }
        if (observer == null) {
            observers.remove(tag);
        } else {
            observers.put(tag, observer);
        }
    }

    public InAppPushObserver getObserver(String tag) {
        return tag != null ? observers.get(tag) : null;
    }
}
