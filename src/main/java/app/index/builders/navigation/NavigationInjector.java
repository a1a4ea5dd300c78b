/*
 * The component type that NavigationComponent implements and NavigationRouter receives, typed to
 * NavigationController.
 */
package app.index.builders.navigation;

import app.framework.BaseComponent;

import com.lorvodex.xhs.index.v2.navigation.NavigationController;

public interface NavigationInjector extends BaseComponent<NavigationController> {
}
