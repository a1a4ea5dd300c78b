/*
 * Feeds a RecyclerView from a list of ImageBean items, leaving holder creation and binding to the
 * AlbumView2 it is given. The adapter keeps no view state of its own: it only maps a position to
 * an item and passes both to the album view.
 */
package com.lorvodex.xhs.v2.album.ui.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.album.view.AlbumView2;

import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.ui.view.adapter.holder.ImagesViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumMediaListAdapter extends RecyclerView.Adapter<ImagesViewHolder> {

    public final AlbumView2 albumView;
    /**
     * Held as given, not copied, so later changes to this list show only after the adapter is
     * notified.
     */
    public final ArrayList<ImageBean> mediaList;

    public AlbumMediaListAdapter(AlbumView2 iAlbumView, ArrayList<ImageBean> mediaList) {
        super();
        Intrinsics.checkParameterIsNotNull(iAlbumView, "iAlbumView");
        Intrinsics.checkParameterIsNotNull(mediaList, "mediaList");
        this.albumView = iAlbumView;
        this.mediaList = mediaList;
    }

    public final ArrayList<ImageBean> getMediaList() {
        return this.mediaList;
    }

    @Override
    public void onBindViewHolder(ImagesViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        AlbumView2 albumView = this.albumView;
        // Indexes the list directly, so position must be below getItemCount.
        Object item = this.mediaList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "mediaList[position]");
        albumView.bindImage(holder, (ImageBean) item);
    }

    @Override
    public int getItemCount() {
        return this.mediaList.size();
    }

    /**
     * Each item's id is simply its position in the list.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public ImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return this.albumView.createImageViewHolder(parent, viewType);
    }
}
