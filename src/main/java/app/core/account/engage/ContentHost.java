/*
 * Asks the server where a launch link should land, but only after the launch marks the service
 * ready. init clears the ready flag for a new launch, and setReady switches it. fetch either fails
 * at once or issues the landing request through XhsApi. The Landing fields are public so Gson can
 * fill them from the response.
 */
package app.core.account.engage;

import com.lorvodex.net.api.XhsApi;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The landing service of the links the app is opened with: the server may send a link somewhere
 * else (forward) and ask that it be opened after login (deepLinkFlag 1). RouterPageActivity sets
 * it up (init), marks it ready once the start-up steps ran, and asks it for a link's landing.
 */
public final class ContentHost {

    /**
     * The flag is volatile so that a fetch running on another thread sees the latest init or
     * setReady.
     */
    private static volatile boolean ready;

    private ContentHost() {
    }

    /** A new launch through a link: nothing is ready yet. */
    public static void init() {
        ready = false;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * The landing of the link url. Before the start-up steps ran (not ready) it fails at once, so
     * the caller opens the link itself.
     */
    public static Observable<Landing> fetch(String url) {
        if (!ready) {
            // The refusal is delivered as an error Observable rather than a thrown exception, so
            // it reaches the subscriber's onError like a failed request.
            return Observable.error(new IllegalStateException("landing service not ready"));
        }
        return XhsApi.getApi(LandingService.class).landing(url);
    }

    /** Where the server sends a link. An empty forward keeps the link. */
    public static final class Landing {
        /**
         * Defaults to "". getForward also maps an explicit null from the response to "", which
         * means keep the original link.
         */
        public String forward = "";
        /**
         * This is 0 when the response omits it; the value 1 asks for the link to be opened after
         * login.
         */
        public int deepLinkFlag;

        public String getForward() {
            return forward == null ? "" : forward;
        }

        public int getDeepLinkFlag() {
            return deepLinkFlag;
        }
    }

    public interface LandingService {
        /**
         * The leading slash makes Retrofit resolve this path from the root of the base URL's host.
         */
        @GET("/api/sns/v1/system_service/deeplink/landing")
        Observable<Landing> landing(@Query("url") String url);
    }
}
