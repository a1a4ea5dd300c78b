package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common base of the server beans that show an image with a name and open a link (captcha page,
 * setting service rows, shop items, tips).
 */
public class BaseImageBean implements Parcelable {
    public String id;
    public String name;
    public String image;
    public String link;

    public BaseImageBean() {
    }

    protected BaseImageBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        link = in.readString();
    }

    public static final Creator<BaseImageBean> CREATOR = new Creator<BaseImageBean>() {
        @Override
        public BaseImageBean createFromParcel(Parcel in) {
            return new BaseImageBean(in);
        }

        @Override
        public BaseImageBean[] newArray(int size) {
            return new BaseImageBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(link);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + ", name=" + name + ", image=" + image + ", link=" + link + ")";
    }
}
