/*
 * CommBridge calls onNotify on the main thread, once per matching post.
 */
package com.lorvodex.android.xhscomm.event;

/**
 * Receives the named events it registered for with the comm bridge.
 */
public interface EventObserver {
    void onNotify(Event event);
}
