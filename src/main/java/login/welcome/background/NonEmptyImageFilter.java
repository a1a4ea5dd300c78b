/*
 * Keeps only the image items whose cached path is non-empty, building a new list and leaving the
 * input unchanged. Each getImgPath result must be non-null, or length() throws
 * NullPointerException. Example: 12 items where 3 downloads failed give 9 items, which then pass
 * ImageCountPredicate.
 */
package login.welcome.background;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import login.core.model.ImageItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyImageFilter<T, R> implements Function {
    public static final NonEmptyImageFilter INSTANCE = new NonEmptyImageFilter();

    public final List<ImageItem> apply(List<ImageItem> imgList) {
        Intrinsics.checkParameterIsNotNull(imgList, "imgList");
        List result = (List)(new ArrayList());
        Iterator iterator = imgList.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ImageItem it = (ImageItem)element;
            CharSequence path = (CharSequence)it.getImgPath();
            boolean notEmpty;
            if (path.length() > 0) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }

            if (notEmpty) {
                result.add(element);
            }
        }

        return (List)result;

    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }

}
