package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The short user form the server embeds in notes, boards, notifications and user lists. fstatus
 * is the follow state towards the current user: "none", "follows" (I follow), "fans" (follows
 * me) or "both".
 */
public class BaseUserBean implements Parcelable {
    public String id;
    public String userid;
    public String nickname;
    public String images;
    public String fstatus;
    @SerializedName("red_official_verify_type")
    public int redOfficialVerifyType;
    public String indicator;
    @SerializedName("indicator_link")
    public String indicatorLink;

    public BaseUserBean() {
    }

    protected BaseUserBean(Parcel in) {
        id = in.readString();
        userid = in.readString();
        nickname = in.readString();
        images = in.readString();
        fstatus = in.readString();
        redOfficialVerifyType = in.readInt();
        indicator = in.readString();
        indicatorLink = in.readString();
    }

    public static final Creator<BaseUserBean> CREATOR = new Creator<BaseUserBean>() {
        @Override
        public BaseUserBean createFromParcel(Parcel in) {
            return new BaseUserBean(in);
        }

        @Override
        public BaseUserBean[] newArray(int size) {
            return new BaseUserBean[size];
        }
    };

    /**
     * Some APIs send only id, others only userid; each falls back to the other.
     */
    public String getId() {
        return id != null ? id : userid;
    }

    public String getUserid() {
        return userid != null ? userid : id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The avatar URL.
     */
    public String getImages() {
        return images;
    }

    public String getImage() {
        return images;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    /**
     * True when the current user follows this user, one-way or mutually.
     */
    public boolean isFollowed() {
        return "follows".equals(fstatus) || "both".equals(fstatus);
    }

    public int getRedOfficialVerifyType() {
        return redOfficialVerifyType;
    }

    public String getIndicator() {
        return indicator;
    }

    public String getIndicatorLink() {
        return indicatorLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userid);
        dest.writeString(nickname);
        dest.writeString(images);
        dest.writeString(fstatus);
        dest.writeInt(redOfficialVerifyType);
        dest.writeString(indicator);
        dest.writeString(indicatorLink);
    }

    @Override
    public String toString() {
        return "BaseUserBean(userid=" + getUserid() + ", nickname=" + nickname + ", fstatus=" + fstatus + ")";
    }
}
