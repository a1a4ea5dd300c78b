/*
 * The zip combiner in showImages. It writes each downloaded path back into the image item at the
 * same position, then returns the same list it was built with, now changed.
 */
package login.welcome.background;

import java.util.List;

import login.core.model.ImageItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePathMerger<T, R> implements Function<Object[], List<ImageItem>> {
    public final List images;


    // Zip results come in the order of the image list; empty paths leave the item untouched
    @Override
    public final List<ImageItem> apply(Object[] t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        int i = 0;
        int length = t.length;

        // Example: results of a cached path, then "", then another cached path set paths on items
        // 0 and 2, while item 1 keeps the path it had. A non-String result is skipped, but i still
        // advances, so positions stay aligned.
        for(int position = 0; position < length; ++position) {
            Object res = t[position];
            boolean isNotEmpty;
            if (res instanceof String) {
                CharSequence text = (CharSequence)res;
                if (text.length() > 0) {
                    isNotEmpty = true;
                } else {
                    isNotEmpty = false;
                }

                if (isNotEmpty) {
                    ImageItem item = (ImageItem)this.images.get(i);
                    String s = (String)res;
                    item.setImgPath(s);
                }
            }

            ++i;
        }

        return (List<ImageItem>)this.images;
    }

    public ImagePathMerger(List<ImageItem> images) {
        super();
        this.images = images;
    }

}
