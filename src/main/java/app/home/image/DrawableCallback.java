/*
 * Adapts a drawable consumer to a Kotlin one-argument function: invoke casts its argument to
 * Drawable, rejects null, hands it to the wrapped block and returns Unit.
 */
package app.home.image;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda 适配。
 */
public final class DrawableCallback extends Lambda implements Function1 {
    public final Function1 onSuccessBlock;

    public DrawableCallback(Function1 function1) {
        // Arity 1 marks this as a single-parameter function.
        super(1);
        this.onSuccessBlock = function1;
    }

    public final void onDrawable(Drawable drawable) {
        // Throws before the block runs when the drawable is null, so the wrapped block never sees
        // null.
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        this.onSuccessBlock.invoke(drawable);
    }

    @Override
    public Object invoke(Object object) {
        onDrawable((Drawable) object);
        return Unit.INSTANCE;
    }
}
