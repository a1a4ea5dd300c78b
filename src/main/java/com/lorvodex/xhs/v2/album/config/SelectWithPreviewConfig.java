/*
 * Parcelable preview settings for choosing files: a key for the selected data, a multi-select
 * flag, FileChoosingParams, and the inherited preview index. Instances come from
 * SelectWithPreviewConfigBuilder, where key and params are fixed at construction and index and
 * multiSelect are chained setters, or from a Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: string, byte, parcelable, then int.
 */
package com.lorvodex.xhs.v2.album.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectWithPreviewConfig extends PreviewConfig implements Parcelable {
    public static final Creator CREATOR = new Creator(null);
    public boolean multiSelect;
    public FileChoosingParams selectConfig;
    /**
     * Starts empty; the Parcel constructor also falls back to an empty string when the parcel
     * holds null.
     */
    public String selectedDataKey = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public SelectWithPreviewConfig() {
    }

    public SelectWithPreviewConfig(SelectWithPreviewConfigBuilder selectWithPreviewConfigBuilder) {
        this.selectedDataKey = selectWithPreviewConfigBuilder.getSelectedDataKey();
        this.multiSelect = selectWithPreviewConfigBuilder.getMultiSelect();
        this.selectConfig = selectWithPreviewConfigBuilder.getSelectConfig();
        // The index lives in the superclass field, so it is set through setIndex rather than
        // assigned here.
        setIndex(selectWithPreviewConfigBuilder.getIndex());
    }

    public SelectWithPreviewConfig(Parcel parcel) {
        // Runs the field initialisers first; the reads below then overwrite them.
        this();
        String readString = parcel.readString();
        String str = "";
        // Mapping a null string to empty means getSelectedDataKey does not return null after
        // unparcelling.
        this.selectedDataKey = readString != null ? readString : str;
        this.multiSelect = parcel.readByte() == 1;
        // The FileChoosingParams class loader is passed so the nested parcelable can be
        // instantiated.
        this.selectConfig = (FileChoosingParams) parcel.readParcelable(FileChoosingParams.class.getClassLoader());
        setIndex(parcel.readInt());
    }

    public final String getSelectedDataKey() {
        return this.selectedDataKey;
    }

    public final boolean getMultiSelect() {
        return this.multiSelect;
    }

    public final FileChoosingParams getSelectConfig() {
        return this.selectConfig;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.selectedDataKey);
        // The flag is written as one byte, 1 for true and 0 for false, and the reader treats only
        // 1 as true.
        parcel.writeByte(this.multiSelect ? (byte) 1 : 0);
        parcel.writeParcelable(this.selectConfig, i);
        // The index goes last; any change to the field order must be made on both the write and
        // read sides together.
        parcel.writeInt(getIndex());
    }

    public static final class Creator implements Parcelable.Creator<SelectWithPreviewConfig> {
        @Override
        public SelectWithPreviewConfig createFromParcel(Parcel parcel) {
            return new SelectWithPreviewConfig(parcel);
        }

        @Override
        public SelectWithPreviewConfig[] newArray(int i) {
            return new SelectWithPreviewConfig[i];
        }

        public Creator() {
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class SelectWithPreviewConfigBuilder {
        /**
         * index and multiSelect stay 0 and false unless withIndex or withMultiSelect is called
         * before build.
         */
        public int index;
        public boolean multiSelect;
        public final String selectedDataKey;
        public final FileChoosingParams selectConfig;

        public final int getIndex() {
            return this.index;
        }

        public final boolean getMultiSelect() {
            return this.multiSelect;
        }

        public final String getSelectedDataKey() {
            return this.selectedDataKey;
        }

        public SelectWithPreviewConfigBuilder(String str, FileChoosingParams fileChoosingParams) {
            this.selectedDataKey = str;
            this.selectConfig = fileChoosingParams;
        }

        public final FileChoosingParams getSelectConfig() {
            return this.selectConfig;
        }

        public final SelectWithPreviewConfigBuilder withIndex(int i) {
            this.index = i;
            return this;
        }

        public final SelectWithPreviewConfigBuilder withMultiSelect(boolean z) {
            this.multiSelect = z;
            return this;
        }

        /**
         * Copies the builder's current values, so later builder calls do not change a config that
         * is already built.
         */
        public final SelectWithPreviewConfig build() {
            return new SelectWithPreviewConfig(this);
        }
    }
}
