/*
 * A Parcelable pair of strings, so a reason can travel in an Intent or Bundle; the parcel
 * constructor must read the fields in the order writeToParcel writes them.
 */
package com.lorvodex.matrix.notedetail.r10.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A "not interested" reason picked on a note. name is the report reason it leads to, title the
 * text shown on the report page.
 */
public class DislikeBean implements Parcelable {
    public String name;
    public String title;

    public DislikeBean(String name, String title) {
        this.name = name;
        this.title = title;
    }

    /**
     * Reads name and then title, matching writeToParcel; swapping either order would give each
     * field the other's value.
     */
    protected DislikeBean(Parcel in) {
        name = in.readString();
        title = in.readString();
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<DislikeBean> CREATOR = new Creator<DislikeBean>() {
        @Override
        public DislikeBean createFromParcel(Parcel in) {
            return new DislikeBean(in);
        }

        @Override
        public DislikeBean[] newArray(int size) {
            return new DislikeBean[size];
        }
    };

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
    }
}
