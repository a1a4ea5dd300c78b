/*
 * Holds the injected list of about-page items and computes a DiffUtil result from that list to a
 * given list. It returns the new list paired with the diff, so a caller can set the items and
 * dispatch the updates together. items must be injected before either diff method is called; until
 * then both throw the uninitialized-property exception.
 */
package about.page;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.xhs.v2.about.AboutItemDiff;


import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AboutItemStore {
    public ArrayList<Object> items;

    public AboutItemStore() {
    }

    public final Pair<List<Object>, DiffUtil.DiffResult> diffCurrent() {
        ArrayList<Object> arrayList = this.items;
        if (arrayList != null) {
            return diffAgainst$default(this, arrayList, false, 2, null);
        }
        Intrinsics.throwUninitializedPropertyAccessException("aboutItemList");
        throw null;
    }

    // Fills in the default for interval when bit 2 of mask is set.
    public static Pair diffAgainst$default(AboutItemStore aboutItemStore, List list, boolean interval, int mask, Object handler) {
        // The handler argument is ignored; diffCurrent passes mask 2, so interval becomes false.
        if ((mask & 2) != 0) {
            interval = false;
        }
        return aboutItemStore.diffAgainst(list, interval);
    }

    public final Pair<List<Object>, DiffUtil.DiffResult> diffAgainst(List<? extends Object> label, boolean interval) {
        ArrayList<Object> arrayList = this.items;
        if (arrayList != null) {
            // The stored list is the old side and label the new side; interval goes to
            // calculateDiff as its detect-moves flag.
            return new Pair<>((List<Object>) label, DiffUtil.calculateDiff(new AboutItemDiff(arrayList, label), interval));
        }
        Intrinsics.throwUninitializedPropertyAccessException("aboutItemList");
        throw null;
    }
}
