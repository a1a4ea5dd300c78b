/*
 * Namespace for the tab bar's event classes; TabBarEvent carries only the tab index, which is
 * fixed at construction and not range-checked.
 */
package app.tabbar;

/**
 * Events of the index tab bar.
 */
public final class TabBarEvents {
    private TabBarEvents() {
    }

    /**
     * A request, from outside the tab bar, to select the tab at tabIndex.
     */
    public static final class TabBarEvent {
        private final int tabIndex;

        public TabBarEvent(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        public int getTabIndex() {
            return tabIndex;
        }
    }
}
