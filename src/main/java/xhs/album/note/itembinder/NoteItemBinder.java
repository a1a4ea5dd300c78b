package xhs.album.note.itembinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import l.f0.u1.r0.b.albumdetail.ObtaNorMarker;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * Binds a ObtaNorMarker; the item itself is never read, so binding only adjusts the view's
 * layout.
 */
public final class NoteItemBinder extends BaseRecyclerBinder<ObtaNorMarker, KotlinViewHolder> {
    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, ObtaNorMarker item) {
        View view = kotlinViewHolder.itemView;
        // These params come from the parent, so their type depends on the layout manager; any
        // other type leaves the view unchanged.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // the header spans every column of the staggered grid
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false so the RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View inflate = layoutInflater.inflate(2131494070, viewGroup, false);
        return new KotlinViewHolder(inflate);
    }
}
