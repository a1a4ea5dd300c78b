/*
 * Retrofit endpoints for web resources: one downloads a zip as a raw body from any full URL, and
 * the other fetches the newest resource list from a fixed address, wrapped in an ApiResponse.
 */
package com.lorvodex.webviewresourcecache.resource;

import com.app.net.base.response.model.ApiResponse;
import app.webresource.model.WebZipResourceResult;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Desc: Web Resource Service
 */
public interface WebResourceService {
    @GET
    Observable<ResponseBody> getWebResourceZip(@Url String url);

    // 最新的资源列表接口
    @GET("https://web-resource-app.example/api/v4/resources")
    Observable<ApiResponse<WebZipResourceResult>> newestWVZipResourceList();


    final class Holder {
        public static final Holder instance = new Holder();
    }
}
