/*
 * Models one collection board and carries it between Android components as a Parcelable, with its
 * moderation state nested as IllegalInfo. writeToParcel and the Parcel constructor, reached
 * through CREATOR, use the same field order, and the nested user and illegal info are written and
 * read as parcelables of their own. Derived checks turn raw values into answers: isPrivacy comes
 * from privacy, isFollowed from fstatus and getDesc from desc. getUser and getIllegalInfo create
 * an empty object when the field is null, so callers can read through them without null checks.
 */
package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A collection board: its owner, name, description, cover, privacy (1 = only visible to the
 * owner), position among the owner's boards, fans, number of notes and the follow state of the
 * current user ("follows" or "both" when followed). The board with id "default" is the owner's
 * default board.
 */
public class ObtaNorDetail implements Parcelable, Cloneable {
    public String id;
    public String name;
    public String desc;
    public String coverImage;
    public int privacy;
    public int index;
    public int fans;
    public int total;
    public String fstatus;
    /**
     * Both nested objects start non-null, but the Parcel constructor replaces them with whatever
     * was read, which is null if null was written; the lazy getters cover that case.
     */
    public BaseUserBean user = new BaseUserBean();
    public IllegalInfo illegalInfo = new IllegalInfo();

    public ObtaNorDetail() {
    }

    /**
     * Must read in the order writeToParcel writes: four strings, four ints, fstatus, then the two
     * parcelables. Any change on one side must be matched on the other.
     */
    protected ObtaNorDetail(Parcel in) {
        id = in.readString();
        name = in.readString();
        desc = in.readString();
        coverImage = in.readString();
        privacy = in.readInt();
        index = in.readInt();
        fans = in.readInt();
        total = in.readInt();
        fstatus = in.readString();
        user = in.readParcelable(BaseUserBean.class.getClassLoader());
        illegalInfo = in.readParcelable(IllegalInfo.class.getClassLoader());
    }

    public static final Creator<ObtaNorDetail> CREATOR = new Creator<ObtaNorDetail>() {
        @Override
        public ObtaNorDetail createFromParcel(Parcel in) {
            return new ObtaNorDetail(in);
        }

        @Override
        public ObtaNorDetail[] newArray(int size) {
            return new ObtaNorDetail[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * "" for a board sent without a description.
     */
    public String getDesc() {
        return desc != null ? desc : "";
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public boolean isPrivacy() {
        // Only the exact value 1 counts, so 0 or any other number reads as not private.
        return privacy == 1;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getFans() {
        return fans;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public boolean isFollowed() {
        // Calling equals on the literal keeps a null fstatus from throwing; null or any string
        // other than the two listed gives false.
        return "follows".equals(fstatus) || "both".equals(fstatus);
    }

    /**
     * Never null, also for boards read without a user.
     */
    public BaseUserBean getUser() {
        // The new object is stored in the field, so later calls and writeToParcel see the same
        // instance. On a clone whose user was null, this gives the clone a user of its own.
        if (user == null) {
            user = new BaseUserBean();
        }
        return user;
    }

    public IllegalInfo getIllegalInfo() {
        if (illegalInfo == null) {
            illegalInfo = new IllegalInfo();
        }
        return illegalInfo;
    }

    /**
     * A field-by-field copy; the user and the illegal info are shared.
     */
    @Override
    public ObtaNorDetail clone() {
        try {
            // Since the class implements Cloneable, Object.clone does not throw here, and the
            // catch is there only to meet the checked-exception rule.
            return (ObtaNorDetail) super.clone();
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
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(coverImage);
        dest.writeInt(privacy);
        dest.writeInt(index);
        dest.writeInt(fans);
        dest.writeInt(total);
        dest.writeString(fstatus);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(illegalInfo, flags);
    }

    @Override
    public String toString() {
        // Leaves out desc, cover, fans, fstatus and the nested objects. A board with id "default",
        // name "Saved", privacy 1, index 0 and total 12 prints ObtaNorDetail(id=default,
        // name=Saved, privacy=1, index=0, total=12).
        return "ObtaNorDetail(id=" + id + ", name=" + name + ", privacy=" + privacy + ", index=" + index + ", total=" + total + ")";
    }

    /**
     * Moderation state of the board; status 0 means nothing to show, otherwise desc explains it.
     */
    public static class IllegalInfo implements Parcelable {
        public int status;
        public String desc;

        public IllegalInfo() {
        }

        protected IllegalInfo(Parcel in) {
            status = in.readInt();
            desc = in.readString();
        }

        public static final Creator<IllegalInfo> CREATOR = new Creator<IllegalInfo>() {
            @Override
            public IllegalInfo createFromParcel(Parcel in) {
                return new IllegalInfo(in);
            }

            @Override
            public IllegalInfo[] newArray(int size) {
                return new IllegalInfo[size];
            }
        };

        public int getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeString(desc);
        }
    }
}
