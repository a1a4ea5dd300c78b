/*
 * Five privacy switches that Gson maps from the JSON keys on each field. Names and keys differ,
 * for example hideMyNearbyPosts reads remove_notes_from_localfeed, so match fields by their
 * annotation, not by their name.
 */
package app.note.share;

import com.google.gson.annotations.SerializedName;

public class PrivacySettings {
   @SerializedName("remove_notes_from_localfeed")
   public boolean hideMyNearbyPosts;
   @SerializedName("only_followings_can_comment")
   public boolean onlyFollowingsCanComment;
   @SerializedName("only_receive_followings_at_info")
   public boolean onlyReceiveFollowingsAtInfo;
   @SerializedName("disabled_search_from_phone")
   public boolean searchFromPhoneSwitch;
   @SerializedName("disable_search_from_weibo")
   public boolean searchFromWeiboSwitch;
}
