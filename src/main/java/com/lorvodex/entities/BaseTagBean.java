package com.lorvodex.entities;

import android.os.Parcel;

/**
 * A tag shown on a note: its id, name, image and the link it opens.
 */
public class BaseTagBean extends BaseImageBean {

    public BaseTagBean() {
    }

    protected BaseTagBean(Parcel in) {
        super(in);
    }

    public static final Creator<BaseTagBean> CREATOR = new Creator<BaseTagBean>() {
        @Override
        public BaseTagBean createFromParcel(Parcel in) {
            return new BaseTagBean(in);
        }

        @Override
        public BaseTagBean[] newArray(int size) {
            return new BaseTagBean[size];
        }
    };
}
