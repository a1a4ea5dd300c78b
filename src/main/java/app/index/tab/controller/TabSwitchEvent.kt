package app.index.tab.controller

/**
 * A tap on a tab of the index tab bar. selected is true when the tab was already the selected
 * one, which makes the tap a reselect.
 */
data class TabSwitchEvent(
    @get:JvmName("getIndex") val tabIndex: Int,
    @get:JvmName("isReselected") val selected: Boolean
)
