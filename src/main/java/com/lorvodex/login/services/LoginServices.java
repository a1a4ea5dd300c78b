package com.lorvodex.login.services;

import core.login.entities.FollowTagConfig;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Login-related REST calls made after the user is in.
 */
public interface LoginServices {

    /**
     * refresh is "true" when the index comes back to the front and "false" on its first attach.
     */
    @GET("api/sns/v1/user/follow_tag/config")
    Observable<FollowTagConfig> getFollowTagConfig(@Query("refresh") String refresh);
}
