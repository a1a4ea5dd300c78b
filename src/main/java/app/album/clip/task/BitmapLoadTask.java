/*
 * Decodes an image from a content or file URI off the main thread through BitmapLoader and hands
 * the result to a ClipImageView once it is done. The view is held only weakly, so a finished load
 * is dropped if the view has been collected, and a failed decode leaves the view untouched.
 */
package app.album.clip.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.xhs.v2.album.ui.clip.ClipImageView;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * Weak so that a long decode does not keep the view, and its screen, from being collected.
     */
    public final WeakReference<ClipImageView> viewRef;
    public final BitmapLoader loader;
    public final Uri fileUri;

    public BitmapLoadTask(@NonNull ClipImageView view, @NonNull Context context, @NonNull Uri fileUri) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        
        this.fileUri = fileUri;
        this.viewRef = new WeakReference<>(view);
        this.loader = new BitmapLoader(context);
    }
    
    @Nullable
    @Override
    public Bitmap doInBackground(@NonNull Void... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        
        try {
            return this.loader.decodeBitmap(this.fileUri);
        } catch (Exception | OutOfMemoryError exception){
            return null;
        }
    }

    @Override
    public void onPostExecute(@Nullable Bitmap bitmap) {
        ClipImageView view = this.viewRef.get();
        if (view == null || bitmap == null) {
            return;
        }
        view.setBitmap(bitmap);
    }
}
