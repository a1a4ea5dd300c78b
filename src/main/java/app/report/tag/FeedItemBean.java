/*
 * Gson-mapped feed entry where the JSON key content_image fills contentImage and other fields map
 * by their own names; isImage and isText compare type exactly and return false for null.
 */
package app.report.tag;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class FeedItemBean {
    public String avatar;
    public String cat;
    public int category;
    public String content;
    @SerializedName("content_image")
    public String contentImage;
    public String id;
    public String link;
    public String tag;
    public String time;
    public String title;
    public String type;

    public boolean isImage() {
        return TextUtils.equals(this.type, "image");
    }

    public boolean isText() {
        return TextUtils.equals(this.type, "text");
    }
}
