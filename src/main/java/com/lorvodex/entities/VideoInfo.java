/*
 * Holds a note video's id, URL and width-to-height ratio, filled by Gson and passed between
 * screens as a Parcelable. A 1080 by 1920 video has a ratio of 0.5625.
 */
package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The video of a video note; whRatio is width divided by height.
 */
public class VideoInfo implements Parcelable {
    public String id;
    public String url;
    /**
     * Gson fills whRatio from the JSON key "wh_ratio"; id and url use their own names as keys.
     */
    @SerializedName("wh_ratio")
    public float whRatio;

    public VideoInfo() {
    }

    /**
     * Same order as writeToParcel: id, url, then the ratio as a float.
     */
    protected VideoInfo(Parcel in) {
        id = in.readString();
        url = in.readString();
        whRatio = in.readFloat();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public float getWhRatio() {
        return whRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeFloat(whRatio);
    }
}
