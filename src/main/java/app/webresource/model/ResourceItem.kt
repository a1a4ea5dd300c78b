package app.webresource.model

/**
 * url: 静态资源url
 * version：当前静态资源的版本号
 * md5: 该资源文件md5值
 */
data class ResourceItem(val url: String?, val version: String?, val md5: String?)
