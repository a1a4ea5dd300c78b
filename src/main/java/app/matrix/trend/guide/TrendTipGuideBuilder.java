/*
 * A holder that is never instantiated, for TrendTipListener. The tab bar implements that listener
 * to give the tip its anchor view and the subject it sends tab selections on.
 */
package app.matrix.trend.guide;

import android.view.View;

import app.tabbar.TabBarEvents;
import io.reactivex.subjects.PublishSubject;

/**
 * Builds the one-time tip that points at the trend tab.
 */
public final class TrendTipGuideBuilder {
    private TrendTipGuideBuilder() {
    }

    /**
     * What the tip needs from the tab bar: where to point, and where to send the tab selection
     * when the tip is tapped.
     */
    public interface TrendTipListener {
        PublishSubject<TabBarEvents.TabBarEvent> selectEvent();

        View anchorView();
    }
}
