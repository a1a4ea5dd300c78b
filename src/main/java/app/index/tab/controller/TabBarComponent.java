/*
 * Declares the component that injects an IndexTabController, with inject inherited from
 * BaseComponent.
 */
package app.index.tab.controller;

import app.framework.BaseComponent;

public interface TabBarComponent extends BaseComponent<IndexTabController> {
}
