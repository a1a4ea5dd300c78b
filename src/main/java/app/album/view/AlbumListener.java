/*
 * Observer interface through which the album presenter reports load start, albums ready, album
 * switches, list emptiness and camera-entry taps; the presenter null-checks the listener, so
 * setting one is optional.
 */
package app.album.view;

import com.lorvodex.xhs.v2.album.entities.AlbumBean;
import com.lorvodex.xhs.v2.album.entities.ImageBean;

public interface AlbumListener {

    void onAlbumsReady();

    void onAlbumSelected(AlbumBean albumBean);

    void onCameraEntryClicked();

    void onCurrentAlbumChanged();

    void onEmptyChanged(boolean isEmpty);

    void onImageSelected(ImageBean imageBean, int absIndex);

    void onLoadingStarted();

    void onSelectionChanged();
}
