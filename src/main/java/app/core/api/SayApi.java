/*
 * Sends like and unlike requests for a comment on a "say" item, as form posts that carry the
 * comment id in the "comment_id" field. The Retrofit service comes from XhsApi on every call, and
 * each result is delivered to the subscriber on the Android main thread.
 */
package app.core.api;

import com.lorvodex.net.api.XhsApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.core.model.ApiResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Likes on the comments of moments ("say" items). Results arrive on the main thread.
 */
public final class SayApi {

    public static final SayApi instance = new SayApi();

    /**
     * Retrofit builds this interface at runtime; each method maps to one form-encoded POST.
     */
    interface Service {
        @FormUrlEncoded
        @POST("api/sns/v1/say/comment/like")
        Observable<ApiResult> like(@Field("comment_id") String commentId);

        @FormUrlEncoded
        @POST("api/sns/v1/say/comment/dislike")
        Observable<ApiResult> dislike(@Field("comment_id") String commentId);
    }

    private SayApi() {
    }

    public Observable<ApiResult> likeSay(String commentId) {
        // Only the delivery is moved to the main thread; this chain does not pick the thread the
        // request runs on.
        return XhsApi.getApi(Service.class).like(commentId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ApiResult> dislikeSay(String commentId) {
        return XhsApi.getApi(Service.class).dislike(commentId).observeOn(AndroidSchedulers.mainThread());
    }
}
