/*
 * Carries one picker request as a Parcelable. The Image, Video and Theme parts each parcel
 * themselves and are written and read in a fixed order. Both public constructors replace null
 * parts with fresh defaults. The selection rules the picker applies (maxCount, isSingleMode,
 * allSingleMode and valid) are computed from the current image and video limits at each call.
 */
package com.lorvodex.xhs.v2.album.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.xhs.v2.album.ui.clip.CropShape;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the album picker may select: images (how many, and a crop shape when the picked image is to
 * be cropped), videos (how many, shortest and longest duration in ms), whether images and videos
 * may be mixed, whether a camera entry leads the grid, the submit button of the picker and the
 * media already selected. The defaults allow up to 9 images and no videos.
 */
public final class FileChoosingParams implements Parcelable {
    /**
     * These fields are public and mutable, so a limit changed after construction is seen by every
     * later check.
     */
    public Image image;
    public Video video;
    public Theme theme;
    public boolean mixedSelect;
    public boolean cameraEntry;
    /**
     * Media the picker starts with already chosen. It is parcelled as a typed list of ImageBean.
     */
    public ArrayList<ImageBean> preSelectList;

    public FileChoosingParams() {
        // Image allows 9 and Video allows 0, so a default request picks images only, up to 9, and
        // passes valid().
        this(new Image(), new Video(), new Theme(), false, false, new ArrayList<ImageBean>());
    }

    public FileChoosingParams(Image image, Video video, Theme theme, boolean mixedSelect, boolean cameraEntry, ArrayList<ImageBean> preSelectList) {
        // Nulls become fresh parts, so after either public constructor the getters never return
        // null.
        this.image = image != null ? image : new Image();
        this.video = video != null ? video : new Video();
        this.theme = theme != null ? theme : new Theme();
        this.mixedSelect = mixedSelect;
        this.cameraEntry = cameraEntry;
        this.preSelectList = preSelectList != null ? preSelectList : new ArrayList<ImageBean>();
    }

    /**
     * Default-argument form: bits 1 to 32 of mask give the default of each argument in order.
     */
    public FileChoosingParams(Image image, Video video, Theme theme, boolean mixedSelect, boolean cameraEntry, ArrayList<ImageBean> preSelectList, int mask, DefaultConstructorMarker marker) {
        // Each set bit turns its argument into null or false, and the main constructor then
        // supplies the default. Example: mask 42 (32 + 8 + 2) gives a fresh Video, mixedSelect
        // false and an empty preSelectList, while keeping the passed image, theme and cameraEntry.
        this((mask & 1) != 0 ? null : image,
                (mask & 2) != 0 ? null : video,
                (mask & 4) != 0 ? null : theme,
                (mask & 8) == 0 && mixedSelect,
                (mask & 16) == 0 && cameraEntry,
                (mask & 32) != 0 ? null : preSelectList);
    }

    /**
     * Must read in exactly the order writeToParcel writes: image, video, theme, the two flag
     * bytes, then the typed list.
     */
    protected FileChoosingParams(Parcel in) {
        image = in.readParcelable(Image.class.getClassLoader());
        video = in.readParcelable(Video.class.getClassLoader());
        theme = in.readParcelable(Theme.class.getClassLoader());
        mixedSelect = in.readByte() != 0;
        cameraEntry = in.readByte() != 0;
        // writeTypedList stores no class name for its items, so the matching ImageBean.CREATOR
        // must be given here.
        preSelectList = in.createTypedArrayList(ImageBean.CREATOR);
    }

    /**
     * Rebuilds an instance through the protected Parcel constructor. newArray only sizes arrays
     * for the framework.
     */
    public static final Creator<FileChoosingParams> CREATOR = new Creator<FileChoosingParams>() {
        @Override
        public FileChoosingParams createFromParcel(Parcel in) {
            return new FileChoosingParams(in);
        }

        @Override
        public FileChoosingParams[] newArray(int size) {
            return new FileChoosingParams[size];
        }
    };

    public final Image getImage() {
        return image;
    }

    public final Video getVideo() {
        return video;
    }

    public final Theme getTheme() {
        return theme;
    }

    public final boolean getMixedSelect() {
        return mixedSelect;
    }

    public final void setMixedSelect(boolean mixedSelect) {
        this.mixedSelect = mixedSelect;
    }

    public final boolean getCameraEntry() {
        return cameraEntry;
    }

    public final void setCameraEntry(boolean cameraEntry) {
        this.cameraEntry = cameraEntry;
    }

    public final ArrayList<ImageBean> getPreSelectList() {
        return preSelectList;
    }

    /**
     * The most items one selection may hold: with mixed selection the larger of the two limits,
     * otherwise the image limit, or the video limit when only videos can be picked.
     */
    public final int maxCount() {
        // Example: with mixing on, images 9 and videos 1 give 9.
        if (mixedSelect) {
            return Math.max(image.getMaxCount(), video.getMaxCount());
        }
        // Without mixing, the image limit wins whenever it is positive. Images 9 and videos 3 give
        // 9; images 0 and videos 3 give 3.
        return image.getMaxCount() > 0 ? image.getMaxCount() : video.getMaxCount();
    }

    public final boolean hasVideo() {
        // Only the count decides; the duration limits play no part.
        return video.getMaxCount() > 0;
    }

