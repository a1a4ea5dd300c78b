/*
 * Only a namespace for ParentComponent. The private constructor prevents instances, and the
 * interface lists what a child router gets from its parent page.
 */
package child.builder;

import com.lorvodex.foundation.framework.v2.XhsActivity;

/**
 * Builders of child routers that a page attaches for a while (such as the loading indicator of a
 * list page) take the page's component as their parent.
 */
public final class ChildItemBuilder {

    private ChildItemBuilder() {
    }

    /**
     * What a child needs of the page: its activity, and the page's name (for the notification page,
     * its notification type).
     */
    public interface ParentComponent {
        XhsActivity activity();

        String getString();
    }
}
