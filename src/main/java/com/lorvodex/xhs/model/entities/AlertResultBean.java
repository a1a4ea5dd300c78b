/*
 * Carries an alert for display: texts, a link, images, an action title, an image aspect ratio, a
 * message id, and a type string that the is-methods compare with four constants. It is Parcelable.
 * writeToParcel writes ten strings and one float in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR uses that constructor. isAvailable only checks that
 * the type is non-empty, so an unrecognised type counts as available but matches none of the
 * is-checks.
 */
package com.lorvodex.xhs.model.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AlertResultBean implements Parcelable {

    public String title;
    public String msg;
    public String type;
    public String link;
    public String image;
    public String back_image;
    public String header_image;
    public String desc;
    public String action_title;
    /**
     * Stored and parcelled as a float. It is 0 when never set.
     */
    public float back_image_aspect;
    public String msg_id;

    public static final String TYPE_ALERT = "alert";
    public static final String TYPE_POP = "pop";
    public static final String TYPE_FORBID = "forbid";
    public static final String TYPE_RICH_MESSAGE = "rich_message";

    public AlertResultBean() {

    }

    /**
     * This must read in exactly the order writeToParcel writes. Note that link comes before type
     * here, unlike the field order. Changing one side alone shifts every later value.
     */
    public AlertResultBean(Parcel in) {
        this.title = in.readString();
        this.msg = in.readString();
        this.link = in.readString();
        this.type = in.readString();
        this.image = in.readString();
        this.back_image = in.readString();
        this.header_image = in.readString();
        this.desc = in.readString();
        this.action_title = in.readString();
        // The float sits between strings, so moving it on only one side corrupts both the float
        // and msg_id.
        this.back_image_aspect = in.readFloat();
        this.msg_id = in.readString();
    }

    public static final Creator<AlertResultBean> CREATOR = new Creator<AlertResultBean>() {
        @Override
        public AlertResultBean createFromParcel(Parcel source) {
            return new AlertResultBean(source);
        }

        @Override
        public AlertResultBean[] newArray(int size) {
            return new AlertResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isAlert() {
        // TextUtils.equals handles null, so a null type returns false instead of throwing.
        return TextUtils.equals(TYPE_ALERT, type);
    }

    public boolean isAvailable() {
        // isEmpty is true for both null and the empty string, so either makes the alert
        // unavailable.
        return !TextUtils.isEmpty(type);
    }

    public boolean isPop() {
        return TextUtils.equals(TYPE_POP, type);
    }

    public boolean isRichMessage() {
        return TextUtils.equals(TYPE_RICH_MESSAGE, type);
    }

    public boolean isForbid() {
        return TextUtils.equals(TYPE_FORBID, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor reads. Any new field must be added at
        // the same position on both sides.
        dest.writeString(this.title);
        dest.writeString(this.msg);
        dest.writeString(this.link);
        dest.writeString(this.type);
        dest.writeString(this.image);
        dest.writeString(this.back_image);
        dest.writeString(this.header_image);
        dest.writeString(this.desc);
        dest.writeString(this.action_title);
        dest.writeFloat(this.back_image_aspect);
        dest.writeString(this.msg_id);
    }
}
