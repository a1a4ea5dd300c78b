/*
 * Retrofit interface for generic requests made on behalf of a bridge. Each method takes a full
 * HttpUrl that Retrofit uses in place of any base URL, and adds the header
 * "_requestFrom:ReactBridge". GET and DELETE send the map as query parameters, while POST and PUT
 * form-encode it as fields. Results are raw Responses, so callers can see the status and headers
 * as well as the body.
 */
package com.lorvodex.xywebview.util;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BridgeRequestService {
    @GET
    @Headers({"_requestFrom:ReactBridge"})
    Observable<Response<ResponseBody>> getCall(@Url HttpUrl url, @QueryMap Map<String, String> map);

    @POST
    @Headers({"_requestFrom:ReactBridge"})
    @FormUrlEncoded
    Observable<Response<ResponseBody>> postCall(@Url HttpUrl url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @Headers({"_requestFrom:ReactBridge"})
    @PUT
    Observable<Response<ResponseBody>> putCall(@Url HttpUrl url, @FieldMap Map<String, String> map);

    @DELETE
    @Headers({"_requestFrom:ReactBridge"})
    @FormUrlEncoded
    Observable<Response<ResponseBody>> deleteCall(@Url HttpUrl url, @QueryMap Map<String, String> map);
}
