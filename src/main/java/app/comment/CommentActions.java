/*
 * Holds two comment service proxies created when the class loads, and exposes like and dislike
 * calls that deliver their ApiResult on the Android main thread. Likes go through the alternate
 * API client, dislikes through the default one.
 */
package app.comment;

import lib.core.model.ApiResult;

import com.lorvodex.xhs.model.rest.CommentServices;
import com.lorvodex.net.api.XhsApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 对Comment的行为控制服务
 */
public final class CommentActions {
    public static final CommentActions instance = new CommentActions();

    public static final CommentServices commentService = (CommentServices) XhsApi.INSTANCE.getApi(CommentServices.class);
    public static final CommentServices editCommentService = (CommentServices) XhsApi.INSTANCE.getAltApi(CommentServices.class);

    public final Observable<ApiResult> likeComment(String str) {
        // observeOn only moves delivery to the main thread; where the request itself runs is left
        // to the service's observable.
        Observable<ApiResult> a = editCommentService.like(str).observeOn(AndroidSchedulers.mainThread());
        return a;
    }

    public final Observable<ApiResult> dislikeComment(String str) {
        Observable<ApiResult> a = commentService.dislike(str).observeOn(AndroidSchedulers.mainThread());
        return a;
    }
}
