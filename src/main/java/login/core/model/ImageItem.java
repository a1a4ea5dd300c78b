/*
 * Mutable model of one background picture; only imgPath has a setter, which is filled in after a
 * download. The second constructor takes a bit mask and a marker, as Kotlin default-argument calls
 * pass them, and forwards to the main constructor.
 */
package login.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One background picture of the welcome page: a bundled drawable (resId) or a remote image
 * (imgUrl) whose cached local file is filled into imgPath once downloaded.
 */
public final class ImageItem {
    /**
     * The fields are public as well as exposed through getters, and both routes read the same
     * value.
     */
    public int resId;
    public String imgUrl;
    public String imgPath;
    public int width;
    public int height;

    public ImageItem(int resId, String imgUrl, String imgPath, int width, int height) {
        this.resId = resId;
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
        this.width = width;
        this.height = height;
    }

    /**
     * Default-argument form: bits 1, 2, 4, 8 and 16 of mask give resId 0, empty url, empty path,
     * width 3 and height 4 (the portrait shape of the welcome pictures; the background list sizes
     * its rows by width / height, so a 0 by 0 picture would get no height).
     */
    public ImageItem(int resId, String imgUrl, String imgPath, int width, int height, int mask, DefaultConstructorMarker marker) {
        // For example, mask 31 gives resId 0, "", "", 3 and 4 whatever is passed, while mask 2
        // keeps the resource, path and size and only empties the url.
        this((mask & 1) != 0 ? 0 : resId,
                (mask & 2) != 0 ? "" : imgUrl,
                (mask & 4) != 0 ? "" : imgPath,
                (mask & 8) != 0 ? 3 : width,
                (mask & 16) != 0 ? 4 : height);
    }

    public final int getResId() {
        return resId;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getImgPath() {
        return imgPath;
    }

    public final void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Width and height are left out of the text.
        return "ImageItem(resId=" + resId + ", imgUrl=" + imgUrl + ", imgPath=" + imgPath + ")";
    }
}
