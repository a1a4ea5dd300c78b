/*
 * Shows an avatar through Fresco. buildImageInfo turns a URL into circle-style ImageParams sized
 * from fixed layout dimensions. loadAvatar applies the params' shape and placeholders to the
 * drawee hierarchy, then starts a request resized to the params or to the view. The static methods
 * all forward to loadAvatar$default, whose mask picks which optional drawables and listener are
 * dropped. Hierarchy settings persist between loads, so a shape or placeholder set once stays
 * until another call changes it.
 */
package com.lorvodex.redview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.widgets.ImageParams;
import app.widgets.ImageStyle;

/**
 * A user avatar loaded through Fresco, round unless the image params ask for another shape. The
 * image is decoded at the size of the params, or of the view when the params have none.
 */
public class AvatarView extends SimpleDraweeView {

    public AvatarView(Context context) {
        super(context);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Round from the start, so the placeholder is already circular before any loadAvatar call.
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    /**
     * Round image params for an avatar URL, sized like the view's layout when it has a fixed
     * size.
     */
    public final ImageParams buildImageInfo(String url) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed size counts: a width of 120
        // with a WRAP_CONTENT height gives 120 by 0.
        int width = layoutParams != null && layoutParams.width > 0 ? layoutParams.width : 0;
        int height = layoutParams != null && layoutParams.height > 0 ? layoutParams.height : 0;
        // A null URL becomes empty, which loadAvatar treats as no image.
        return new ImageParams(url != null ? url : "", width, height, ImageStyle.CIRCLE, 0, 0, null, 0, 0f);
    }

    public final ImageParams createImageInfo(String url) {
        // createImageInfo and buildAvatarInfo return exactly what buildImageInfo does for the same
        // URL.
        return buildImageInfo(url);
    }

    public final ImageParams buildAvatarInfo(String url) {
        return buildImageInfo(url);
    }

    /**
     * Loads the avatar. placeholder and failure replace the view's own placeholder and failure
     * images when given; listener hears the load result. An empty URL shows the placeholder.
     */
    public final void loadAvatar(ImageParams params, Drawable placeholder, Drawable failure, ControllerListener<ImageInfo> listener) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // A style that is neither rounded rectangle, circle nor default leaves the previous
        // rounding in place.
        if (params.getImageStyle() == ImageStyle.ROUNDED_RECT) {
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(params.getCornerRadius()));
        } else if (params.getImageStyle() == ImageStyle.CIRCLE || params.getImageStyle() == ImageStyle.DEFAULT) {
            RoundingParams rounding = RoundingParams.asCircle();
            // Same reading of the params as XYImageView: border colour, then border width.
            if (params.getBorderWidth() != 0) {
                rounding.setBorder(params.getBorderWidth(), params.getAlpha());
            }
            hierarchy.setRoundingParams(rounding);
        }
        // As in XYImageView, a non-zero priority names the placeholder drawable.
        if (params.getPriority() != 0) {
            hierarchy.setPlaceholderImage(params.getPriority());
        }
        // An explicit placeholder is set after the priority one, so it wins when both are given.
        if (placeholder != null) {
            hierarchy.setPlaceholderImage(placeholder);
        }
        if (failure != null) {
            hierarchy.setFailureImage(failure);
        }

        String url = params.getUrl();
        if (TextUtils.isEmpty(url)) {
            setController(null);
            return;
        }
        Uri uri = Uri.parse(url);
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // The params' size wins; otherwise the view's current size is used, which is 0 before
        // layout. Params of 0 by 0 on a laid-out 96 by 96 view decode at 96 by 96.
        int width = params.getWidth() > 0 ? params.getWidth() : getWidth();
        int height = params.getHeight() > 0 ? params.getHeight() : getHeight();
        // If either side is unknown, no resize is set and the image decodes at full size.
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(getController())
                .setControllerListener(listener);
        setController(builder.build());
    }

    /**
     * Default-argument form of {@link #loadAvatar}: bits 2, 4 and 8 of mask drop placeholder,
     * failure and listener.
     */
    public static void loadAvatar$default(AvatarView view, ImageParams params, Drawable placeholder, Drawable failure,
                                          ControllerListener<ImageInfo> listener, int mask, Object marker) {
        // Bit 1 (params) is never tested. Mask 6 clears placeholder and failure but keeps
        // listener; mask 14 clears all three.
        view.loadAvatar(params,
                (mask & 2) != 0 ? null : placeholder,
                (mask & 4) != 0 ? null : failure,
                (mask & 8) != 0 ? null : listener);
    }

    /**
     * Follows the same mask rules as loadAvatar$default; this method and the two below differ only
     * in name.
     */
    public static void loadAvatar(AvatarView view, ImageParams params, Drawable placeholder, Drawable failure,
                                  ControllerListener<ImageInfo> listener, int mask, Object marker) {
        loadAvatar$default(view, params, placeholder, failure, listener, mask, marker);
    }

    public static void setAvatar(AvatarView view, ImageParams params, Drawable placeholder, Drawable failure,
                                 ControllerListener<ImageInfo> listener, int mask, Object marker) {
        loadAvatar$default(view, params, placeholder, failure, listener, mask, marker);
    }

    public static void setAvatarWithDefaults(AvatarView view, ImageParams params, Drawable placeholder, Drawable failure,
                                             ControllerListener<ImageInfo> listener, int mask, Object marker) {
        loadAvatar$default(view, params, placeholder, failure, listener, mask, marker);
    }
}
