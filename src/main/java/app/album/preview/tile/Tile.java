/*
 * Mutable state for one tile, shared between the view and TileLoadTask. It holds the source
 * region, the sample size, the decoded bitmap and the loading and ready flags.
 */
package app.album.preview.tile;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * State of a single image tile.
 */
public class Tile {

  public final Rect sourceRect;

  /**
   * Allocated once, and the getter returns this same instance, so callers fill it in place.
   */
  public final Rect displayRect = new Rect();
  // region that is actually decoded, derived from sourceRect
  public final Rect visibleRect = new Rect();

  /**
   * Passed to decodeRegion to choose the downsampling used for this tile.
   */
  public final int sampleSize;

  /**
   * Set to true by the TileLoadTask constructor and cleared when a decode finishes or is skipped.
   */
  public boolean loading;

  public boolean ready;

  public Bitmap bitmap;

  public Tile(int sampleSize, Rect sourceRect) {
    this.sampleSize = sampleSize;
    // Kept by reference, not copied.
    this.sourceRect = sourceRect;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public Rect getDisplayRect() {
    return displayRect;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  public Rect getVisibleRect() {
    return visibleRect;
  }

  public int getSampleSize() {
    return sampleSize;
  }

  public Rect getSourceRect() {
    return sourceRect;
  }

  public boolean isLoading() {
    return loading;
  }

  public boolean isReady() {
    return ready;
  }
}
