/*
 * Declares what the store index content obtains from its host: A/B settings, activity, content
 * host and two tab-index streams.
 */
package app.index.builders.content;

import app.messages.AlphaSettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import io.reactivex.subjects.BehaviorSubject;

public interface IndexStoreView {
    AlphaSettings abTestHelper();

    XhsActivity activity();

    ContentHost getContentHost();

    BehaviorSubject<Integer> getTabIndexSubject();

    io.reactivex.subjects.PublishSubject<Integer> getTabIndexEvents();
}
