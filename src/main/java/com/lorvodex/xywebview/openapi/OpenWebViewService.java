/*
 * Retrofit interface with three enterprise OAuth2 calls, each returned as an RxJava Observable. It
 * fetches the login config and requests a login code by app key as a GET query, and posts an
 * AuthRequest body for user auth, whose reply is left untyped as Object.
 */
package com.lorvodex.xywebview.openapi;

import app.login.model.AuthRequest;
import app.login.model.LoginCodeData;
import app.login.model.ConfigData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OpenWebViewService {
    @GET("/web_api/sns/v2/enterprise/oauth2/config")
    Observable<ConfigData> getOpenApiConfig(@Query("app_key") String appKey);

    @GET("/web_api/sns/v2/enterprise/oauth2/sendCode")
    Observable<LoginCodeData> getLoginCode(@Query("app_key") String appKey);

    @POST("/web_api/sns/v2/enterprise/oauth2/user_auth")
    Observable<Object> getOpenApiAuth(@Body AuthRequest authRequest);
}
