/*
 * Holds one link button's label, its index and its target link.
 */
package app.notification.model

data class MsgNotificationJumpButton(
    val desc: String,
    val index: Int,
    val link: String
) {
    override fun toString(): String {
        return "MsgNoificationJumpButton(desc=$desc, index=$index, link=$link)"
    }
}
