/*
 * Sends like and unlike requests for a note, as form posts that carry the note id in the "oid"
 * field. The Retrofit service is built from XhsApi on every call, and each result is moved to the
 * Android main thread before it reaches the subscriber.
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
 * Likes on notes. Results arrive on the main thread.
 */
public final class ItemApi {

    public static final ItemApi INSTANCE = new ItemApi();

    /**
     * Retrofit implements this interface at runtime, so it needs no implementation class and can
     * stay package-private.
     */
    interface Service {
        @FormUrlEncoded
        @POST("api/sns/v1/note/like")
        Observable<ApiResult> like(@Field("oid") String itemId);

        @FormUrlEncoded
        @POST("api/sns/v1/note/dislike")
        Observable<ApiResult> dislike(@Field("oid") String itemId);
    }

    private ItemApi() {
    }

    public Observable<ApiResult> likeItem(String itemId) {
        // observeOn affects only what happens downstream: the subscriber's callbacks run on the
        // main thread, so they can update views directly.
        return XhsApi.getApi(Service.class).like(itemId).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ApiResult> dislikeItem(String itemId) {
        return XhsApi.getApi(Service.class).dislike(itemId).observeOn(AndroidSchedulers.mainThread());
    }
}
