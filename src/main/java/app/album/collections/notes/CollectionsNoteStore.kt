/*
 * Holds the local list behind the collections screen and turns each change into a new list paired
 * with a DiffUtil result. refreshNotes pages notes from the board note API with a bottomStartId
 * cursor. toggleNoteSelection flips one note's status, and moveNotesToBoard sends the selected ids
 * and drops those rows. Each stream stores its new list in doOnNext, so the next diff runs against
 * the previous emission. The loading flag stops overlapping fetches.
 */
package app.album.collections.notes

import androidx.recyclerview.widget.DiffUtil
import app.main.board.moveCollect
import app.main.profile.board.model.BoardModel
import l.f0.u1.r0.b.albumdetail.AlbumDetail
import l.f0.u1.r0.b.albumdetail.ContentBean
import l.f0.u1.r0.b.albumdetail.ObtaNorMarker
import com.lorvodex.utils.ext.runIf
import app.util.StringUtils
import com.lorvodex.net.api.XhsApi
import com.lorvodex.xhs.R
import com.lorvodex.xhs.model.rest.NoteServices
import com.lorvodex.xhs.v2.album.entities.AlbumNoteItemBean
import com.lorvodex.xhs.v2.album.repo.AlbumNotesDiffCalculator
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class CollectionsNoteStore {

    /**
     * Shared guard: only the refreshNotes subscription that flips it from false to true fetches,
     * while others are filtered out and emit nothing.
     */
    val loading = AtomicBoolean(false)

    private var bottomStartId = ""

    /**
     * Never edited in place; each operation builds a new list and swaps it in here, so the old
     * list stays intact for diffing.
     */
    private var albumList: List<Any> = Collections.synchronizedList(ArrayList())

    /**
     * Filled by joinSelectedNoteIds with ascending indexes of selected notes; the removal loop in
     * moveNotesToBoard depends on that ascending order.
     */
    private val selectedNotePosList = Collections.synchronizedList<Int>(ArrayList())
    /**
     * Goes up or down on each toggle and is reset to 0 by a refresh and after a move.
     */
    var selectedCount = 0
        private set

    /**
     * 更新专辑选中逻辑
     */
    fun toggleNoteSelection(position: Int, selected: Boolean): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        // Only AlbumNoteItemBean rows change; at a marker or ContentBean position the new list
        // equals the old one and the diff is empty. The clone keeps the old status in albumList so
        // DiffUtil sees the change: status 1 becomes 2 and the count goes 0→1, and a second toggle
        // restores 1 and 0.
        return Observable.just(selected).map {
            val item = albumList[position]
            val newItem: AlbumNoteItemBean? = (item as? AlbumNoteItemBean)?.let { it.clone() as AlbumNoteItemBean }
            val newList = ArrayList(albumList)
            newItem?.let {
                // status: 1 未选中, 2 选中
                if (it.status == 1) {
                    it.status = 2
                    selectedCount++
                } else {
                    it.status = 1
                    selectedCount--
                }
                newList[position] = it
            }
            calculateDiff(newList, albumList)
        }.doOnNext {
            albumList = it.first
        }
    }

    /**
     * 拉取专辑下的笔记
     */
    private fun fetchNotes(startId: String): Observable<List<AlbumNoteItemBean>> {
        // Requests a page of 20 notes starting from startId, passing null as the first argument.
        return XhsApi.getJarvisApi(NoteServices::class.java).getBoardNoteListV2(null, startId, 20)
    }

    fun refreshNotes(isRefresh: Boolean): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {

        // A refresh clears the cursor before fetchNotes reads it, so paging restarts from the
        // first page.
        runIf(isRefresh) {
            bottomStartId = ""
        }
        // Per-call flag recording whether this subscription took the loading guard, so doFinally
        // releases only a guard it owns.
        val acquired = AtomicBoolean(false)
        return Observable.just(isRefresh).filter(
                Predicate<Boolean> { loading.compareAndSet(false, true).also { acquired.set(it) } }
        ).flatMap(
                Function<Boolean, Observable<List<AlbumNoteItemBean>>> { fetchNotes(bottomStartId) }
        ).doFinally(Action {
            // getAndSet makes the release happen at most once, whether the stream completes,
            // errors or is disposed.
            if (acquired.getAndSet(false)) loading.set(false)
        }).map {
            updateNotes(it, isRefresh)
        }.doOnNext {
            albumList = it.first
        }
    }

    /**
     * 将 [newItems] 和 [oldItems] 进行 RecyclerView Diff计算，得到Diff结果 [DiffUtil.DiffResult]
     */
    private fun calculateDiff(newItems: List<Any>, oldItems: List<Any>, detectMove: Boolean = false): Pair<List<Any>, DiffUtil.DiffResult> {
        // With detectMove false by default, a moved row is reported as a removal plus an
        // insertion.
        val diffResult = DiffUtil.calculateDiff(AlbumNotesDiffCalculator(oldItems, newItems), detectMove)
        return Pair(newItems, diffResult)
    }

    private fun updateNotes(notes: List<AlbumNoteItemBean>,
                            isRefresh: Boolean): Pair<List<Any>, DiffUtil.DiffResult> {
        // Refresh starts empty; load-more appends to a copy. A refresh with notes puts a
        // ObtaNorMarker first. A refresh with none shows one ContentBean holding the empty tip.
        // An empty load-more leaves the list and cursor unchanged.
        val newList = if(isRefresh) ArrayList() else ArrayList(albumList)
        // A refresh resets every note to status 1, so earlier selections vanish and the count must
        // drop to match.
        if (isRefresh) selectedCount = 0
        if (notes.isNotEmpty()) {
            if (isRefresh) {
                newList.add(ObtaNorMarker())
            }
            notes.forEach {
                it.status = 1
            }
            newList.addAll(notes)
            // The cursor becomes the last note's id: a page ending in note "n20" makes the next
            // load-more pass "n20" as startId.
            bottomStartId = notes.last().id
        } else {
            if (isRefresh) {
                newList.add(ContentBean(StringUtils.getString(R.string.collections_empty_tips)))
            }
        }
        return calculateDiff(newList, albumList)
    }

    /**
     *   - 所有选中的笔记id拼起来，用逗号分隔                 noteIds
     *   - 遍历一遍，找到要删除的笔记, */
    fun joinSelectedNoteIds(): String {
        val selectedNoteIds = ArrayList<String>()
        // Rebuilt on every call so the stored positions match the current albumList.
        selectedNotePosList.clear()
        for((index, value) in albumList.withIndex()) {
            if (value is AlbumNoteItemBean) {
                if (value.status == 2) {
                    selectedNoteIds.add(value.id)
                    selectedNotePosList.add(index)
                }
            }
        }
        // Selected notes with ids "a" and "c" give "a,c".
        return selectedNoteIds.joinToString(",")
    }

    /**
     * 调用接口移动笔记，并更新专辑Item本地维护的 [albumList]，以便刷新列表
     */
    fun moveNotesToBoard(targetBoardId:String): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        // joinSelectedNoteIds runs when this method is called, not on subscribe, so ids and
        // positions are taken from albumList at that moment.
        return BoardModel().moveCollect(joinSelectedNoteIds(), targetBoardId).map {

            val newList = ArrayList(albumList)
            // The total is reduced only when row 0 is an AlbumDetail, and on a clone so the old
            // list keeps its value for the diff.
            val item: AlbumDetail? = (newList[0] as? AlbumDetail)?.let { it.clone() as AlbumDetail }
            item?.let {
                it.albumData.total -= selectedNotePosList.size
                newList[0] = item
            }
            for((i, v) in selectedNotePosList.withIndex()) {
                // Each earlier removal shifts later rows up by one, hence v - i. For positions [2,
                // 4, 5], the loop removes indexes 2, 3 and 3.
                newList.remove(newList[v - i])
            }
            selectedCount = 0

            calculateDiff(newList, albumList)
        }.doOnNext {
            albumList = it.first
        }
    }
}
