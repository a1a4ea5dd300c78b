/*
 * Offers a static null-or-empty check; INSTANCE and Empty are the same single object, for callers
 * that reach the method through an instance.
 */
package app.util;

import java.util.Collection;

/**
 * Null-safe checks on collections.
 */
public final class ListUtils {

    public static final ListUtils INSTANCE = new ListUtils();

    /**
     * The same instance under the name some callers use.
     */
    public static final ListUtils Empty = INSTANCE;

    private ListUtils() {
    }

    /**
     * True for null and for a collection without elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
