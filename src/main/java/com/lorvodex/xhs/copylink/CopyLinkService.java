/*
 * Retrofit endpoint that sends a share code as the code query parameter to api/sns/v1/share/code
 * and emits the parsed NoteShareInfo.
 */
package com.lorvodex.xhs.copylink;

import io.reactivex.Observable;

import app.note.share.NoteShareInfo;
import lib.core.network.annotation.ApiRequest;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CopyLinkService {
    @ApiRequest
    @GET("api/sns/v1/share/code")
    Observable<NoteShareInfo> queryShareCopyLink(@Query("code") String str);
}
