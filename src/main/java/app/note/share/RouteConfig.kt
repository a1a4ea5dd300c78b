/*
 * Value type with two strings whose toString prints both fields under the label AConfig.
 */
package app.note.share

data class RouteConfig(
    val cat: String = "",
    val act: String = ""
) {
    override fun toString(): String {
        return "AConfig(cat=$cat, act=$act)"
    }
}
