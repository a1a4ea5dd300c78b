package com.lorvodex.webviewresourcecache.resource;

import com.app.net.base.response.model.ApiResponse;
import app.webresource.model.WebZipResourceResult;

import o.a.r_2;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Desc: Web Resource Service
 */
public interface WebResourceService {
    @GET
    r_2<ResponseBody> getWebResourceZip(@Url String url);

    // 最新的资源列表接口
    @GET("https://web-resource-app.example/api/v4/resources")
    r_2<ApiResponse<WebZipResourceResult>> newestWVZipResourceList();


    final class Holder {
        public static final Holder instance = new Holder();
    }
}
