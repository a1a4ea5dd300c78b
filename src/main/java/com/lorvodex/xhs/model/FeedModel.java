/*
 * Fetches the follow-feed red-dot recommendation. A Retrofit interface declares the GET endpoint,
 * and both public methods obtain that service from XhsApi and return its Single.
 */
package com.lorvodex.xhs.model;

import com.lorvodex.net.api.XhsApi;

import app.recommend.user.FeedRecommend;

import io.reactivex.Single;

import retrofit2.http.GET;

public final class FeedModel {

    public interface FeedService {
        @GET("/api/sns/v1/followfeed/reddot")
        Single<FeedRecommend> showFollowFeedRedDot();
    }

    
    public final Single<FeedRecommend> getFollowFeedRedDot() {
        return ((FeedService) XhsApi.Companion.createService(FeedService.class)).showFollowFeedRedDot();
    }

    public final Single<FeedRecommend> showFollowRedDot() {
        // Delegates to getFollowFeedRedDot, so both names send the same request.
        return getFollowFeedRedDot();
    }
}
