/*
 * RxJava mapping step that takes the data payload out of an ApiResponse holding the resource list,
 * and turns a missing payload into an error.
 */
package com.lorvodex.webviewresourcecache.resource;

import com.app.net.base.response.model.ApiResponse;
import app.webresource.model.WebZipResourceResult;

import io.reactivex.functions.Function;

/**
 * 从接口响应中取出资源列表数据
 */
public final class ResponseMapper<T, R> implements Function {
    public static final ResponseMapper instance = new ResponseMapper();


    public WebZipResourceResult apply(ApiResponse<WebZipResourceResult> response) {
        WebZipResourceResult result = response.getData();
        if (result != null) {
            return result;
        } else {
            // RxJava map may not emit null, so a missing payload becomes a NullPointerException
            // that the stream passes to its error consumer.
            throw new NullPointerException();
        }
    }

    @Override
    public Object apply(Object response) {
        return apply((ApiResponse<WebZipResourceResult>) response);
    }
}
