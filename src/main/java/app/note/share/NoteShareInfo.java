/*
 * Mutable top-level share payload. It ties together an id, the sharing user's id, a type string
 * and four nested parts: note, note author, sharer and view. The constructor fills every reference
 * field with an empty-string or empty-object default, so a freshly built instance has no null
 * reference fields. Each setter rejects null. JSON keys for the nested parts and the sharer's id
 * come from their SerializedName annotations.
 */
package app.note.share;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoteShareInfo {
   /**
    * Shared Companion instance; the nested class declares only constructors.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * String values for a copy-link type: note, user or view.
    */
   public static final String COPY_LINK_TYPE_NOTE = "note";
   public static final String COPY_LINK_TYPE_USER = "user";
   public static final String COPY_LINK_TYPE_VIEW = "view";
   @SerializedName("from_user_id")
   public String fromUserId;
   public String id;
   @SerializedName("note_info")
   public NoteInfo noteInfo;
   @SerializedName("note_user_info")
   public NoteUserInfo noteUserInfo;
   @SerializedName("sharer_user_info")
   public ShareUserInfo shareUserInfo;
   /**
    * Starts as "" at declaration, matching the empty defaults the constructor gives the other
    * String fields.
    */
   public String type = "";
   @SerializedName("view_info")
   public ViewInfo viewInfo;

   public NoteShareInfo() {
      this.id = "";
      this.fromUserId = "";
      // Mask 31 sets all five default bits, so the note starts with empty strings and an empty
      // VideoInfo2.
      this.noteInfo = new NoteInfo((String)null, (String)null, (String)null, (String)null, (VideoInfo2)null, 31, (DefaultConstructorMarker)null);
      // Mask 7 sets all three bits, so id, name and image become "". The next line builds the
      // sharer the same way.
      this.noteUserInfo = new NoteUserInfo((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
      this.shareUserInfo = new ShareUserInfo((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
      // Mask 1 makes the view url "".
      this.viewInfo = new ViewInfo((String)null, 1, (DefaultConstructorMarker)null);
   }

   public final String getFromUserId() {
      return this.fromUserId;
   }

   public final String getId() {
      return this.id;
   }

   public final NoteInfo getNoteInfo() {
      return this.noteInfo;
   }

   public final NoteUserInfo getNoteUserInfo() {
      return this.noteUserInfo;
   }

   public final ShareUserInfo getShareUserInfo() {
      return this.shareUserInfo;
   }

   public final String getType() {
      return this.type;
   }

   public final ViewInfo getViewInfo() {
      return this.viewInfo;
   }

   public final void setFromUserId(String fromUserId) {
      // "<set-?>" is the parameter name reported when a null is passed. The same check guards
      // every setter below.
      Intrinsics.checkParameterIsNotNull(fromUserId, "<set-?>");
      this.fromUserId = fromUserId;
   }

   public final void setId(String id) {
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.id = id;
   }

   public final void setNoteInfo(NoteInfo noteInfo) {
      Intrinsics.checkParameterIsNotNull(noteInfo, "<set-?>");
      this.noteInfo = noteInfo;
   }

   public final void setNoteUserInfo(NoteUserInfo noteUserInfo) {
      Intrinsics.checkParameterIsNotNull(noteUserInfo, "<set-?>");
      this.noteUserInfo = noteUserInfo;
   }

   public final void setShareUserInfo(ShareUserInfo shareUserInfo) {
      Intrinsics.checkParameterIsNotNull(shareUserInfo, "<set-?>");
      this.shareUserInfo = shareUserInfo;
   }

   public final void setType(String type) {
      Intrinsics.checkParameterIsNotNull(type, "<set-?>");
      this.type = type;
   }

   public final void setViewInfo(ViewInfo viewInfo) {
      Intrinsics.checkParameterIsNotNull(viewInfo, "<set-?>");
      this.viewInfo = viewInfo;
   }

   /**
    * Holds no state or methods beyond constructors; the marker constructor just delegates to the
    * no-argument one.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
