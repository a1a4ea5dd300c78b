/*
 * Holds a vertical pager's saved state: the current page position and an optional parcelable state
 * of its child, layered on the base view state. The constructor must read in the same order
 * writeToParcel writes: base state, then the int position, then the child parcelable.
 */
package com.lorvodex.widgets;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

public class VerticalViewPager$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<VerticalViewPager$SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<VerticalViewPager$SavedState>() {
        public VerticalViewPager$SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new VerticalViewPager$SavedState(in, loader);
        }

        public VerticalViewPager$SavedState[] newArray(int size) {
            return new VerticalViewPager$SavedState[size];
        }
    });
    public Parcelable childState;
    public int position;

    public VerticalViewPager$SavedState(Parcel source, ClassLoader loader) {
        super(source);
        // A null loader falls back to this class's own loader, so readParcelable can still resolve
        // the child state's class.
        if (loader == null) {
            loader = VerticalViewPager$SavedState.class.getClassLoader();
        }
        this.position = source.readInt();
        this.childState = source.readParcelable(loader);
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.position);
        out.writeParcelable(this.childState, flags);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FragmentPager.SavedState{");
        // The identity hash in hex tells instances apart in logs.
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" position=");
        stringBuilder.append(this.position);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
