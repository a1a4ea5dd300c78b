package app.webresource.model

/**
 * version: zip版本号
 */
data class ResourceZipItem(val version: String?, val urlPrefix: String?, val zip: String?, val md5: String?)
