/*
 * Supplies one-shot preloaded HTML responses to a resource chain. saveMark records the url and
 * mark, then a task on the "hlPrl" executor matches the url against the shared rules and stores
 * cached resources under the url without its scheme. intercept removes and returns that stream, so
 * each preload is served once. removeMark uses the recorded url to drop a preload that was never
 * consumed.
 */
package app.cache

import app.common.util.WebLogger
import app.push.dispatch.ThreadManager
import app.resource.download.WebResourceCache
import app.task.priority.PriorityTask
import app.webresource.model.MatchRules
import app.webresource.model.WebResourceStream
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import web.cache.ResourceChain

/**
 * Description：预加载html文件
 *
 */

class HtmlPreloadCacheProvider : ResourceChain() {
    /**
     * Keyed by the url after "://", so the http and https forms of a page share one entry.
     */
    private val preloadedResources = ConcurrentHashMap<String, WebResourceStream>()

    private val urlMarks = ConcurrentHashMap<String, String>()

    private fun stripScheme(url: String?): String? = url?.let { url.substring(url.indexOf("://") + 3) }

    override fun intercept(url: String, headers: MutableMap<String, String>?): WebResourceStream? {
        var stream: WebResourceStream? = null
        val markUrl = stripScheme(url)
        if (markUrl == null){
            return stream
        }else if (preloadedResources.containsKey(markUrl!!)){
            // Removing rather than reading means a second intercept for the same page returns
            // null.
            stream = preloadedResources.remove(markUrl!!)
        }
        if (stream != null){
            WebLogger.logTagged("AcmeHtmlPreLoadCacheProvider", "get preload:$url,${stream.mark}")
        }
        return stream
    }

    override fun saveMark(url: String, mark: String) {
        if (!isEnabled()) return
        val urlKey = "$url$mark"
        urlMarks.put(urlKey, url)
        // Preloading runs asynchronously, so an intercept that arrives before the task finishes
        // finds nothing.
        ThreadManager.executeSingle("hlPrl",
            object : PriorityTask("HtmlCache") {
            override fun execute() {
                preloadByRules(url)
            }
        })

    }

    companion object {
        /**
         * Shared by all instances and read on every preload run.
         */
        var rules: List<MatchRules> = emptyList()
    }

    private fun preloadByRules(url: String) {
        for (rule in rules) {
            // A null rule becomes the empty pattern, which lookingAt matches at the start of any
            // url.
            val pattern = rule.matchRule?:""
            val proxyUrl = rule.url
            if (Pattern.compile(pattern).matcher(url).lookingAt() && proxyUrl != null) {
                val cachedResource = WebResourceCache.instance.getCachedResource(proxyUrl)
                if (cachedResource != null) {
                    val markUrl = stripScheme(url)
                    if (markUrl != null) {
                        // Each matching rule with a cached resource overwrites the entry, so the
                        // last one wins.
                        preloadedResources.put(markUrl, cachedResource)
                        WebLogger.logTagged("AcmeHtmlPreLoadCacheProvider", "preload $url -> $proxyUrl,${cachedResource.mark},${cachedResource.resourceConfig?.mimeType}")
                    }
                }
            }
        }
    }

    override fun removeMark(url: String, mark: String) {
        val urlKey = "$url$mark"
        if (!urlMarks.containsKey(urlKey)) {
            return
        }
        WebLogger.logTagged("AcmeHtmlPreLoadCacheProvider", "remove $url,$mark")
        val item = stripScheme(urlMarks.remove(urlKey))
        if (!preloadedResources.containsKey(item ?: "")) {
            return
        }
        preloadedResources.remove(item!!)
        WebLogger.logTagged("AcmeHtmlPreLoadCacheProvider", "remove item $item")
    }

}
