/*
 * Holds one note of a list and moves it between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The nested DeleteCooperateNoteDialogInfo travels the same way
 * inside the note's parcel. The inherited type field is written first, so the kind of note
 * survives the trip. clone gives list code a separate copy whose scalar fields can change without
 * touching the original.
 */
package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A note as it appears in lists (albums, notifications, share and delete flows). type is "normal",
 * "video" or "multi". Cloned before a local change (like, selection) so that list diffs can see
 * the old and the new state.
 */
public class NoteItemBean extends MultiItemBean implements Parcelable, Cloneable {
    /**
     * Starts as "" so a bean built with the no-argument constructor has a non-null id; one read
     * from a parcel takes whatever string was written, null included.
     */
    public String id = "";
    public String title;
    public String image;
    public int likes;
    public boolean inlikes;
    public boolean isAd;
    public String recommendTrackId;
    public VideoInfo videoInfo;
    public boolean hasMusic;
    public boolean isTopShowEcoOfficerNote;
    /**
     * Set for notes written together with other users; deleting such a note asks through its own
     * dialog.
     */
    public DeleteCooperateNoteDialogInfo deleteCooperateNoteDialogInfo;

    public NoteItemBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or moving a
     * field on one side without the other shifts every later read. Each boolean comes back from
     * one byte, and any non-zero value counts as true.
     */
    protected NoteItemBean(Parcel in) {
        type = in.readString();
        id = in.readString();
        title = in.readString();
        image = in.readString();
        likes = in.readInt();
        inlikes = in.readByte() != 0;
        isAd = in.readByte() != 0;
        recommendTrackId = in.readString();
        // A null videoInfo was written as a null marker and reads back as null, and the same holds
        // for a missing dialog info on the last line.
        videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
        hasMusic = in.readByte() != 0;
        isTopShowEcoOfficerNote = in.readByte() != 0;
        deleteCooperateNoteDialogInfo = in.readParcelable(DeleteCooperateNoteDialogInfo.class.getClassLoader());
    }

    public static final Creator<NoteItemBean> CREATOR = new Creator<NoteItemBean>() {
        @Override
        public NoteItemBean createFromParcel(Parcel in) {
            return new NoteItemBean(in);
        }

        @Override
        public NoteItemBean[] newArray(int size) {
            return new NoteItemBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean getInlikes() {
        return inlikes;
    }

    public void setInlikes(boolean inlikes) {
        this.inlikes = inlikes;
    }

    /**
     * Only ads carry a recommend track id; an absent one reads as "".
     */
    public String getRecommendTrackId() {
        return recommendTrackId != null ? recommendTrackId : "";
    }

    /**
     * A field-by-field copy; nested objects are shared.
     */
    @Override
    public NoteItemBean clone() {
        try {
            // Object.clone copies every field, including the inherited type. Since this class
            // implements Cloneable, the exception does not occur, and the catch only meets the
            // checked-exception rule.
            return (NoteItemBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(likes);
        // Each boolean is stored as one byte, 1 for true and 0 for false, which matches the != 0
        // test in the Parcel constructor.
        dest.writeByte((byte) (inlikes ? 1 : 0));
        dest.writeByte((byte) (isAd ? 1 : 0));
        dest.writeString(recommendTrackId);
        dest.writeParcelable(videoInfo, flags);
        dest.writeByte((byte) (hasMusic ? 1 : 0));
        dest.writeByte((byte) (isTopShowEcoOfficerNote ? 1 : 0));
        dest.writeParcelable(deleteCooperateNoteDialogInfo, flags);
    }

    @Override
    public String toString() {
        // getSimpleName follows the runtime class, so a note with id "a1", type "video", 3 likes
        // and inlikes true prints NoteItemBean(id=a1, type=video, likes=3, inlikes=true); title,
        // image and nested objects are left out.
        return getClass().getSimpleName() + "(id=" + id + ", type=" + type + ", likes=" + likes + ", inlikes=" + inlikes + ")";
    }

    /**
     * Title and text of the confirmation shown before deleting a co-created note.
     */
    public static class DeleteCooperateNoteDialogInfo implements Parcelable {
        public String title;
        public String content;

        public DeleteCooperateNoteDialogInfo() {
        }

        /**
         * Reads title then content, the order writeToParcel uses.
         */
        protected DeleteCooperateNoteDialogInfo(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        public static final Creator<DeleteCooperateNoteDialogInfo> CREATOR = new Creator<DeleteCooperateNoteDialogInfo>() {
            @Override
            public DeleteCooperateNoteDialogInfo createFromParcel(Parcel in) {
                return new DeleteCooperateNoteDialogInfo(in);
            }

            @Override
            public DeleteCooperateNoteDialogInfo[] newArray(int size) {
                return new DeleteCooperateNoteDialogInfo[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }
    }
}
