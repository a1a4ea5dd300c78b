/*
 * Holds the list shown on screen and builds each new version of it from fetched users, an
 * empty-state IconInfo and LoadingItem footers. Every change goes through updateItems, which diffs
 * the old items against the new list with BlackListItemDiff and then stores the new list, so items
 * matches what the adapter last received as long as the controller applies each returned pair.
 * Paging uses lastRid, the rid of the last user received, which is passed to getBlackUserList.
 * Refresh resets it and each non-empty page advances it. userServices must be injected before any
 * request.
 */
package app.blacklist;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.model.rest.UserServices;
import com.lorvodex.xhs.v2.blacklist.BlackListItemDiff;
import com.lorvodex.xhs.v2.blacklist.BlackListUser;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import app.note.share.IconInfo;
import app.loading.model.LoadingItem;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlackListRepository {
    static {
        new Companion(null);
    }

    public final Context context;
    /**
     * Replaced as a whole by updateItems, never modified in place; each builder copies it into a
     * new ArrayList first.
     */
    public List<? extends Object> items = CollectionsKt.emptyList();
    /**
     * Paging cursor, updated only by updateLastRid and the reset in refreshBlackList.
     */
    public String lastRid = "";
    public UserServices userServices;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BlackListRepository(Context context2) {
        this.context = context2;
    }

    /**
     * Copies the current items, removes the last LoadingItem (the footer that showLoading added)
     * and appends the page. An empty page instead appends a LoadingItem built with false, and
     * lastRid is left unchanged. Example: items [u1, u2, LoadingItem(true)] with page [u3] gives
     * [u1, u2, u3], and lastRid becomes u3's rid.
     */
    public final ArrayList<Object> buildLoadMoreItems(List<BlackListUser> list) {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.addAll(this.items);
        List<? extends Object> list2 = this.items;
        ListIterator<? extends Object> listIterator = list2.listIterator(list2.size());
        Object previous;
        // last loading footer in the current items, or null if there is none
        while (true) {
            if (!listIterator.hasPrevious()) {
                previous = null;
                break;
            }
            previous = listIterator.previous();
            if (previous instanceof LoadingItem) {
                break;
            }
        }
        // With no footer found, previous is null, and remove(null) removes nothing unless the list
        // holds a null element.
        arrayList.remove(previous);
        if (list.isEmpty()) {
            arrayList.add(new LoadingItem(false, 0, 2, null));
        } else {
            arrayList.addAll(list);
            updateLastRid(list);
        }
        return arrayList;
    }

    /**
     * Ignores the current items. It yields the page's users and advances lastRid, or only the
     * empty-state item when the page is empty.
     */
    public final ArrayList<Object> buildRefreshItems(List<BlackListUser> list) {
        ArrayList<Object> arrayList = new ArrayList<>();
        if (list.isEmpty()) {
            arrayList.add(buildEmptyItem());
        } else {
            arrayList.addAll(list);
            updateLastRid(list);
        }
        return arrayList;
    }

    /**
     * CollectionsKt.last throws NoSuchElementException on an empty list; both builders call this
     * only for a non-empty page.
     */
    public final void updateLastRid(List<? extends BlackListUser> list) {
        String rid = ((BlackListUser) CollectionsKt.last(list)).getRid();
        this.lastRid = rid;
    }

    /**
     * Empty-state row shown by the router's IconInfo binder, with text and icon taken from
     * resources.
     */
    public final IconInfo buildEmptyItem() {
        IconInfo iconInfo = new IconInfo();
        iconInfo.emptyStr = this.context.getResources().getString(R.string.matrix_blacklist_no);
        iconInfo.icon = R.drawable.matrix_ic_no_note;
        return iconInfo;
    }

    /**
     * Same footer search as buildLoadMoreItems, but without adding anything. The controller uses
     * it after a failed load-more so that earlier users stay.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> hideLoading() {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.addAll(this.items);
        List<? extends Object> list = this.items;
        ListIterator<? extends Object> listIterator = list.listIterator(list.size());
        Object previous;
        // last loading footer in the current items, or null if there is none
        while (true) {
            if (!listIterator.hasPrevious()) {
                previous = null;
                break;
            }
            previous = listIterator.previous();
            if (previous instanceof LoadingItem) {
                break;
            }
        }
        arrayList.remove(previous);
        return updateItems(arrayList, false);
    }

    /**
     * Resets lastRid before the request is built. Results are observed on the main thread, where
     * buildRefreshItems and updateItems replace the whole list.
     */
    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> refreshBlackList() {
        this.lastRid = "";
        UserServices userServices2 = this.userServices;
        if (userServices2 != null) {
            Observable observable = userServices2.getBlackUserList(this.lastRid, "10").observeOn(AndroidSchedulers.mainThread()).map(new Function() {
                public final Pair apply(List it) {
                    return updateItems(buildRefreshItems(it), false);
                }

                @Override
                public Object apply(Object obj) {
                    return apply((List) obj);
                }
            });
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userServices");
        throw null;
    }

    /**
     * Requests the page after lastRid. The map step runs on the main thread, so items and lastRid
     * change there once the response arrives.
     */
    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> tryToLoadMore() {
        UserServices userServices2 = this.userServices;
        if (userServices2 != null) {
            Observable observable = userServices2.getBlackUserList(this.lastRid, "10").observeOn(AndroidSchedulers.mainThread()).map(new Function() {
                public final Pair apply(List it) {
                    return updateItems(buildLoadMoreItems(it), false);
                }

                @Override
                public Object apply(Object obj) {
                    return apply((List) obj);
                }
            });
            return observable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userServices");
        throw null;
    }

    /**
     * Computes the diff from the stored items to the new list before storing it; swapping these
     * steps would diff the list against itself. z is calculateDiff's detect-moves flag, and every
     * caller passes false.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> updateItems(List<? extends Object> list, boolean z) {
        Pair<List<Object>, DiffUtil.DiffResult> pair = new Pair(list, DiffUtil.calculateDiff(new BlackListItemDiff(this.items, list), z));
        this.items = list;
        return pair;
    }

    /**
     * Replaces a trailing LoadingItem with a new one built with true, so repeated calls keep a
     * single footer. CollectionsKt.last throws NoSuchElementException if items is empty, so this
     * expects at least one item to be present.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> showLoading() {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.addAll(this.items);
        Object last = CollectionsKt.last(this.items);
        if (last instanceof LoadingItem) {
            arrayList.remove(last);
        }
        arrayList.add(new LoadingItem(true, 0, 2, null));
        return updateItems(arrayList, false);
    }
}
