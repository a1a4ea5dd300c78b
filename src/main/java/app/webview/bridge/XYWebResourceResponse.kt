package app.webview.bridge

import java.io.InputStream

/**
 * webView返回资源的封装类
 *
 */
data class XYWebResourceResponse(
    /**
     * The MIME type of the data, e.g. "text/html".
     */
    val mimeType: String,
    /**
     * The data's encoding, e.g. "UTF-8".
     */
    val encoding: String,
    /**
     * 返回的资源流
     */
    val data: InputStream?
) {
    /**
     * HTTP状态码
     */
    var statusCode: Int = 0

    /**
     * HTTP状态码的描述
     */
    var reasonPhrase: String? = null

    /**
     * HTTP请求对应的Headers信息
     */
    var responseHeaders: Map<String, String>? = null
}
