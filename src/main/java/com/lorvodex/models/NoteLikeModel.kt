/*
 * Wraps ItemApi's like and dislike calls and returns their Observables unchanged.
 */
package com.lorvodex.models

import app.core.api.ItemApi
import io.reactivex.Observable
import lib.core.model.ApiResult

/**
 * Likes and unlikes a note; the result arrives on the main thread.
 */
class NoteLikeModel {

    fun like(noteId: String): Observable<ApiResult> = ItemApi.INSTANCE.likeItem(noteId)

    fun dislike(noteId: String): Observable<ApiResult> = ItemApi.INSTANCE.dislikeItem(noteId)
}
