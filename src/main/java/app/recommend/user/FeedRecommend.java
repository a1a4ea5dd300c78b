/*
 * Gson model of the follow-feed red dot reply. Fields the JSON leaves out keep their Java
 * defaults.
 */
package app.recommend.user;

import com.google.gson.annotations.SerializedName;

/**
 * The follow-feed red dot answer: whether to show it, how many new items there are, and the user
 * to show with an avatar and a line of text instead of the count.
 */
public class FeedRecommend {

    public boolean show;

    public int num;

    /**
     * The JSON key is rec_user, so renaming the field does not change the wire format.
     */
    @SerializedName("rec_user")
    public RecUser recUser;

    public String desc = "";

    public boolean getShow() {
        return show;
    }

    public int getNum() {
        return num;
    }

    public RecUser getRecUser() {
        return recUser;
    }

    public String getDesc() {
        // Gson can write a null over the "" initializer, so the getter maps null back to "".
        return desc == null ? "" : desc;
    }
}