    /**
     * True when an item of this mime type is picked alone (its limit is one).
     */
    public final boolean isSingleMode(String mimeType) {
        // Any mime type starting with video, such as video/mp4, checks the video limit. Everything
        // else, null included, checks the image limit.
        if (mimeType != null && mimeType.startsWith("video")) {
            return video.getMaxCount() == 1;
        }
        return image.getMaxCount() == 1;
    }

    public final boolean allSingleMode() {
        // A limit of 0 also counts as single. Images 1 with videos 0 is all-single, while images 9
        // is not.
        return image.getMaxCount() <= 1 && video.getMaxCount() <= 1;
    }

    /**
     * Something must be selectable, limits must not be negative and the video durations must
     * form a range.
     */
    public final boolean valid() {
        if (image.getMaxCount() < 0 || video.getMaxCount() < 0) {
            return false;
        }
        if (image.getMaxCount() == 0 && video.getMaxCount() == 0) {
            return false;
        }
        // Unlike Video.valid, this accepts a video limit of 0 once the check above has found a
        // positive image limit. The default durations, 0 to Long.MAX_VALUE, pass.
        return video.getMinDuration() >= 0 && video.getMinDuration() <= video.getMaxDuration();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each part's class name, which the Parcel constructor resolves
        // with that part's class loader.
        dest.writeParcelable(image, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(theme, flags);
        dest.writeByte((byte) (mixedSelect ? 1 : 0));
        dest.writeByte((byte) (cameraEntry ? 1 : 0));
        dest.writeTypedList(preSelectList);
    }

    @Override
    public String toString() {
        return "FileChoosingParams(image=" + image + ", video=" + video + ", theme=" + theme + ", mixedSelect=" + mixedSelect
                + ", cameraEntry=" + cameraEntry + ", preSelectList=" + preSelectList + ")";
    }

    /**
     * The image limit and an optional crop shape, parcelled as maxCount and then clipShape.
     */
    public static final class Image implements Parcelable {
        /**
         * Defaults to 9. A value of 1 turns on single mode for images, and 0 switches images off.
         */
        public int maxCount = 9;
        public CropShape clipShape;

        public Image() {
        }

        /**
         * The order matches writeToParcel below: the int limit first, then the shape.
         */
        protected Image(Parcel in) {
            maxCount = in.readInt();
            clipShape = in.readParcelable(CropShape.class.getClassLoader());
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        public final int getMaxCount() {
            return maxCount;
        }

        public final void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        /**
         * Null when picked images are not cropped.
         */
        public final CropShape getClipShape() {
            return clipShape;
        }

        public final void setClipShape(CropShape clipShape) {
            this.clipShape = clipShape;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(maxCount);
            dest.writeParcelable(clipShape, flags);
        }

        @Override
        public String toString() {
            return "Image(maxCount=" + maxCount + ", clipShape=" + clipShape + ")";
        }
    }

    /**
     * The video limit and the duration window in ms, parcelled as maxCount, minDuration, then
     * maxDuration.
     */
    public static final class Video implements Parcelable {
        /**
         * Defaults to 0, so videos stay off until a caller raises the limit.
         */
        public int maxCount;
        public long minDuration;
        /**
         * Long.MAX_VALUE leaves the upper bound open, so with minDuration 0 every duration fits.
         */
        public long maxDuration = Long.MAX_VALUE;

        public Video() {
        }

        protected Video(Parcel in) {
            maxCount = in.readInt();
            minDuration = in.readLong();
            maxDuration = in.readLong();
        }

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };

        public final int getMaxCount() {
            return maxCount;
        }

        public final void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public final long getMinDuration() {
            return minDuration;
        }

        public final void setMinDuration(long minDuration) {
            this.minDuration = minDuration;
        }

        public final long getMaxDuration() {
            return maxDuration;
        }

        public final void setMaxDuration(long maxDuration) {
            this.maxDuration = maxDuration;
        }

        /**
         * True when videos can be picked and the duration limits form a range.
         */
        public final boolean valid() {
            // The defaults give false because maxCount starts at 0. maxCount 3 with durations 3000
            // to 60000 gives true, while 60000 to 3000 gives false.
            return maxCount > 0 && minDuration >= 0 && minDuration <= maxDuration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(maxCount);
            dest.writeLong(minDuration);
            dest.writeLong(maxDuration);
        }

        @Override
        public String toString() {
            return "Video(maxCount=" + maxCount + ", minDuration=" + minDuration + ", maxDuration=" + maxDuration + ")";
        }
    }

    /**
     * How the picker page looks: its name and the submit button text ("" keeps the default text).
     */
    public static final class Theme implements Parcelable {
        /**
         * Both start empty. readString restores whatever was written, null included.
         */
        public String name = "";
        public String submitBtnText = "";

        public Theme() {
        }

        /**
         * Reads name, then submitBtnText, the order writeToParcel writes them.
         */
        protected Theme(Parcel in) {
            name = in.readString();
            submitBtnText = in.readString();
        }

        public static final Creator<Theme> CREATOR = new Creator<Theme>() {
            @Override
            public Theme createFromParcel(Parcel in) {
                return new Theme(in);
            }

            @Override
            public Theme[] newArray(int size) {
                return new Theme[size];
            }
        };

        public final String getName() {
            return name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getSubmitBtnText() {
            return submitBtnText;
        }

        public final void setSubmitBtnText(String submitBtnText) {
            this.submitBtnText = submitBtnText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(submitBtnText);
        }

        @Override
        public String toString() {
            return "Theme(name=" + name + ", submitBtnText=" + submitBtnText + ")";
        }
    }
}
