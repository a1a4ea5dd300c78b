package app.client.main.v2.album.albumdetail

/**
 * Holds one content string for an empty entry; if content is omitted, it defaults to blank.
 */
data class EmptyBean(
    val content: String = ""
)
