/*
 * Joins the index component's inject method with the dependency interfaces that the tab bar,
 * navigation, content and overlay parts read from it.
 */
package app.index;

import app.framework.BaseComponent;
import app.index.builders.content.IndexStoreView;
import app.index.builders.navigation.NavigationDependencies;
import app.index.builders.overlay.OverlayDependencies;
import app.index.tab.controller.TabBarDependencies;

public interface IndexComponent extends BaseComponent<IndexController>, TabBarDependencies, NavigationDependencies, IndexStoreView, OverlayDependencies {
}
