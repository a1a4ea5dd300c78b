package app.common.host;

import com.lorvodex.foundation.framework.v2.XhsActivity;

/**
 * Builds a hosted page inside a parent screen.
 */
public final class HostBuilder {
    private HostBuilder() {
    }

    /**
     * What the parent screen offers the pages it hosts.
     */
    public interface ParentComponent {
        XhsActivity activity();
    }
}
