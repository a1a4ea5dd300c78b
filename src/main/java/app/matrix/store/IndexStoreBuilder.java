/*
 * Declares only the contract between the index page and its store tab, and the private constructor
 * keeps the class from being instantiated. StoreDependency combines the subjects the store writes
 * into with the host activity. DefaultImpls holds the default refresh subject, which Java
 * implementers can delegate to.
 */
package app.matrix.store;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.v2.store.entities.StoreBubble;

import app.storefeed.entities.StoreTopBarState;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

/**
 * Builds the store tab of the index page. The host supplies a {@link StoreDependency}.
 */
public final class IndexStoreBuilder {

    private IndexStoreBuilder() {
    }

    /**
     * What the store page gets from the index page: the subjects through which it reports its
     * top-bar state and menu bubbles, a refresh signal and the host activity.
     */
    public interface StoreDependency {
        PublishSubject<Unit> getPublishSubject();

        /**
         * A BehaviorSubject, unlike the refresh PublishSubject, gives a subscriber that joins late
         * the last value sent.
         */
        BehaviorSubject<StoreTopBarState> getNoteSubject();

        BehaviorSubject<StoreBubble> getBubbleSubject();

        XhsActivity activity();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            /**
             * Default refresh signal: a fresh subject nobody else sends to.
             */
            public static PublishSubject<Unit> getPublishSubject(StoreDependency dependency) {
                // Each call creates a new subject, so an implementation that delegates here on
                // every call gives each caller its own separate subject.
                return PublishSubject.create();
            }
        }
    }
}
