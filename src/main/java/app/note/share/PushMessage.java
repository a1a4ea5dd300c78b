/*
 * Immutable push-notification record: id, title, body, icon, link and numeric display, timing,
 * alert and category settings, all given in one fifteen-argument constructor. The six String
 * arguments are checked for null. The longs and ints are taken as passed, with no range checks.
 * Getters only read the final fields. There is no default or masked constructor, so callers must
 * supply every value. JSON keys for most fields come from their annotations.
 */
package app.note.share;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PushMessage {
   public final int animation;
   @SerializedName("buz_category")
   public final int buzCategory;
   @SerializedName("buz_tag")
   public final String buzTag;
   @SerializedName("expired_time")
   public final long expiredTime;
   public final String icon;
   public final String link;
   @SerializedName("msg_content")
   public final String msgContent;
   @SerializedName("msg_id")
   public final String msgId;
   @SerializedName("msg_time")
   public final long msgTime;
   @SerializedName("msg_title")
   public final String msgTitle;
   @SerializedName("msg_type")
   public final int msgType;
   public final int priority;
   /**
    * The field is named showSecond, but the JSON key is the plural show_seconds.
    */
   @SerializedName("show_seconds")
   public final int showSecond;
   public final int vibrate;
   public final int voice;

   /**
    * Arguments are not in field declaration order. Several adjacent ints, such as voice and
    * vibrate or showSecond and msgType, share a type, so a swapped pair still compiles; match
    * callers by position with care when changing this signature.
    */
   public PushMessage(String msgId, String msgTitle, String msgContent, long msgTime, String icon, String link, int showSecond, int msgType, long expiredTime, int voice, int vibrate, int buzCategory, String buzTag, int animation, int priority) {
      // Only the six String parameters are checked; a null throws before any field is set.
      Intrinsics.checkParameterIsNotNull(msgId, "msgId");
      Intrinsics.checkParameterIsNotNull(msgTitle, "msgTitle");
      Intrinsics.checkParameterIsNotNull(msgContent, "msgContent");
      Intrinsics.checkParameterIsNotNull(icon, "icon");
      Intrinsics.checkParameterIsNotNull(link, "link");
      Intrinsics.checkParameterIsNotNull(buzTag, "buzTag");
      this.msgId = msgId;
      this.msgTitle = msgTitle;
      this.msgContent = msgContent;
      this.msgTime = msgTime;
      this.icon = icon;
      this.link = link;
      this.showSecond = showSecond;
      this.msgType = msgType;
      this.expiredTime = expiredTime;
      this.voice = voice;
      this.vibrate = vibrate;
      this.buzCategory = buzCategory;
      this.buzTag = buzTag;
      this.animation = animation;
      this.priority = priority;
   }

   public final int getAnimation() {
      return this.animation;
   }

   public final int getBuzCategory() {
      return this.buzCategory;
   }

   public final String getBuzTag() {
      return this.buzTag;
   }

   public final long getExpiredTime() {
      return this.expiredTime;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getLink() {
      return this.link;
   }

   public final String getMsgContent() {
      return this.msgContent;
   }

   public final String getMsgId() {
      return this.msgId;
   }

   public final long getMsgTime() {
      return this.msgTime;
   }

   public final String getMsgTitle() {
      return this.msgTitle;
   }

   public final int getMsgType() {
      return this.msgType;
   }

   public final int getPriority() {
      return this.priority;
   }

   public final int getShowSecond() {
      return this.showSecond;
   }

   public final int getVibrate() {
      return this.vibrate;
   }

   public final int getVoice() {
      return this.voice;
   }
}
