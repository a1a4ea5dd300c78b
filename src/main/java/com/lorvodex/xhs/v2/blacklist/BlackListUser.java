/*
 * Carries one blacklisted user's profile fields and can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same eleven fields in the same
 * order; a new field must go into both at the same place, or every later field would be read from
 * the wrong bytes. CREATOR is what Android uses to rebuild instances and arrays from a parcel.
 */
package com.lorvodex.xhs.v2.blacklist;

import android.os.Parcel;
import android.os.Parcelable;

public class BlackListUser implements Parcelable {

    public String rid;

    /**
     * The key BlackListItemDiff uses to decide whether two rows are the same user.
     */
    public String userid;

    public String nickname;

    public String images;

    public String fstatus;

    public int fans;

    public int likes;

    public int ndiscovery;

    public String desc;

    public boolean red_official_verified;

    public int red_official_verify_type;


    /**
     * The class's one constructor; string fields may come back null, since Parcel writes and reads
     * null strings.
     */
    public BlackListUser(Parcel in) {
        rid = in.readString();
        userid = in.readString();
        nickname = in.readString();
        images = in.readString();
        fstatus = in.readString();
        fans = in.readInt();
        likes = in.readInt();
        ndiscovery = in.readInt();
        desc = in.readString();
        // The flag travels as a byte: any non-zero value reads as true, matching the 1 or 0
        // written in writeToParcel.
        red_official_verified = in.readByte() != 0;
        red_official_verify_type = in.readInt();
    }


    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getFans() {
        return this.fans;
    }

    public String getFstatus() {
        return this.fstatus;
    }

    public String getImages() {
        return this.images;
    }

    public int getLikes() {
        return this.likes;
    }

    public int getNdiscovery() {
        return this.ndiscovery;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getRed_official_verify_type() {
        return this.red_official_verify_type;
    }

    public String getRid() {
        return this.rid;
    }

    public String getUserid() {
        return this.userid;
    }

    public boolean isRed_official_verified() {
        return this.red_official_verified;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setNdiscovery(int ndiscovery) {
        this.ndiscovery = ndiscovery;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRed_official_verified(boolean red_official_verified) {
        this.red_official_verified = red_official_verified;
    }

    public void setRed_official_verify_type(int red_official_verify_type) {
        this.red_official_verify_type = red_official_verify_type;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rid);
        dest.writeString(this.userid);
        dest.writeString(this.nickname);
        dest.writeString(this.images);
        dest.writeString(this.fstatus);
        dest.writeInt(this.fans);
        dest.writeInt(this.likes);
        dest.writeInt(this.ndiscovery);
        dest.writeString(this.desc);
        dest.writeByte((byte) (this.red_official_verified ? 1 : 0));
        dest.writeInt(this.red_official_verify_type);
    }

    /**
     * Required by the Parcelable contract under this exact name; newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Creator<BlackListUser> CREATOR = new Creator<BlackListUser>() {
        @Override
        public BlackListUser createFromParcel(Parcel in) {
            return new BlackListUser(in);
        }

        @Override
        public BlackListUser[] newArray(int size) {
            return new BlackListUser[size];
        }
    };
}
