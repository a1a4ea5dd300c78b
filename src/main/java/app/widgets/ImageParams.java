/*
 * Holds the settings for one image: url, target size, style, corner radius, border width, optional
 * bounds, alpha and a load priority. Only url and priority can change after construction. A second
 * constructor takes a bitmask that swaps flagged arguments for defaults, and hasSize tells whether
 * a usable target size was given.
 */
package app.widgets;

import android.graphics.Rect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageParams {

    // The companion instance is created when the class is loaded.
    static {
        new Companion(null);
    }

    public final int borderWidth;
    public final int cornerRadius;
    public final ImageStyle imageStyle;
    public final int width;
    public final int height;
    public int priority;
    public String url;
    public final Rect bounds;
    public final float alpha;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Rejects a null url or imageStyle; bounds are not checked and may be null.
     */
    public ImageParams(String url, int width, int height, ImageStyle imageStyle, int cornerRadius, int priority, Rect bounds, int borderWidth, float alpha) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(imageStyle, "imageStyle");
        this.url = url;
        this.width = width;
        this.height = height;
        this.imageStyle = imageStyle;
        this.cornerRadius = cornerRadius;
        this.priority = priority;
        this.bounds = bounds;
        this.borderWidth = borderWidth;
        this.alpha = alpha;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final ImageStyle getImageStyle() {
        return this.imageStyle;
    }

    public final int getCornerRadius() {
        return this.cornerRadius;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int i) {
        this.priority = i;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final int getBorderWidth() {
        return this.borderWidth;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    /**
     * Each set bit in i6 picks a default: 2 gives width 0, 4 height 0, 8 the DEFAULT style, 16
     * radius 0, 32 priority 0, 64 null bounds, 128 border 0 and 256 alpha 0. Bit 1 is not tested,
     * so url is always used as given. Example: i6 = 6 zeroes width and height and keeps the rest.
     */
    public /* synthetic */ ImageParams(String str, int i, int i2, ImageStyle imageStyle, int i3, int i4, Rect rect, int i5, float f, int i6, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i6 & 2) != 0 ? 0 : i, (i6 & 4) != 0 ? 0 : i2, (i6 & 8) != 0 ? ImageStyle.DEFAULT : imageStyle, (i6 & 16) != 0 ? 0 : i3, (i6 & 32) != 0 ? 0 : i4, (i6 & 64) != 0 ? (Rect) null : rect, (i6 & 128) != 0 ? 0 : i5, (i6 & 256) != 0 ? 0.0f : f);
    }

    /**
     * True only when both sides are positive; for example, 100 by 0 gives false.
     */
    public final boolean hasSize() {
        return this.width > 0 && this.height > 0;
    }

}
