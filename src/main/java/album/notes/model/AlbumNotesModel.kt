/*
 * Holds the rows behind an album screen, with an AlbumDetail header at index 0 followed by note
 * rows or a placeholder, plus a separate board list, and reports each change as an Observable of
 * the new list paired with a DiffUtil result. Each operation copies the current list, clones any
 * row it edits instead of changing it, and diffs the copy against the old list with buildDiff.
 * Only the doOnNext step swaps the copy into albumList, so the stored list changes only when a
 * result is emitted. The loading flag guards paging, and selectedCount tracks checked notes.
 * getSelectedNoteIds fills selectedPositions before the removal loops in unCollectNotes and
 * moveNotes read it.
 */
package album.notes.model

import androidx.recyclerview.widget.DiffUtil
import com.lorvodex.entities.NoteItemBean
import com.lorvodex.entities.ObtaNorDetail
import com.lorvodex.matrix.album.model.AlbumMoveModel
import com.lorvodex.matrix.base.helper.MatrixTestHelper
import com.lorvodex.models.CommonBoardModel
import com.lorvodex.models.NoteLikeModel
import com.lorvodex.net.api.XhsApi
import com.lorvodex.utils.ext.runIf
import com.lorvodex.xhs.model.rest.BoardServices
import com.lorvodex.xhs.model.rest.NoteServices
import l.f0.u1.r0.b.albumdetail.AlbumDetail
import com.lorvodex.xhs.v2.album.entities.AlbumNoteItemBean
import l.f0.u1.r0.b.albumdetail.ContentBean
import com.lorvodex.xhs.v2.album.repo.AlbumNotesDiffCalculator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

// manager notes data
class AlbumNotesModel {

    /**
     * Shared by loadObtanor and loadAlbumNotes. loadAlbumNotes drops its request when the flag is
     * already set, while loadObtanor sets and clears the flag around its request without checking
     * it first.
     */
    val loading = AtomicBoolean(false)

    /**
     * Id of the last appended note, sent as the start id of the next page request. loadAlbumNotes
     * resets it to empty on refresh.
     */
    private var lastNoteId: String = ""

    /**
     * The album rows. They are replaced wholesale in each doOnNext and never edited in place, so a
     * list already handed to a subscriber is not changed afterwards by this model.
     */
    private var albumList: MutableList<Any> = Collections.synchronizedList(ArrayList())
    /**
     * List indices of notes with status 2, in ascending order. They are filled by
     * getSelectedNoteIds and consumed by the removal loops.
     */
    private val selectedPositions: MutableList<Int> = Collections.synchronizedList(ArrayList())
    /**
     * Adjusted by setNoteSelected, and reset to 0 by refresh, uncollect and move. Callers can also
     * overwrite it directly.
     */
    private var selectedCount: Int = 0
    /**
     * Pages of boards loaded so far. loadObtanor requests currentPage + 1 and increments this only
     * when the page returns items.
     */
    private var currentPage = 0
    /**
     * Board rows loaded by loadObtanor. They are kept apart from albumList and diffed only against
     * their own previous state.
     */
    private var obtanorList: MutableList<Any> = Collections.synchronizedList(ArrayList())

    /**
     * Returns null before any row is loaded. Otherwise it casts the first row directly, so it
     * relies on index 0 holding the header.
     */
    fun getAlbumDetail(): AlbumDetail? {
        return if (albumList.isNotEmpty()) {
            albumList[0] as AlbumDetail
        } else {
            null
        }
    }

    /**
     * Yields false when the first row is not an AlbumDetail or when its follow flag is null.
     */
    private fun isAlbumFollowed(): Boolean {
        return (albumList[0] as? AlbumDetail)?.albumData?.isFollowed ?: false
    }

    fun setSelectedNoteCount(count: Int) {
        selectedCount = count
    }

    fun getSelectedNoteCount(): Int {
        return selectedCount
    }

