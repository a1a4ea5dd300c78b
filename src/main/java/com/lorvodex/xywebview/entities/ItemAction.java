/*
 * Holds an immutable name/value string pair that can be passed between Android components as a
 * Parcelable. writeToParcel writes name and then value, and the Parcel constructor reads them back
 * in the same order through readStringOrEmpty, so the two methods must stay in step. Both fields
 * are non-null: the String constructor rejects null, and a null string read from a parcel becomes
 * an empty string. CREATOR is what the platform uses to rebuild instances from a parcel.
 */
package com.lorvodex.xywebview.entities;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemAction implements Parcelable {
    public static final Parcelable.Creator<ItemAction> CREATOR = new Parcelable.Creator<ItemAction>() {
        @Override
        public ItemAction createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new ItemAction(source);
        }

        @Override
        public ItemAction[] newArray(int size) {
            return new ItemAction[size];
        }
    };

    public static final Companion Companion = new Companion(null);

    public ItemAction(Parcel source) {
        // this(...) has to be the first statement, so both reads run before the null check on
        // source. The first read becomes name and the second becomes value, matching the write
        // order in writeToParcel.
        this(readStringOrEmpty(source), readStringOrEmpty(source));
        Intrinsics.checkParameterIsNotNull(source, "source");
    }

    public final String name;

    public final String value;

    public ItemAction(String name, String value) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.name = name;
        this.value = value;
    }

    // Reads the next string from the parcel, falling back to "" when it is null.
    private static String readStringOrEmpty(Parcel source) {
        String readString = source.readString();
        return readString != null ? readString : "";
    }

    @Override
    public int describeContents() {
        // A value of 0 declares that the parcel carries no special contents such as file
        // descriptors.
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
