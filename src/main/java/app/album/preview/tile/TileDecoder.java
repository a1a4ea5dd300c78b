/*
 * Defines the decoder contract for the tiled preview; decodeRegion takes a rectangle of the source
 * image and a sample size that shrinks the returned bitmap.
 */
package app.album.preview.tile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Decodes parts of one large image for the tiled preview: decodeDimensions opens the image and
 * gives its full size, then decodeRegion may be called for each tile while isReady holds.
 */
public interface TileDecoder {
    Point decodeDimensions(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(Rect sRect, int sampleSize);

    boolean isReady();
}
