package app.notification.model

import com.google.gson.annotations.SerializedName

/**
 * One row of the notification page (system or push notices): who sent it, a title and either a
 * text or an image, when (time in seconds, as text), where a tap goes (link) and the link buttons
 * under it. category and tag describe the notice for tracking.
 */
data class NotificationBean(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("content_image") val contentImage: String = "",
    @SerializedName("is_image") val isImage: Boolean = false,
    @SerializedName("time") val time: String = "",
    @SerializedName("link") val link: String = "",
    @SerializedName("sender") val sender: MsgNotificationSender = MsgNotificationSender("", ""),
    @SerializedName("buttons") val buttons: List<MsgNotificationJumpButton>? = null,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("tag") val tag: String = ""
)
