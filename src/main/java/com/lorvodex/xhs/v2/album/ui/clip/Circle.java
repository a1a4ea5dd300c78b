/*
 * Circular crop shape that can travel in a Parcel, sized by its radius, with an optional color.
 */
package com.lorvodex.xhs.v2.album.ui.clip;

import android.os.Parcel;
import android.os.Parcelable;

public final class Circle implements CropShape {

    /**
     * Used by Android to rebuild a Circle from the layout that writeToParcel produces.
     */
    public static final Parcelable.Creator CREATOR = new CircleCreator();
    public final int radius;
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
        // Height and width both equal the diameter, so a radius of 50 reports 100 by 100.
        return this.radius * 2;
    }

    @Override
    public int getWidth() {
        return this.radius * 2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The radius is written first, then the color marker; createFromParcel reads them back in
        // the same order.
        parcel.writeInt(this.radius);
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

    public Circle(int radius, Integer color) {
        this.radius = radius;
        this.color = color;
    }

    public static final class CircleCreator implements Parcelable.Creator {


        @Override
        public final Object createFromParcel(Parcel parcel) {
            Circle clipShape;
            int readInt = parcel.readInt();
            // The marker readInt runs before the color readInt, so a marker of 0 gives a null
            // color without reading further.
            clipShape = new Circle(readInt, parcel.readInt() != 0 ? parcel.readInt() : null);
            return clipShape;
        }

        @Override
        public final Object[] newArray(int size) {
            return new Circle[size];
        }
    }
}
