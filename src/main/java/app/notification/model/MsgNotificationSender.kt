/*
 * Holds a notification sender's avatar image URI and display name.
 */
package app.notification.model

data class MsgNotificationSender(
    val avatar: String,
    val name: String
) {
    override fun toString(): String {
        return "MsgNotificationSender(avatar=$avatar, name=$name)"
    }
}
