/*
 * Exposes the currently selected tab index through one accessor.
 */
package app.index.tab.controller;

public interface TabIndexSource {

    int currentIndex();
}
