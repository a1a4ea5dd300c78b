/*
 * Parcelable carrier for an item's display fields: image, user, description, comment and like
 * counts, name, address and tags. CREATOR builds instances through the Parcel constructor, and
 * plain getters and setters expose each field. A Parcel holds no field names, so writeToParcel and
 * that constructor must handle the fields in the same order.
 */
package com.lorvodex.xhs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.entities.BaseTagBean;
import com.lorvodex.entities.BaseUserBean;

import java.util.ArrayList;

public class DiscoveryDetailPrestrainBean implements Parcelable {
    public static final Parcelable.Creator<DiscoveryDetailPrestrainBean> CREATOR = new Parcelable.Creator<DiscoveryDetailPrestrainBean>() {
        @Override
        public DiscoveryDetailPrestrainBean createFromParcel(Parcel parcel) {
            return new DiscoveryDetailPrestrainBean(parcel);
        }

        @Override
        public DiscoveryDetailPrestrainBean[] newArray(int size) {
            return new DiscoveryDetailPrestrainBean[size];
        }
    };
    public String addr;
    public int comments;
    public String desc;
    public String image;
    public int likes;
    public String name;
    public ArrayList<BaseTagBean> tags;
    public BaseUserBean user;

    /**
     * Reads in write order: image, user, desc, comments, likes, name, addr, tags. Adding or moving
     * a field here without the same change in writeToParcel shifts every later read.
     */
    public DiscoveryDetailPrestrainBean(Parcel parcel) {
        this.image = parcel.readString();
        // Passing the class loader of BaseUserBean lets the parcel find that type's CREATOR when
        // it unpacks the nested object.
        this.user = (BaseUserBean) parcel.readParcelable(BaseUserBean.class.getClassLoader());
        this.desc = parcel.readString();
        this.comments = parcel.readInt();
        this.likes = parcel.readInt();
        this.name = parcel.readString();
        this.addr = parcel.readString();
        // Pairs with writeTypedList: a null list written there is read back as null.
        this.tags = parcel.createTypedArrayList(BaseTagBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so the flag mask is zero.
        return 0;
    }

    public String getAddr() {
        return this.addr;
    }

    public int getComments() {
        return this.comments;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getImage() {
        return this.image;
    }

    public int getLikes() {
        return this.likes;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<BaseTagBean> getTags() {
        return this.tags;
    }

    public BaseUserBean getUser() {
        return this.user;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(ArrayList<BaseTagBean> tags) {
        this.tags = tags;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the contract that the Parcel constructor depends on.
        parcel.writeString(this.image);
        parcel.writeParcelable(this.user, flags);
        parcel.writeString(this.desc);
        parcel.writeInt(this.comments);
        parcel.writeInt(this.likes);
        parcel.writeString(this.name);
        parcel.writeString(this.addr);
        parcel.writeTypedList(this.tags);
    }
}
