/*
 * A Fresco-backed image view that loads an image from a URL string with separately chosen corner
 * radii. The constructors only forward to XYImageView and reject null arguments; setRoundedImage
 * installs rounding params on the drawee hierarchy before handing the parsed URI to the view.
 */
package com.lorvodex.xhs.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.lorvodex.widgets.XYImageView;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedImageView extends XYImageView {
    public RoundedImageView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public RoundedImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(hierarchy, "hierarchy");
    }

    @TargetApi(21)
    public RoundedImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    public RoundedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    public RoundedImageView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    public final void setRoundedImage(String url, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // An empty or null url returns without changes, so the previous image and rounding stay in
        // place.
        if (!TextUtils.isEmpty(url)) {
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) getHierarchy();
            Intrinsics.checkExpressionValueIsNotNull((Object) hierarchy, "hierarchy");
            // Radii run clockwise from top-left; for example 8f, 8f, 0f, 0f rounds only the two
            // top corners. Rounding is set first so the new image is drawn with it.
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft));
            setImageURI(Uri.parse(url));
        }
    }
}
