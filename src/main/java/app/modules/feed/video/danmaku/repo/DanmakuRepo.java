/*
 * Fetches the danmaku report reasons through a Retrofit service interface obtained from XhsApi;
 * the result arrives as a DanmakuReportResult.
 */
package app.modules.feed.video.danmaku.repo;

import com.lorvodex.net.api.XhsApi;

import app.modules.feed.video.danmaku.repo.model.DanmakuReportResult;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Danmaku data of the video feed from the API: here the reasons a danmaku can be reported for,
 * which the server keeps instead of the local report config.
 */
public final class DanmakuRepo {

    public interface DanmakuServices {
        /**
         * A relative path, resolved against the API client's base URL.
         */
        @GET("api/sns/v1/danmaku/report/reasons")
        Observable<DanmakuReportResult> getReportReasons();
    }

    public final Observable<DanmakuReportResult> getDanmakuReport() {
        // With Retrofit's RxJava adapter, the request is sent when the Observable is subscribed,
        // not when this method returns.
        return XhsApi.getApi(DanmakuServices.class).getReportReasons();
    }
}
