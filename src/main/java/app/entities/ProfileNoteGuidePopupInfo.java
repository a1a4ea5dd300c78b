/*
 * Gson model of the profile guide. Each field starts with a non-null default that Gson keeps when
 * a key is missing. The nested getters also turn an explicit JSON null into an empty object or
 * string.
 */
package app.entities;

import com.google.gson.annotations.SerializedName;

/**
 * The guide the profile tab shows over the post button: a bubble with an image, a title (and a
 * subtitle in template 1) that opens link when tapped.
 */
public final class ProfileNoteGuidePopupInfo {
    @SerializedName("title")
    private String title = "";
    @SerializedName("subtitle")
    private String subtitle = "";
    @SerializedName("image")
    private String image = "";
    @SerializedName("link")
    private String link = "";
    /**
     * 1: large bubble with a subtitle; anything else: the plain bubble.
     */
    @SerializedName("template")
    private int template;
    @SerializedName("params")
    private Params params = new Params();

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getTemplate() {
        return template;
    }

    /**
     * As a result, getParams().getSource().getExtraInfo().getGuideType() never throws and yields
     * "" whenever any level is null or absent. The replacement objects are new on each call and
     * are not stored.
     */
    public Params getParams() {
        return params != null ? params : new Params();
    }

    /**
     * Tracking parameters of the guide.
     */
    public static final class Params {
        @SerializedName("source")
        private Source source = new Source();

        public Source getSource() {
            return source != null ? source : new Source();
        }
    }

    public static final class Source {
        @SerializedName("extra_info")
        private ExtraInfo extraInfo = new ExtraInfo();

        public ExtraInfo getExtraInfo() {
            return extraInfo != null ? extraInfo : new ExtraInfo();
        }
    }

    public static final class ExtraInfo {
        @SerializedName("guide_type")
        private String guideType = "";

        public String getGuideType() {
            return guideType != null ? guideType : "";
        }
    }
}
