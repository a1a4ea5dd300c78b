package app.events

/**
 * Posted on the bus when a page of the index is reselected from the tab bar or by the back key:
 * targetPage is the page (0 home, 2 store, 3 message, 4 me) and refresh asks it to go back to
 * the top and reload.
 */
data class TabBarChangeEvent(val targetPage: Int = 0, val refresh: Boolean = false)
