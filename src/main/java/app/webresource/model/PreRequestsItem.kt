package app.webresource.model

/**
 * headers: 访问时需要携带的headers
 * useSid ：该请求是否需要携带sid
 */
data class PreRequestsItem(val url: String?, val useSid: Boolean?, val headers: HashMap<String, String>?)
