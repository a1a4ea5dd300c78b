/*
 * Receives the saved crop file, or null when cropping failed.
 */
package app.album.clip.task;

import androidx.annotation.Nullable;

import java.io.File;

public interface CropCallback {
    void onCropped(@Nullable File file);
}
