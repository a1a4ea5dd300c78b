/*
 * Holds the typed entries Gson reads out of the remote configuration. CampaignConfig carries one
 * explore-feed campaign: three image addresses, a link, loop counts, a display time and a size.
 * Every string getter returns "" in place of null.
 */
package app.config.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Entities of the remote configuration.
 */
public final class Configs {
    /**
     * Configs only groups the entry types, so it is never instantiated.
     */
    private Configs() {
    }

    /**
     * A campaign of the explore feed: an entry button above the feed (its image changes once it
     * was tapped) and a popup image shown the first time a new campaign comes.
     */
    public static final class CampaignConfig {
        /**
         * The "" initializers only cover keys that are absent from the JSON, because Gson runs the
         * implicit no-arg constructor and then sets only the keys present. An explicit JSON null
         * still stores null, which the getters below turn back into "".
         */
        @SerializedName("event_id")
        private String eventId = "";
        @SerializedName("fresh_image_url")
        private String freshImageUrl = "";
        @SerializedName("clicked_image_url")
        private String clickedImageUrl = "";
        @SerializedName("popup_image_url")
        private String popupImageUrl = "";
        @SerializedName("link")
        private String link = "";
        /**
         * How many times the entry button's animation plays.
         */
        @SerializedName("image_loop")
        private int imageLoop;
        /**
         * How many times the popup's animation plays.
         */
        @SerializedName("loop")
        private int loop;
        /**
         * How long the popup stays, in milliseconds.
         */
        @SerializedName("show_time")
        private long showTime;
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;

        public String getEventId() {
            // For example, {"event_id": null} makes eventId null, and this returns "". Callers can
            // compare or check isEmpty without a null check.
            return eventId != null ? eventId : "";
        }

        public String getFreshImageUrl() {
            return freshImageUrl != null ? freshImageUrl : "";
        }

        public String getClickedImageUrl() {
            return clickedImageUrl != null ? clickedImageUrl : "";
        }

        public String getPopupImageUrl() {
            return popupImageUrl != null ? popupImageUrl : "";
        }

        public String getLink() {
            return link != null ? link : "";
        }

        public int getImageLoop() {
            return imageLoop;
        }

        public int getLoop() {
            return loop;
        }

        public long getShowTime() {
            return showTime;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
