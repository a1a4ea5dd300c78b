/*
 * Keeps a static service map, usable from any thread, and an event-name-to-observer map guarded by
 * its own lock. Posting copies the observer list under the lock and delivers outside it, inline on
 * the main thread or through a main-looper handler from other threads.
 */
package com.lorvodex.android.xhscomm;

import android.os.Handler;
import android.os.Looper;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.android.xhscomm.event.EventObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-process bridge between parts of the app that do not know each other: a service registry
 * (one implementation per interface, registered while its provider is alive) and named events
 * delivered to the observers of that name.
 */
public final class CommBridge {
    /**
     * ConcurrentHashMap rejects null keys and values, so registering a null type or service
     * throws.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private static final Map<String, List<EventObserver>> observers = new LinkedHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CommBridge() {
    }

    /**
     * A later registration for the same interface replaces the earlier one.
     */
    public static <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    /**
     * Removes the registration only if it is still this service, so a provider that was
     * replaced does not remove its successor.
     */
    public static <T> void unregisterService(Class<T> type, T service) {
        services.remove(type, service);
    }

    /**
     * The registered implementation, or null while none is registered.
     */
    public static <T> T getService(Class<T> type) {
        Object service = services.get(type);
        // isInstance is false for null, so a missing entry returns null without a cast.
        return type.isInstance(service) ? type.cast(service) : null;
    }

    public static void registerListener(String eventName, EventObserver observer) {
        synchronized (observers) {
            List<EventObserver> list = observers.get(eventName);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(eventName, list);
            }
            // Duplicates, judged by equals, are ignored, so one post reaches an observer once.
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    /**
     * Removes the observer from every event name it listens to.
     */
    public static void unregisterListener(EventObserver observer) {
        synchronized (observers) {
            for (List<EventObserver> list : observers.values()) {
                // Emptied lists stay in the map under their name.
                list.remove(observer);
            }
        }
    }

    /**
     * Delivers the event on the main thread to the observers of its name registered at the
     * time of posting.
     */
    public static void post(final Event event) {
        final List<EventObserver> targets;
        synchronized (observers) {
            List<EventObserver> list = observers.get(event.getName());
            // The copy lets observers register or unregister during delivery without disturbing
            // the loop; one removed after posting still gets this event.
            targets = list != null ? new ArrayList<>(list) : new ArrayList<EventObserver>();
        }
        if (targets.isEmpty()) {
            return;
        }
        Runnable deliver = () -> {
            for (EventObserver observer : targets) {
                observer.onNotify(event);
            }
        };
        // On the main thread delivery finishes before post returns; from other threads it happens
        // later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }
}
