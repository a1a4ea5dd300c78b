/*
 * Parcelable holder for a BaseUserBean plus an untyped object. CREATOR rebuilds it through the
 * Parcel constructor, which reads back exactly what writeToParcel writes.
 */
package com.lorvodex.xhs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.entities.BaseUserBean;

public class BroadcastCommonBean implements Parcelable {
    public static final Parcelable.Creator<BroadcastCommonBean> CREATOR = new Parcelable.Creator<BroadcastCommonBean>() {
        @Override
        public BroadcastCommonBean createFromParcel(Parcel parcel) {
            return new BroadcastCommonBean(parcel);
        }

        @Override
        public BroadcastCommonBean[] newArray(int size) {
            return new BroadcastCommonBean[size];
        }
    };
    /**
     * Never written to or read from the parcel, so it is null on any instance built by CREATOR.
     */
    public Object object;
    public BaseUserBean userBean;

    public BroadcastCommonBean(Parcel parcel) {
        this.userBean = (BaseUserBean) parcel.readParcelable(BaseUserBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.userBean, flags);
    }
}
