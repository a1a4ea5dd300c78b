/*
 * Holds a fixed name and bundle; CommBridge.post hands the same instance to every matching
 * observer, so a value one observer puts into the bundle is seen by the ones after it.
 */
package com.lorvodex.android.xhscomm.event;

import android.os.Bundle;

/**
 * A named event posted through the service locator's event bus; observers tell events apart by
 * name and read any values from the bundle.
 */
public class Event {
    private final String name;
    private final Bundle data;

    public Event(String name) {
        this(name, null);
    }

    /**
     * A null bundle is replaced by an empty one, so observers can always read from it.
     */
    public Event(String name, Bundle data) {
        this.name = name;
        this.data = data != null ? data : new Bundle();
    }

    public String getName() {
        return name;
    }

    public Bundle getData() {
        return data;
    }

    /**
     * The same bundle as {@link #getData()}.
     */
    public Bundle getExtras() {
        return data;
    }
}
