/*
 * Chain of resource handlers: each subclass answers intercept, saveMark and removeMark, and the
 * final methods walk the linked list through nextHandler. Lookups stop at the first handler that
 * returns a stream, while mark saves and removals reach every handler from this one to the tail.
 * Whether caching is allowed at all comes from ChainSupport, which combines the remote config
 * switch with an Android version check.
 */
package web.cache;

import java.util.Map;

import app.webresource.model.WebResourceStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

abstract public class ResourceChain {

    public static final ChainSupport companion = new ChainSupport(null);
    /** The same support object, under the name Kotlin-compiled callers use. */
    public static final ChainSupport Companion = companion;
    /**
     * Null at the tail; the shown code sets it only through setNext, which appends.
     */
    public ResourceChain nextHandler;

    /**
     * A null return lets the next handler try.
     */
    abstract public WebResourceStream intercept(String str, Map<String, String> headers);

    abstract public void saveMark(String str, String str2);

    abstract public void removeMark(String str, String str2);

    // Appends the handler at the end of the chain.
    /** Whether the web resource cache may be used (the remote switch on, a supported device). */
    public final boolean isEnabled() {
        return companion.canUseCache();
    }

    /**
     * Recurses to the tail before linking: after a.setNext(b) and a.setNext(c) the order is a, b,
     * c. Recursion depth grows with chain length.
     */
    public final void setNext(ResourceChain next) {
        Intrinsics.checkParameterIsNotNull(next, "next");
        ResourceChain nextHandler = this.nextHandler;
        if (nextHandler != null) {
            nextHandler.setNext(next);
            return;
        }
        this.nextHandler = next;
    }

    // Asks each handler in turn until one returns a resource.
    final public WebResourceStream findResource(String url, Map<String, String> headers) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        WebResourceStream findInterceptResult = intercept(url, headers);
        // Only a null result passes on; any non-null stream ends the search. With no next handler
        // the chain yields null.
        if (findInterceptResult == null) {
            ResourceChain nextHandler = this.nextHandler;
            if (nextHandler != null) {
                return nextHandler.findResource(url, headers);
            }
            return null;
        }
        return findInterceptResult;
    }

    /**
     * Each handler saves first, then the call moves on; no handler's outcome stops it from
     * reaching the tail.
     */
    final public void saveMarkChain(String url, String str) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(str, "mark");
        saveMark(url, str);
        ResourceChain nextHandler = this.nextHandler;
        if (nextHandler != null) {
            nextHandler.saveMarkChain(url, str);
        }
    }

    final public void removeMarkChain(String url, String mark) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(mark, "mark");
        removeMark(url, mark);
        ResourceChain nextHandler = this.nextHandler;
        if (nextHandler != null) {
            nextHandler.removeMarkChain(url, mark);
        }
    }

    public static final class ChainSupport {

        public ChainSupport() {
        }

        public /* synthetic */ ChainSupport(DefaultConstructorMarker defaultContructorMarker) {
            this();
        }

        /**
         * Checks the config switch first, so its log line appears on every call, and checks the
         * Android version only when the switch is on.
         */
        public final boolean canUseCache() {
            if (!WebCacheSupport.instance.isCacheEnabled()) {
                return false;
            }
            if (!WebCacheSupport.instance.isCacheSupported()) {
                return false;
            }
            return true;
        }

        public final boolean isEnabled() {
            return canUseCache();
        }

        /** The built-in (downloaded) resources follow the same switch as the cache. */
        public final boolean isBuiltInEnabled() {
            return canUseCache();
        }
    }
}
