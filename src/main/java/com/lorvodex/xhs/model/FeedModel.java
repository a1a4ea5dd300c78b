package com.lorvodex.xhs.model;

import com.lorvodex.net.api.XhsApi;

import app.recommend.user.FeedRecommend;

import o.a.z_2;

import retrofit2.http.GET;

public final class FeedModel {

    public interface FeedService {
        @GET("/api/sns/v1/followfeed/reddot")
        z_2<FeedRecommend> showFollowFeedRedDot();
    }

    
    /**
     * A new FeedService proxy is created on every call and is not cached.
     */
    public final z_2<FeedRecommend> getFollowFeedRedDot() {
        return ((FeedService) XhsApi.Companion.createService(FeedService.class)).showFollowFeedRedDot();
    }
}
