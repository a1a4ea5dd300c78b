/*
 * Wraps two form-encoded POST endpoints built by the API factory from the nested Retrofit
 * interface. Each call returns an Observable that sends the request on subscription and delivers
 * its result on the Android main thread.
 */
package app.core.follow;

import com.lorvodex.net.api.XhsApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.core.model.ApiResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Following and unfollowing users. Results arrive on the main thread.
 */
public class FollowApi {

    interface Service {
        @FormUrlEncoded
        @POST("api/sns/v1/user/follow")
        Observable<ApiResult> follow(@Field("oid") String userId, @Field("track_id") String trackId);

        @FormUrlEncoded
        @POST("api/sns/v1/user/unfollow")
        Observable<ApiResult> unfollow(@Field("oid") String userId);
    }

    /**
     * trackId names where the follow came from, "" for nowhere in particular.
     */
    public Observable<ApiResult> follow(String userId, String trackId) {
        // A null trackId becomes "", so the track_id field is always sent rather than dropped.
        return XhsApi.getApi(Service.class).follow(userId, trackId != null ? trackId : "")
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Default-argument form: bit 2 of the mask makes trackId "".
     */
    public static Observable<ApiResult> follow$default(FollowApi api, String userId, String trackId, int mask, Object marker) {
        // Example: mask 2 or 3 sends "" whatever trackId holds, while mask 0 or 1 passes trackId
        // through.
        return api.follow(userId, (mask & 2) != 0 ? "" : trackId);
    }

    public Observable<ApiResult> unfollow(String userId) {
        return XhsApi.getApi(Service.class).unfollow(userId).observeOn(AndroidSchedulers.mainThread());
    }
}
