/*
 * onFail carries no reason, so a bad URL and a failed fetch look the same to the receiver.
 */
package app.imageload;

import android.graphics.Bitmap;

/**
 * Told how a bitmap download ended.
 */
public interface ImageLoadCallback {

    /**
     * The decoded image; the bitmap belongs to the receiver.
     */
    void onSuccess(Bitmap bitmap);

    void onFail();
}
