/*
 * Answers WebView GET requests from a chain of ResourceChain providers whose head is the static
 * provider field. interceptRequest filters to GET, loadResource asks the head for a stream when
 * the chain is enabled, and buildResponse turns a stream with a usable status into an
 * XYWebResourceResponse; null at any step means the request is not served from here. The static
 * block assembles the chain once, and the mark methods and provider setters all act on the same
 * shared head.
 */
package app.webcache;

import android.content.Context;
import android.os.Build;
import android.webkit.WebResourceRequest;

import app.cache.AjaxPreRequestCache;
import app.cache.FrescoResourceCache;
import app.cache.HtmlPreloadCacheProvider;
import app.cache.ResourceCache;
import app.common.util.WebLogger;
import app.webresource.model.WebResourceInfo;
import app.webresource.model.WebResourceStream;
import app.webview.bridge.XYWebResourceResponse;

import com.lorvodex.webviewresourcecache.resource.XhsResourceUpdateService;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import web.cache.ResourceChain;

/**
 * Serves WebView GET requests from a chain of resource cache providers.
 */
public final class WebResourceCache {
    public static final WebResourceCache INSTANCE;
    /**
     * Head of the provider chain, shared by every call; swapProvider replaces it and
     * registerProvider hands providers to its setNext.
     */
    public static ResourceChain provider;

    public final XYWebResourceResponse interceptRequest(WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Only GET requests with a URL are looked up; a POST, for example, returns null straight
        // away.
        if (Intrinsics.areEqual((Object) request.getMethod(), (Object) "GET") && request.getUrl() != null) {
            WebLogger.logTagged("header:", request.getRequestHeaders().toString());
            String url = request.getUrl().toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) url, "request.url.toString()");
            return loadResource(url, request.getRequestHeaders());
        }
        return null;
    }

    public final XYWebResourceResponse interceptUrl(String url) {
        return null;
    }

    public final XYWebResourceResponse loadResource(String url, Map<String, String> headers) {

        // A disabled chain skips the lookup, timing and logging entirely.
        if(!ResourceChain.Companion.isEnabled()) {
            return null;
        } else {
            long start = System.currentTimeMillis();
            WebResourceStream resource = provider.findResource(url, headers);
            XYWebResourceResponse response = resource != null ? buildResponse(resource) : null;
            // Only hits are logged, as the URL, the elapsed milliseconds since start and the
            // resource's mark.
            if (response != null) {
                StringBuilder builder = new StringBuilder()
                    .append(url).append("  cost:")
                    .append(System.currentTimeMillis() - start)
                    .append(',')
                    .append(resource != null ? resource.getMark() : null);

                WebLogger.logTagged(
                    "XhsWebViewResourceCache",
                    builder.toString());
            }

            return response;
        }
    }

    /**
     * Statuses below 100, above 599 and redirects are not served from the cache.
     */
    public final XYWebResourceResponse buildResponse(WebResourceStream resource) {

        WebResourceInfo config = resource.getResourceConfig();
        XYWebResourceResponse response = null;
        // A null config or a status below 100 leaves response null.
        if (config != null && config.getStatus() >= 100) {
            if (config.getStatus() > 599) {
                return null;
            }
            int status = config.getStatus();
            // For example, 200 and 404 build a response, while 302 returns null.
            if (300 <= status && 399 >= status) {
                return null;
            }
            response = new XYWebResourceResponse(
                config.getMimeType(),
                config.getEncoding(),
                resource.getInputStream());
            // Below API 21 the response carries only MIME type, encoding and stream, without
            // headers, status code or reason phrase.
            if (Build.VERSION.SDK_INT >= 21) {
                response.setResponseHeaders(config.getHeader());
                response.setStatusCode(config.getStatus());
                // 206 gets the standard phrase; every other served status gets a fixed custom
                // phrase.
                if (config.getStatus() == 206) {
                    response.setReasonPhrase("Partial Content");
                    return response;
                }
                response.setReasonPhrase("xhsWebViewResourceCache");
            }
        }
        return response;
    }

    public final void initialize(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        AjaxPreRequestCache.Companion.initUserAgent(context);
        try {
            // Any Exception from starting the update service is caught here, so that failure does
            // not propagate out of initialize.
            XhsResourceUpdateService.INSTANCE.start(context);
        } catch (Exception e) {

        }
    }

    public final void markCached(String url, String mark) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(mark, "marker");
        provider.saveMarkChain(url, mark);
    }

    public final void registerProvider(ResourceChain cacheProvider) {
        Intrinsics.checkParameterIsNotNull(cacheProvider, "cacheProvider");
        provider.setNext(cacheProvider);
    }

    public final void unmarkCached(String url, String mark) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(mark, "marker");
        provider.removeMarkChain(url, mark);
    }

    public final void swapProvider(ResourceChain cacheProvider) {
        Intrinsics.checkParameterIsNotNull(cacheProvider, "cacheProvider");
        // The new provider points at the old head before becoming the head, so the earlier chain
        // stays reachable behind it.
        cacheProvider.setNext(provider);
        provider = cacheProvider;
    }

    static {
        WebResourceCache cache = new WebResourceCache();
        INSTANCE = cache;
        // provider must be set before swapProvider and registerProvider run, since both
        // dereference it.
        provider = (ResourceChain)(new ResourceCache());
        // After this line HtmlPreloadCacheProvider is the head with ResourceCache as its next; the
        // two registered providers then go to the head's setNext in this order.
        cache.swapProvider((ResourceChain)(new HtmlPreloadCacheProvider()));
        cache.registerProvider((ResourceChain)(new AjaxPreRequestCache()));
        cache.registerProvider((ResourceChain)(new FrescoResourceCache()));
    }

}
