/*
 * Immutable description of a note: image, text, id, type and nested video details, none of them
 * null once built. Every constructor funnels into the five-argument one, which rejects null. The
 * no-argument and masked forms let callers get an instance filled with empty strings and an empty
 * VideoInfo2.
 */
package app.note.share;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoteInfo {
   public final String desc;
   public final String id;
   public final String image;
   public final String type;
   /**
    * Read from the JSON key video_info rather than the field name.
    */
   @SerializedName("video_info")
   public final VideoInfo2 videoInfo;

   public NoteInfo() {
      // Mask 31 is binary 11111, so all five arguments take their defaults: four empty strings and
      // an empty VideoInfo2.
      this((String)null, (String)null, (String)null, (String)null, (VideoInfo2)null, 31, (DefaultConstructorMarker)null);
   }

   public NoteInfo(String image, String desc, String id, String type, VideoInfo2 videoInfo) {
      Intrinsics.checkParameterIsNotNull(image, "image");
      Intrinsics.checkParameterIsNotNull(desc, "desc");
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(type, "type");
      // All five checks run before any field is set; a null argument throws with that parameter's
      // name.
      Intrinsics.checkParameterIsNotNull(videoInfo, "videoInfo");
      this.image = image;
      this.desc = desc;
      this.id = id;
      this.type = type;
      this.videoInfo = videoInfo;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public NoteInfo(String image, String desc, String id, String type, VideoInfo2 videoInfo, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2, 4, 8 and 16 map in order to image, desc, id, type and videoInfo. The default
      // video is built with mask 7, giving id "" and zero height and width.
      this((mask & 1) != 0 ? "" : image,
            (mask & 2) != 0 ? "" : desc,
            (mask & 4) != 0 ? "" : id,
            (mask & 8) != 0 ? "" : type,
            (mask & 16) != 0 ? new VideoInfo2((String)null, 0, 0, 7, (DefaultConstructorMarker)null) : videoInfo);
   }

   public final String getDesc() {
      return this.desc;
   }

   public final String getId() {
      return this.id;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getType() {
      return this.type;
   }

   public final VideoInfo2 getVideoInfo() {
      return this.videoInfo;
   }
}
