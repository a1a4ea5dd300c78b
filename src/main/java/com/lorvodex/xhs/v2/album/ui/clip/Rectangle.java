/*
 * Rectangular crop shape with fixed width, height and an optional color, written to and read from
 * a Parcel.
 */
package com.lorvodex.xhs.v2.album.ui.clip;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Rectangle implements CropShape {

    public static final Parcelable.Creator CREATOR = new RectangleCreator();
    public final int width;
    public final int height;
    public final Integer color;

    public int describeContents() {
        return 0;
    }

    @Override
    public Integer getColor() {
        return this.color;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The layout is width, height, then the color marker, with the color following a 1;
        // RectangleCreator reads in that order, so both must change together.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        Integer color = this.color;
        int value;
        // A leading 1 marks that the optional color follows; 0 alone means none
        if (color != null) {
            parcel.writeInt(1);
            value = color;
        } else {
            value = 0;
        }
        parcel.writeInt(value);
    }

    public Rectangle(int width, int height, Integer color) {
        this.width = width;
        this.height = height;
        this.color = color;
    }

    // Default-argument form: bit 4 of the mask leaves the color unset
    public Rectangle(int width, int height, Integer color, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with color 7 builds a Rectangle with a null color, while mask 0 keeps 7.
        this(width, height, (mask & 4) != 0 ? null : color);
    }

    public static final class RectangleCreator extends Object implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            // Arguments are evaluated left to right, so width and height are read before the
            // marker that decides whether a color follows.
            return new Rectangle(readInt, readInt2, parcel.readInt() != 0 ? parcel.readInt() : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Rectangle[size];
        }
    }
}
