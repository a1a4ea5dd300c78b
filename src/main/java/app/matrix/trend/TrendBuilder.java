/*
 * Never instantiated; it only scopes ParentComponent, through which the trend page reaches its
 * host activity.
 */
package app.matrix.trend;

import com.lorvodex.foundation.framework.v2.XhsActivity;

/**
 * Builds the trend page inside the index.
 */
public final class TrendBuilder {
    private TrendBuilder() {
    }

    /**
     * What the index offers the trend page.
     */
    public interface ParentComponent {
        XhsActivity activity();
    }
}
