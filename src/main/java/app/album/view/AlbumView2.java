/*
 * Display contract the album presenter drives: it hands the view album and image lists, switches
 * its loading, empty and selection states, and borrows the host activity for strings and dialogs.
 */
package app.album.view;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.xhs.v2.album.entities.AlbumBean;
import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.ui.view.adapter.holder.ImagesViewHolder;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public interface AlbumView2 {

    View getAlbumView(AlbumBean album, View convertView, ViewGroup parent);

    ImagesViewHolder createImageViewHolder(ViewGroup parent, int viewType);

    Pair<String, Integer> getAlbumDataKey(ImageBean data);

    void onLoadingFinished();

    void onAlbumAdded(AlbumBean album);

    void bindImage(ImagesViewHolder holder, ImageBean data);

    void showImages(ArrayList<ImageBean> images);

    void showAlbums(List<AlbumBean> albums);

    void showLoading();

    void showImageSelected(ImageBean data);

    void showEmptyView();

    void refreshSelection();

    BaseActivity getHostActivity();

    void setCurrentAlbum(AlbumBean album);

    final class DefaultImpls {
        /**
         * Default-argument bridge for getAlbumDataKey: a non-null marker signals an unsupported
         * super call and throws; if mask bit 1 is set, the item was omitted and null is passed.
         */
        public static Pair getAlbumDataKey$default(AlbumView2 albumView, ImageBean imageBean, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAlbumDataKey");
            }
            if ((mask & 1) != 0)
                imageBean = null;
            return albumView.getAlbumDataKey(imageBean);
        }
    }
}
