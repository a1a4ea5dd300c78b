/*
 * Keeps the footer states as string constants in a class that cannot be instantiated, and Java
 * callers can read three of them through the static getters.
 */
package app.ui.footer

/**
 * What the footer of a load-more list shows: nothing, the loading animation, the end mark or the
 * empty view.
 */
class FootViewType private constructor() {

    companion object {
        const val NONE = "none"
        const val LOADING = "loading"
        const val END = "end"
        const val EMPTY = "empty"

        @JvmStatic
        fun initialType(): String = NONE

        @JvmStatic
        fun loadingType(): String = LOADING

        @JvmStatic
        fun endType(): String = END
    }
}
