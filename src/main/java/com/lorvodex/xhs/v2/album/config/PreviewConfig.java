/*
 * Parcelable holder for a single preview position index, which SelectWithPreviewConfig extends
 * with selection settings. The parcel form is just that one int, written by writeToParcel and read
 * back by PreviewConfigCreator in the same position.
 */
package com.lorvodex.xhs.v2.album.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PreviewConfig implements Parcelable {
    /**
     * This creator always rebuilds a base PreviewConfig, so a subclass needs its own CREATOR to be
     * restored as itself.
     */
    public static final Parcelable.Creator CREATOR = new PreviewConfigCreator();
    public int index;

    public int describeContents() {
        return 0;
    }

    public PreviewConfig() {
        // Mask 1 discards the passed 0 and uses the default, so a no-argument config starts at
        // index 0.
        this(0, 1, null);
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public PreviewConfig(int i) {
        this.index = i;
    }

    // Bit 1 of i2 selects the default index
    public PreviewConfig(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : i);
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Only the index is written, so createFromParcel must read exactly one int.
        parcel.writeInt(this.index);
    }

    public static final class PreviewConfigCreator implements Parcelable.Creator<PreviewConfig> {
        @Override
        public PreviewConfig createFromParcel(Parcel parcel) {
            return new PreviewConfig(parcel.readInt());
        }

        @Override
        public PreviewConfig[] newArray(int i) {
            return new PreviewConfig[i];
        }
    }
}