    /**
     * Both like wrappers pass only the note id and the direction on to setNoteLike. The position
     * must be the note's index in albumList.
     */
    fun likeNote(position: Int, item: NoteItemBean): Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return setNoteLike(position, item.id, true)
    }

    fun unlikeNote(position: Int, item: NoteItemBean): Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return setNoteLike(position, item.id, false)
    }

    /**
     * Sends the like or dislike request. On its response, this clones the row at position, sets
     * inlikes and moves likes by one: 7 becomes 8 on like and 6 on unlike. If that row is not a
     * NoteItemBean, the list is returned unchanged. The position is read when the response
     * arrives, so it must still point at the same row at that moment.
     */
    private fun setNoteLike(position: Int, noteId: String, isLike: Boolean):
            Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        val likeVerb = if (isLike) {
            NoteLikeModel().like(noteId)
        } else {
            NoteLikeModel().dislike(noteId)
        }

        return likeVerb.map {
            val item = albumList[position] as? NoteItemBean
            val itemCopy = item?.let { it.clone() as NoteItemBean }
            val newList = ArrayList(albumList)

            itemCopy?.run {
                inlikes = isLike
                likes = likes + if (isLike) 1 else -1
                newList[position] = itemCopy
            }
            buildDiff(newList, albumList)
        }.doOnNext {
            albumList = it.first
        }
    }

    /**
     * Toggles a note between status 1 and 2 and keeps selectedCount in step. From 1 the note
     * becomes 2 and the count rises. From any other status the note becomes 1 and the count falls,
     * so a note at 0 also lowers the count.
     */
    fun setNoteSelected(position: Int, isSelected: Boolean):
            Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return Observable.just(isSelected).map {
            val item = albumList[position] as? AlbumNoteItemBean
            val itemCopy = item?.let { it.clone() as AlbumNoteItemBean }
            val newList = ArrayList(albumList)

            itemCopy?.run {
                if (status == 1) {
                    status = 2
                    selectedCount += 1
                } else {
                    status = 1
                    selectedCount -= 1
                }
                newList[position] = itemCopy
            }

            buildDiff(newList, albumList)
        }.doOnNext {
            albumList = it.first
        }
    }

    fun followBoard(albumId: String): Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return setBoardFollowed(albumId, true)
    }

    fun unfollowBoard(albumId: String): Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return setBoardFollowed(albumId, false)
    }

    /**
     * Sends the board id with a "board." prefix. On success, the cloned header's albumData.fstatus
     * is set to "follows" or "none".
     */
    private fun setBoardFollowed(albumId: String, isFollow: Boolean):
            Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return (if (isFollow) {
            XhsApi.getJarvisApi(BoardServices::class.java).followBoard("board.$albumId")
        } else {
            XhsApi.getJarvisApi(BoardServices::class.java).unfollowBoard("board.$albumId")
        }).map {
            val newList = ArrayList(albumList)
            val albumCopy = (newList[0] as? AlbumDetail)?.let { it.clone() as AlbumDetail }
            albumCopy?.run {
                albumData.fstatus = if (isFollow) "follows" else "none"
                newList[0] = albumCopy
            }
            buildDiff(newList, albumList)
        }.doOnNext {
            albumList = it.first
        }
    }

    /**
     * When an AlbumDetail is passed in, no request is made. Otherwise a null albumId is filtered
     * out, so the Observable completes without emitting, and a present id is fetched through
     * BoardInfoLoader. The new list keeps only the AlbumNoteItemBean rows and puts the detail
     * first, which drops any old header or ContentBean. albumList is swapped before results switch
     * to the Android main thread.
     */
    fun loadAlbumDetail(
        albumDetail: AlbumDetail? = null,
        albumId: String? = null
    ): Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return (if (albumDetail != null) {
            Observable.just(albumDetail)
        } else {
            Observable
                .just(albumId ?: "")
                .filter(NonNullPredicate(albumId))
                .flatMap(BoardInfoLoader(albumId))
        }).map {
            val newList = albumList.filterIsInstanceTo(ArrayList<Any>(), AlbumNoteItemBean::class.java)
            newList.add(0, it)
            buildDiff(newList, albumList)
        }.doOnNext {
            albumList = it.first
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * oldList is the old list and newList the new one. The calculator receives them in the order
     * old, new.
     */
    private fun buildDiff(newList: MutableList<Any>, oldList: List<Any>, detectMoves: Boolean = false):
            Pair<MutableList<Any>, DiffUtil.DiffResult> {
        // calculateDiff runs synchronously on whichever thread executes the calling map. With
        // detectMoves false, reordered rows are reported as removals and insertions.
        return Pair(
            newList,
            DiffUtil.calculateDiff(AlbumNotesDiffCalculator(oldList, newList), detectMoves)
        )
    }

    /**
     * A refresh starts from an empty list, resets selectedCount and puts albumDetail first; paging
     * instead appends to a copy of albumList. When selected is true, each incoming note gets
     * status 1 before it is added. An empty page on refresh leaves the header plus one ContentBean
     * row. An empty page while paging leaves the rows and lastNoteId as they were.
     */
    private fun appendNotes(notes: List<AlbumNoteItemBean>, isRefresh: Boolean, selected: Boolean, albumDetail: AlbumDetail):
            Pair<MutableList<Any>, DiffUtil.DiffResult> {
        val newList = if (isRefresh) ArrayList<Any>() else ArrayList(albumList)
        if (isRefresh) selectedCount = 0

        // append detail if is refresh
        if (isRefresh) {
            newList.add(albumDetail)
        }

        if (notes.isNotEmpty()) {
            if (selected) {
                notes.forEach {
                    it.status = 1
                }
            }
            newList.addAll(notes)
            lastNoteId = notes.last().id
        } else {
            // add content bean placeholder
            if (isRefresh) {
                newList.add(ContentBean())
            }
        }
        return buildDiff(newList, albumList)
    }

    /**
     * The page reset happens when this method is called, not when the result is subscribed. For
     * example, after two non-empty pages a non-refresh call asks for page 3, while a refresh asks
     * for page 1 and builds its list from empty.
     */
    fun loadObtanor(isRefresh: Boolean): Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        runIf(isRefresh) {
            currentPage = 0
        }
        return CommonBoardModel().loadMyBoards(currentPage + 1).doOnSubscribe {
            loading.compareAndSet(false, true)
        }.doFinally(Action {
            loading.compareAndSet(true, false)
        }).map {
            val newList = if (isRefresh) ArrayList<Any>() else ArrayList(obtanorList)
            if (it.isNotEmpty()) {
                newList.addAll(it)
                currentPage += 1
            }
            buildDiff(newList, obtanorList)
        }.doOnNext {
            obtanorList = it.first
        }
    }

    fun loadAlbumNotes(isRefresh: Boolean, selected: Boolean, albumDetail: AlbumDetail):
            Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        runIf(isRefresh) {
            lastNoteId = ""
        }
        // Records whether this subscription took the loading flag, so doFinally clears the flag
        // only for the call that set it. A call that finds loading already set emits nothing and
        // leaves the flag alone.
        val acquired = AtomicBoolean(false)
        return Observable.just(isRefresh).filter(Predicate<Boolean> {
            loading.compareAndSet(false, true).also { acquired.set(it) }
        }).flatMap(Function<Boolean, Observable<List<AlbumNoteItemBean>>> {
            // lastNoteId is read when the request starts, so it reflects the refresh reset above
            // or the last page appended before this call.
            requestAlbumNotes(albumDetail.albumData.id, lastNoteId)
        }).doFinally(Action {
            if (acquired.getAndSet(false)) loading.set(false)
        }).map {
            appendNotes(it, isRefresh, selected, albumDetail)
        }.doOnNext {
            albumList = it.first
        }
    }

    /**
     * Chooses between two note-list endpoints by the feature flag. Only the V2 call passes 20 as a
     * third argument.
     */
    private fun requestAlbumNotes(albumId: String, bottomStartId: String): Observable<List<AlbumNoteItemBean>> {
        // use new api
        return if (MatrixTestHelper.isFeatureEnabled()) {
            XhsApi
                .getJarvisApi(NoteServices::class.java)
                .getBoardNoteListV2(albumId, bottomStartId, 20)
        } else {
            XhsApi
                .getJarvisApi(NoteServices::class.java)
                .getBoardNoteList(albumId, bottomStartId)
        }
    }

    fun unCollectNotes(albumId: String): Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        // getSelectedNoteIds runs here, at call time, and refills selectedPositions before the
        // request. After success, the header total drops by the number of selected rows and those
        // rows are removed.
        val verb = if (MatrixTestHelper.isFeatureEnabled()) {
            CommonBoardModel().moveNotesV2(getSelectedNoteIds(), null, albumId)
        } else {
            XhsApi.getJarvisApi(NoteServices::class.java).unCollectNotes(getSelectedNoteIds(), albumId)
        }
        return verb.map {
            val newList = ArrayList(albumList)
            val albumCopy = (newList[0] as? AlbumDetail)?.let { it.clone() as AlbumDetail }

            albumCopy?.run {
                albumData.total = albumData.total - selectedPositions.size
                newList[0] = albumCopy
            }

            // Each earlier removal shifts later rows up by one, hence the offset. With positions
            // [2, 5], the loop removes index 2, then index 5 - 1 = 4.
            var offset = 0
            selectedPositions.forEach {
                newList.remove(newList[it - offset])
                offset += 1
            }

            selectedCount = 0

            buildDiff(newList, albumList)
        }.doOnNext {
            albumList = it.first
        }
    }

    /**
     * Follows the same flow as unCollectNotes, but moves the notes to selectedAlbumId. The legacy
     * and V2 calls take the origin and target ids in opposite argument orders.
     */
    fun moveNotes(originAlbumId: String, selectedAlbumId: String):
            Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        val verb = if (MatrixTestHelper.isFeatureEnabled()) {
            AlbumMoveModel().moveNotesV2(getSelectedNoteIds(), selectedAlbumId, originAlbumId)
        } else {
            AlbumMoveModel().moveNotes(getSelectedNoteIds(), originAlbumId, selectedAlbumId)
        }

        return verb.map {
            val newList = ArrayList(albumList)

            // update detail data
            val albumCopy = (newList[0] as? AlbumDetail)?.let { it.clone() as AlbumDetail }
            albumCopy?.run {
                albumData.total = albumData.total - selectedPositions.size
                newList[0] = albumCopy
            }

            // remove selected notes
            var offset = 0
            selectedPositions.forEach {
                newList.remove(newList[it - offset])
                offset += 1
            }

            // reset selected data
            selectedCount = 0

            buildDiff(newList, albumList)
        }.doOnNext {
            albumList = it.first
        }
    }

    fun setManageMode(isManage: Boolean):
            Observable<Pair<MutableList<Any>, DiffUtil.DiffResult>> {
        return Observable.just(isManage).map(SetManageModeMapper(this, isManage)).doOnNext {
            albumList = it.first
        }
    }

    // manager mode result mapper
    private class SetManageModeMapper(
        private val albumNotesModel: AlbumNotesModel,
        private val isManage: Boolean
    ) : Function<Boolean, Pair<MutableList<Any>, DiffUtil.DiffResult>> {

        /**
         * Entering manage mode sets every AlbumNoteItemBean to status 1 unless it is already 2, so
         * existing selections survive. Leaving manage mode sets all of them to 0. For example,
         * statuses [0, 2] become [1, 2] on entering and [0, 0] on leaving. Other rows are copied
         * unchanged.
         */
        override fun apply(t: Boolean): Pair<MutableList<Any>, DiffUtil.DiffResult> {
            val newList = ArrayList(albumNotesModel.albumList)
            albumNotesModel.albumList.forEachIndexed { index, any ->
                if (any is AlbumNoteItemBean) {
                    val itemCopy = any.clone() as AlbumNoteItemBean
                    val oldFlag = itemCopy.status
                    itemCopy.status =
                        if (isManage) {
                            if (oldFlag != 2) {
                                1
                            } else {
                                oldFlag
                            }
                        } else {
                            0
                        }
                    newList[index] = itemCopy
                }
            }
            return albumNotesModel.buildDiff(newList, albumNotesModel.albumList)
        }
    }

    /**
     * Collects the ids of status 2 notes joined by commas, for example "a,b", and records their
     * indices in ascending order. selectedPositions is cleared first, so each call reflects only
     * the current selection.
     */
    private fun getSelectedNoteIds(): String {
        val selectedNoteIds = ArrayList<String>()
        selectedPositions.clear()
        albumList.forEachIndexed { index, model ->
            if (model is AlbumNoteItemBean) {
                val isSelected = model.status == 2
                if (isSelected) {
                    selectedNoteIds.add(model.id)
                    selectedPositions.add(index)
                }
            }
        }
        return selectedNoteIds.joinToString(",")
    }

    // Filter out a missing album id.
    private class NonNullPredicate(private val albumId: String?) : Predicate<String?> {
        /**
         * The emitted value is ignored. The result depends only on the albumId captured at
         * construction.
         */
        override fun test(it: String): Boolean {
            return albumId != null
        }
    }

    // Convert id to album detail model.
    private class BoardInfoLoader(private val albumId: String?) : Function<String?, Observable<AlbumDetail>> {
        /**
         * Ignores the emitted value and fetches with the captured albumId, then wraps the
         * ObtaNorDetail response in an AlbumDetail.
         */
        override fun apply(it: String): Observable<AlbumDetail> {
            return XhsApi
                .getJarvisApi(BoardServices::class.java)
                .getBoardInfo(albumId)
                .map(ObtaNorMapper)
        }

        private object ObtaNorMapper : Function<ObtaNorDetail, AlbumDetail> {
            override fun apply(it: ObtaNorDetail): AlbumDetail {
                return AlbumDetail(it)
            }
        }
    }
}
