/*
 * A Parcelable preview request. The constructors keep imageList non-null. writeToParcel and the
 * Parcel constructor must use the same field order, so that a round trip restores allowDownload,
 * the uris and the start index.
 */
package com.lorvodex.xhs.v2.album.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Preview of a plain list of image uris, starting at index, with a save button. Declares its own
 * CREATOR, so unparcelling yields this subtype.
 */
public final class SimplePreViewConfig extends PreviewConfig implements Parcelable {
    public static final Parcelable.Creator<SimplePreViewConfig> CREATOR = new Parcelable.Creator<SimplePreViewConfig>() {
        @Override
        public SimplePreViewConfig createFromParcel(Parcel parcel) {
            return new SimplePreViewConfig(parcel);
        }

        @Override
        public SimplePreViewConfig[] newArray(int size) {
            return new SimplePreViewConfig[size];
        }
    };

    public final boolean allowDownload;
    public final ArrayList<String> imageList;

    public SimplePreViewConfig(boolean allowDownload, ArrayList<String> imageList, int index) {
        super(index);
        this.allowDownload = allowDownload;
        // A null list becomes an empty one, and the field is final, so getImageList never returns
        // null.
        this.imageList = imageList != null ? imageList : new ArrayList<String>();
    }

    /**
     * Reads in the order writeToParcel writes: allowDownload byte, image list, index.
     */
    public SimplePreViewConfig(Parcel parcel) {
        // The index is the last value in the parcel, so the superclass gets 0 here. setIndex
        // applies the read value once the list has been consumed.
        super(0);
        // Only byte 1 means true, matching the 1 or 0 that writeToParcel writes.
        this.allowDownload = parcel.readByte() == 1;
        ArrayList<String> list = parcel.createStringArrayList();
        this.imageList = list != null ? list : new ArrayList<String>();
        setIndex(parcel.readInt());
    }

    public final boolean getAllowDownload() {
        return this.allowDownload;
    }

    public final ArrayList<String> getImageList() {
        return this.imageList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.allowDownload ? (byte) 1 : 0);
        parcel.writeStringList(this.imageList);
        parcel.writeInt(getIndex());
    }
}
