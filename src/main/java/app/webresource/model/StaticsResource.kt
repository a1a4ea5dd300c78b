package app.webresource.model

/**
 * expire：离线链接过期时间
 */
data class StaticsResource(val url: String?, val expire: String?)
