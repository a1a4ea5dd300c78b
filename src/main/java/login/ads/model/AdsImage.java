/*
 * Gson model with one field; getImgUrl turns a null from the JSON into an empty string.
 */
package login.ads.model;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of the welcome page's ads.
 */
public final class AdsImage {

    @SerializedName("img_url")
    public String imgUrl = "";

    public final String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }
}
