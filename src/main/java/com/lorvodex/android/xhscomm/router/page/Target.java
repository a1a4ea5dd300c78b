/*
 * A parcelable pair of a page-local id and an activity class name. CREATOR rebuilds a Target by
 * reading the two strings in the order writeToParcel writes them.
 */
package com.lorvodex.android.xhscomm.router.page;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One screen a registered page can open: its id within the page and the activity class name.
 */
public final class Target implements Parcelable {

    public static final Parcelable.Creator<Target> CREATOR = new Parcelable.Creator<Target>() {
        @Override
        public Target createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order, id first and then className. If either
            // side is reordered, the two fields are swapped without any error.
            return new Target(in.readString(), in.readString());
        }

        @Override
        public Target[] newArray(int size) {
            return new Target[size];
        }
    };

    private final String id;
    private final String className;

    public Target(String id, String className) {
        this.id = id;
        this.className = className;
    }

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public int describeContents() {
        // Only two strings are written and no file descriptors, so there are no content flags to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(className);
    }
}
