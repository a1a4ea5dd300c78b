package utils.string

/**
 * The number this text holds, or 0 when it is null, empty or not a number.
 */
fun String?.parseLongSafe(): Long = this?.trim()?.toLongOrNull() ?: 0L
