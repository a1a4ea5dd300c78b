/*
 * Lets an image list through only when it holds more than 8 items, so a background needs at least
 * 9 usable images to replace the defaults.
 */
package login.welcome.background;

import java.util.List;

import login.core.model.ImageItem;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCountPredicate<T> implements Predicate {
    public static final ImageCountPredicate INSTANCE = new ImageCountPredicate();


    public final boolean test(List<ImageItem> filter) {
        boolean enough;
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        // 8 items fail and 9 pass.
        if (filter.size() > 8) {
            enough = true;
        } else {
            enough = false;
        }

        return enough;
    }

    @Override
    public boolean test(Object o) {
        return test((List) o);
    }

}
