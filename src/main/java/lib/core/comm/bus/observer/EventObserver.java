/*
 * Holds a single callback, onNotify, which receives each delivered Event object.
 */
package lib.core.comm.bus.observer;

import com.lorvodex.android.xhscomm.event.Event;

/**
 * Receives the events posted under the names it was subscribed to.
 */
public interface EventObserver {

    void onNotify(Event event);
}
