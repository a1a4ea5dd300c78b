/*
 * Stateless RxJava zip function that casts the two emitted Bitmaps and merges them through
 * ImageLoader.combineDrawables; loadCombinedImage passes its shared INSTANCE.
 */
package app.image.util;

import android.graphics.Bitmap;

import io.reactivex.functions.BiFunction;

public final class BitmapCombiner implements BiFunction{
    public static final BitmapCombiner INSTANCE = new BitmapCombiner();

    private BitmapCombiner() {
    }

    public final Object apply(Object bitmap, Object bitmap2) throws Exception {
        return ImageLoader.combineDrawables((Bitmap) bitmap, (Bitmap) bitmap2);
    }
}
