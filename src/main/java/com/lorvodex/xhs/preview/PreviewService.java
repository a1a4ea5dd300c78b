/*
 * Retrofit interface with one form-encoded POST that sends a preview action and a timestamp. It
 * returns the whole Response so callers can check the HTTP status themselves.
 */
package com.lorvodex.xhs.preview;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PreviewService {
    @FormUrlEncoded
    @POST("/api/store/tools/preview")
    Observable<Response<PreviewResult>> updatePreviewMode(@Field("action") String str, @Field("timestamp") long j);
}
