/*
 * Parent-scope values that NavigationComponent needs; if either returns null, injection throws.
 */
package app.index.builders.navigation;

import app.messages.AlphaSettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;

public interface NavigationDependencies {
    AlphaSettings abTestHelper();

    XhsActivity activity();
}
