/*
 * Drives a strip of thumbnails in a RecyclerView from a list that wraps the real images between
 * two references to one placeholder bean, so real image k sits at adapter position k+1.
 * Placeholders get view type 0 and render as an empty 15dp-wide TextView spacer. Real items
 * inflate the thumbnail layout and forward clicks to the PreviewListener. selectedPosition is an
 * adapter position in that padded list: selectItem sets it by lookup, moveItem keeps it on the
 * same item, and binding draws the themed selection mask on that one position.
 */
package com.lorvodex.xhs.v2.album.ui.preview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.entities.ImageBean;

import java.util.ArrayList;

import app.util.ScreenUtils;
import app.album.view.AlbumThemes;
import album.preview.listener.PreviewListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailImageAdapter extends RecyclerView.Adapter<ThumbnailImageAdapter.ThumbnailImagesViewHolder> {
    public PreviewListener callback;
    public final ArrayList<ImageBean> images;
    public ImageBean placeholderBean;
    /**
     * Starts as NO_POSITION (-1), so nothing is highlighted until selectItem finds a match.
     */
    public int selectedPosition;
    /**
     * Key given to AlbumThemes to pick the selected-mask drawable in onBindViewHolder.
     */
    public final String themeName;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ThumbnailImageAdapter(String themeName) {
        Intrinsics.checkParameterIsNotNull(themeName, "themeName");
        this.themeName = themeName;
        this.images = new ArrayList<>();
        this.selectedPosition = RecyclerView.NO_POSITION;
        this.placeholderBean = new ImageBean();
    }

    /**
     * The result is an index into the padded list, or -1 when the image is missing; with three
     * images the second one gives 2. Every item is rebound, so both the old and the new highlight
     * are redrawn.
     */
    public final int selectItem(ImageBean imageBean) {
        Intrinsics.checkParameterIsNotNull(imageBean, "data");
        this.selectedPosition = this.images.indexOf(imageBean);
        notifyDataSetChanged();
        return this.selectedPosition;
    }

    /**
     * This method sends no change notification of its own. An empty input still leaves the two
     * placeholders, so getItemCount returns 2.
     */
    public final void setData(ArrayList<ImageBean> data) {
        Intrinsics.checkParameterIsNotNull(data, "mData");
        this.images.clear();
        // A placeholder item pads each end of the list.
        this.images.add(this.placeholderBean);
        this.images.addAll(data);
        this.images.add(this.placeholderBean);
    }

    public final void setCallback(PreviewListener previewListener) {
        this.callback = previewListener;
    }

    public final PreviewListener getCallback() {
        return this.callback;
    }

    /**
     * Both arguments are positions in the padded list. The highlight follows the moved item and
     * the items between shift by one: with 3 selected, moving 1 to 4 drops it to 2, and moving 5
     * to 2 raises it to 4.
     */
    public final void moveItem(int oldPosition, int newPosition) {
        ImageBean imageBean = this.images.get(oldPosition);
        Intrinsics.checkExpressionValueIsNotNull(imageBean, "mData[oldPosition]");
        this.images.remove(oldPosition);
        this.images.add(newPosition, imageBean);
        if (this.selectedPosition == oldPosition) {
            this.selectedPosition = newPosition;
        } else if (oldPosition < this.selectedPosition && this.selectedPosition <= newPosition) {
            this.selectedPosition--;
        } else if (newPosition <= this.selectedPosition && this.selectedPosition < oldPosition) {
            this.selectedPosition++;
        }
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onBindViewHolder(final ThumbnailImagesViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Spacer items have no image, mask or click handler to bind.
        if (holder.getItemViewType() != 1) {
            return;
        }
        final ImageBean imageBean = this.images.get(position);
        Intrinsics.checkExpressionValueIsNotNull(imageBean, "mData[position]");
        XYImageView thumbnailView = (XYImageView) holder.getView().findViewById(R.id.thumbnailImage);
        thumbnailView.setImageURI(imageBean.getUri());
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviewListener previewListener = getCallback();
                if (previewListener != null) {
                    Intrinsics.checkExpressionValueIsNotNull(view, "it");
                    // The position in the padded list is read when the click happens.
                    previewListener.onItemClick(view, imageBean, holder.getLayoutPosition());
                }
            }
        });
        // Both branches set the background because holders are recycled and may still show a
        // previous item's mask.
        if (position == this.selectedPosition) {
            View mask = holder.getView().findViewById(R.id.mask);
            mask.setBackgroundResource(AlbumThemes.instance.themeFor(this.themeName).getSelectedMaskResId());
            return;
        }
        View mask = holder.getView().findViewById(R.id.mask);
        mask.setBackgroundResource(R.drawable.album_v2_album_cover_bg);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    // Type 0 marks the placeholder items at both ends.
    @Override
    public int getItemViewType(int position) {
        return (position == 0 || position == this.images.size() - 1) ? 0 : 1;
    }

    @Override
    public ThumbnailImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        if (viewType == 0) {
            TextView textView = new TextView(parent.getContext());
            // dpToPx converts the 15dp spacer width into pixels for the current screen.
            textView.setWidth(ScreenUtils.dpToPx(15.0f));
            view = textView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_v2_image_preview_thumbnail_item, parent, false);
        }
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ThumbnailImagesViewHolder(view);
    }

    /**
     * One holder class serves both the spacer TextView and the inflated thumbnail view.
     */
    public static final class ThumbnailImagesViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ThumbnailImagesViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
        }

        public final View getView() {
            return this.view;
        }
    }
}
