/*
 * Subscriptions live in one static map from event name to observer list, guarded by the class
 * lock; post picks the thread, and deliver looks up the list for the event's name and notifies a
 * copy of it outside the lock.
 */
package lib.core.comm.bus;

import android.os.Handler;
import android.os.Looper;

import com.lorvodex.android.xhscomm.event.Event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.core.comm.bus.observer.EventObserver;

/**
 * In-process event bus: observers subscribe by event name, and a posted event reaches every
 * observer subscribed to its name, on the main thread.
 */
public final class ServiceLocator {

    /**
     * For each name, observers are notified in the order they first subscribed.
     */
    private static final Map<String, List<EventObserver>> observers = new LinkedHashMap<>();
    private static Handler mainHandler;

    private ServiceLocator() {
    }

    /**
     * The same observer is kept once per name, however often it subscribes.
     */
    public static synchronized void subscribe(String name, EventObserver observer) {
        // Null names are never stored, so an event with a null name finds no list and reaches no
        // one.
        if (name == null || observer == null) {
            return;
        }
        List<EventObserver> list = observers.get(name);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(name, list);
        }
        // contains uses equals, so an observer equal to one already listed is not added again.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    /**
     * Removes the observer from every name it was subscribed to.
     */
    public static synchronized void unsubscribe(EventObserver observer) {
        // Lists left empty stay in the map; deliver treats an empty list like a missing one.
        for (List<EventObserver> list : observers.values()) {
            list.remove(observer);
        }
    }

    /**
     * Delivered at once when posted on the main thread, otherwise handed to the main thread. The
     * observers are those subscribed when the event is delivered.
     */
    public static void post(final Event event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
            return;
        }
        synchronized (ServiceLocator.class) {
            // The handler is made once, on the first post from a background thread, under the
            // class lock so two threads cannot each make one.
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private static void deliver(Event event) {
        List<EventObserver> targets;
        synchronized (ServiceLocator.class) {
            List<EventObserver> list = observers.get(event.getName());
            if (list == null || list.isEmpty()) {
                return;
            }
            // A copy, so an observer may unsubscribe while the event is being delivered.
            targets = new ArrayList<>(list);
        }
        // Observers run outside the lock, so one that subscribes or posts from onNotify does not
        // block; a post made there on the main thread is delivered at once, inside the current
        // delivery.
        for (EventObserver observer : targets) {
            observer.onNotify(event);
        }
    }
}
