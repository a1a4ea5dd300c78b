/*
 * Gson model of the ad answer, with the annotations mapping the JSON names. Gson sets a list field
 * to null when the JSON holds an explicit null, so the getters return a new empty list in that
 * case.
 */
package login.ads.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The welcome page's ad pictures: the attribute images (chosen for the user's interests) and the
 * default images.
 */
public final class AdsEngageResult {

    @SerializedName("attribute_imgs")
    public List<AdsImage> attributeImgList = new ArrayList<>();

    @SerializedName("default_imgs")
    public List<AdsImage> defaultImgList = new ArrayList<>();

    public final List<AdsImage> getAttributeImgList() {
        return attributeImgList == null ? new ArrayList<AdsImage>() : attributeImgList;
    }

    public final List<AdsImage> getDefaultImgList() {
        return defaultImgList == null ? new ArrayList<AdsImage>() : defaultImgList;
    }
}
