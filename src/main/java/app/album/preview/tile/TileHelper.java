/*
 * Opens the image once in decodeDimensions and keeps the platform region decoder, recycling any
 * earlier one, then serves tiles from it in decodeRegion. Swapping and decoding are serialised on
 * decoderLock.
 */
package app.album.preview.tile;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.InputStream;

/**
 * The tile decoder of the subsampling preview, backed by the platform's BitmapRegionDecoder. A
 * file uri is opened by path, any other uri through the content resolver. Tiles decode one at a
 * time, since the platform decoder is not safe for concurrent use.
 */
public class TileHelper implements TileDecoder {
    private BitmapRegionDecoder decoder;
    private final Object decoderLock = new Object();

    @Override
    public Point decodeDimensions(Context context, Uri uri) throws Exception {
        BitmapRegionDecoder opened;
        // A uri with no scheme is treated as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            opened = BitmapRegionDecoder.newInstance(uri.getPath(), false);
        } else {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                throw new IllegalStateException("Cannot open " + uri);
            }
            try {
                opened = BitmapRegionDecoder.newInstance(inputStream, false);
            } finally {
                // The stream is closed once the decoder is built, whether or not building
                // succeeded.
                inputStream.close();
            }
        }
        synchronized (decoderLock) {
            if (decoder != null) {
                // Opening a second image recycles the first decoder.
                decoder.recycle();
            }
            decoder = opened;
        }
        return new Point(opened.getWidth(), opened.getHeight());
    }

    /**
     * Returns null when the decoder was never opened or has been recycled.
     */
    @Override
    public Bitmap decodeRegion(Rect sRect, int sampleSize) {
        synchronized (decoderLock) {
            if (!isReady()) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            // RGB_565 keeps no alpha and uses 2 bytes per pixel instead of 4; with sampleSize 4, a
            // 1024 by 1024 region comes back as 256 by 256.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            return decoder.decodeRegion(sRect, options);
        }
    }

    @Override
    public boolean isReady() {
        // Reads the field once, so the null check and the recycled check see the same decoder.
        BitmapRegionDecoder current = decoder;
        return current != null && !current.isRecycled();
    }
}
