/*
 * Wraps a row view and caches child lookups by id. from stores the holder in the view's tag, so a
 * recycled view keeps one holder and its cache across binds.
 */
package app.widgets.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.widgets.R;

public class ViewHolder {
    public SparseArray<View> views;
    public View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        views = new SparseArray<View>();
    }

    public static ViewHolder from(View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.widgets_commonAdapter_item_tag_id);
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
            view.setTag(R.id.widgets_commonAdapter_item_tag_id, viewHolder);
        }
        return viewHolder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View v = views.get(id);
        // Only a found view stays cached: a missing id stores null, which misses again and repeats
        // the search next time.
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }

        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller uses the result.
        return (T) v;
    }

    public ImageView getImageView(int id) {
        return findView(id);
    }

    public TextView getTextView(int id) {
        return findView(id);
    }

    public void setText(int id, String text) {
        getTextView(id).setText(text);
    }

    public Context getContext() {
        return getItemView().getContext();
    }

    /**
     * The row view this holder was made for, as getItemView().
     */
    public View getConvertView() {
        return itemView;
    }

    public View getItemView() {
        return itemView;
    }
}
