package lib.core.player.ext.model

/**
 * What a video view plays: the content or file uri of one video, as a string.
 */
class VideoSource(val uri: String)
