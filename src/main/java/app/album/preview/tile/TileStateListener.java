package app.album.preview.tile;

/**
 * Reports the view scale and whether a zoom or drag is in progress.
 */
public interface TileStateListener {
    /**
     * Scale 值发生变化
     * @param scale view scale
     */
    void onStateChanged(float scale, boolean zoomingOrDragging);
}
