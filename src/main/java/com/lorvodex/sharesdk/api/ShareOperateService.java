package com.lorvodex.sharesdk.api;

import io.reactivex.Observable;

import lib.core.net.annotation.Signed;

import libs.xhs.share.model.OperateResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Operations picked in a note's share panel that the server must allow first.
 */
public interface ShareOperateService {

    /**
     * Asks whether the operation (for example "delete") may run on the note. The result's action
     * says whether to go on (1) or to show the returned message (-1).
     */
    @Signed
    @GET("api/sns/v1/note/operate/validate")
    Observable<OperateResult> operateValidate(@Query("note_id") String noteId, @Query("operate") String operate);
}
