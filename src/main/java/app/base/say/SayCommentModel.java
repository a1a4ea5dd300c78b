package app.base.say;

import com.lorvodex.net.api.XhsApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.core.model.ApiResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Comments on moments ("say" items). Results arrive on the main thread.
 */
public final class SayCommentModel {

    interface Service {
        @FormUrlEncoded
        @POST("api/sns/v1/say/comment")
        Observable<ApiResult> add(@Field("say_id") String sayId, @Field("content") String content,
                                  @Field("comment_id") String commentId);
    }

    private SayCommentModel() {
    }

    /**
     * Posts content on the moment; commentId names the comment replied to, "" for none.
     */
    public static Observable<ApiResult> addComment(String sayId, String content, String commentId) {
        return XhsApi.getApi(Service.class).add(sayId, content, commentId != null ? commentId : "")
                .observeOn(AndroidSchedulers.mainThread());
    }
}
