/*
 * A user who liked something: the base bean's image and id plus a nickname. It crosses process
 * boundaries as a Parcel of three strings.
 */
package com.lorvodex.xhs.model.entities;

import android.os.Parcel;

import com.lorvodex.entities.BaseImageBean;

public class LikeUsersBean extends BaseImageBean {
    public String nickname;

    public LikeUsersBean() {

    }

    /**
     * This reads image, nickname and id in the same order writeToParcel writes them. Other base
     * bean fields are not carried over.
     */
    public LikeUsersBean(Parcel in) {
        this.setImage(in.readString());
        this.nickname = in.readString();
        this.setId(in.readString());
    }

    public static final Creator<LikeUsersBean> CREATOR = new Creator<LikeUsersBean>() {
        @Override
        public LikeUsersBean createFromParcel(Parcel source) {
            return new LikeUsersBean(source);
        }

        @Override
        public LikeUsersBean[] newArray(int size) {
            return new LikeUsersBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor's. Swapping the writes would put the id
        // into the image.
        dest.writeString(this.getImage());
        dest.writeString(this.nickname);
        dest.writeString(this.getId());
    }
}
