/*
 * Adapts AlbumListener to two simpler hooks: onImageSelected forwards to onImageClick, passing
 * absIndex as the position, and onCameraEntryClicked forwards to onCameraClick. Every other
 * callback is empty.
 */
package app.album.view;

import com.lorvodex.xhs.v2.album.entities.AlbumBean;
import com.lorvodex.xhs.v2.album.entities.ImageBean;

/**
 * AlbumListener for a screen that only reacts to some album events: every callback does nothing
 * unless overridden. A picked image arrives as onImageClick and the camera cell as onCameraClick.
 */
public abstract class AlbumTrackListener implements AlbumListener {

    /**
     * Called from onImageSelected; a subclass that overrides that method bypasses this hook.
     */
    public void onImageClick(ImageBean imageBean, int position) {
    }

    /**
     * Called from onCameraEntryClicked.
     */
    public void onCameraClick() {
    }

    @Override
    public void onImageSelected(ImageBean imageBean, int absIndex) {
        onImageClick(imageBean, absIndex);
    }

    @Override
    public void onCameraEntryClicked() {
        onCameraClick();
    }

    @Override
    public void onAlbumsReady() {
    }

    @Override
    public void onAlbumSelected(AlbumBean albumBean) {
    }

    @Override
    public void onCurrentAlbumChanged() {
    }

    @Override
    public void onEmptyChanged(boolean isEmpty) {
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onSelectionChanged() {
    }
}
