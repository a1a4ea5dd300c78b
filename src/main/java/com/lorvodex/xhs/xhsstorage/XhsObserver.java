package com.lorvodex.xhs.xhsstorage;

import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * 封装原有{@link InvalidationTracker.Observer}，将表失效回调转发给{@link #onTablesInvalidated(Set)}
 */
public abstract class XhsObserver extends InvalidationTracker.Observer {
    public XhsObserver(String firstTable, String... rest) {
        super(firstTable, rest);
    }

    public XhsObserver(String[] tables) {
        super(tables);
    }

    /**
     * Forwards Room's callback unchanged, so subclasses implement onTablesInvalidated instead of
     * onInvalidated.
     */
    @Override
    public void onInvalidated(Set<String> tables) {
        onTablesInvalidated(tables);
    }

    /**
     * See {@link InvalidationTracker.Observer#onInvalidated(Set)}
     *
     * @param tables The name of the tables or views that were invalidated.
     */
    public abstract void onTablesInvalidated(Set<String> tables);
}
