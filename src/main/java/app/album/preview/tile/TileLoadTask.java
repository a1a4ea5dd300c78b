/*
 * Decodes the bitmap for one tile. The constructor marks the tile as loading. doInBackground
 * checks that the view, decoder and tile are still alive and ready, then, under the view's read
 * lock, maps sourceRect into visibleRect and decodes that region. onPostExecute stores the bitmap,
 * clears loading and calls onTileLoaded so the view can react.
 */
package app.album.preview.tile;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.subsampling.SubsamplingScaleImageView;

import java.lang.ref.WeakReference;

/**
 * Decodes the bitmap of a single tile in the background.
 */
public class TileLoadTask extends AsyncTask<Void, Void, Bitmap> {

  public final WeakReference<SubsamplingScaleImageView> viewRef;

  public final WeakReference<TileDecoder> helperRef;

  public final WeakReference<Tile> tileRef;

  public TileLoadTask(SubsamplingScaleImageView view, TileDecoder helper, Tile parent) {
    viewRef = new WeakReference<SubsamplingScaleImageView>(view);
    helperRef = new WeakReference<TileDecoder>(helper);
    tileRef = new WeakReference<Tile>(parent);
    // Marked here, on the calling thread, so the tile reads as loading as soon as the task exists.
    parent.setLoading(true);
  }

  @Override public Bitmap doInBackground(Void... params) {
    try {
      SubsamplingScaleImageView subsamplingScaleImageView = viewRef.get();
      TileDecoder decoder = helperRef.get();
      Tile tile = tileRef.get();
      if (decoder != null && tile != null && subsamplingScaleImageView != null && decoder.isReady()
          && tile.isReady()) {
        // Rotate and decode run under the read lock of tileLock, so they are excluded from any
        // holder of its write lock.
        subsamplingScaleImageView.tileLock.readLock().lock();
        try {
          // Readiness is checked again after the lock is taken, because the decoder may have
          // changed while this thread waited.
          if (decoder.isReady()) {
            // Update the tile's decode rect from its source rect
            subsamplingScaleImageView.rotateSourceRect(tile.getSourceRect(), tile.getVisibleRect());
            return decoder.decodeRegion(tile.getVisibleRect(), tile.getSampleSize());
          } else {
            tile.setLoading(false);
            return null;
          }
        } finally {
          subsamplingScaleImageView.tileLock.readLock().unlock();
        }
      } else if (tile != null) {
        // Clears the flag so the tile isn't left marked loading when its task is skipped.
        tile.setLoading(false);
      }
    } catch (Exception e) {
      return null;
    } catch (OutOfMemoryError e) {
      new RuntimeException(e);
      return null;
    }
    return null;
  }

  @Override public void onPostExecute(Bitmap bitmap) {
    SubsamplingScaleImageView subsamplingScaleImageView = viewRef.get();
    Tile tile = tileRef.get();
    if (subsamplingScaleImageView != null && tile != null) {
      // A null result, from a skipped or failed decode, leaves the tile's bitmap unchanged and
      // doesn't notify the view.
      if (bitmap != null) {
        tile.setBitmap(bitmap);
        tile.setLoading(false);
        subsamplingScaleImageView.onTileLoaded();
      }
    }
  }
}
