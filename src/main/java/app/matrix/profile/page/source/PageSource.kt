package app.matrix.profile.page.source

/**
 * Where a profile page was opened from.
 */
enum class PageSource {
    /**
     * The "me" tab of the index.
     */
    MAIN_TAB
}
