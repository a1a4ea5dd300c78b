package app.main.board

import app.main.profile.board.model.BoardModel
import io.reactivex.Observable
import lib.core.model.ApiResult

/**
 * Puts the collected notes (comma-separated ids) into the target board.
 */
fun BoardModel.moveCollect(noteIds: String, targetBoardId: String): Observable<ApiResult> =
    collectNotes(noteIds, targetBoardId)
