/*
 * A row of the report detail page that can travel between screens as a Parcelable. It can be built
 * empty for Gson, from the four row settings alone, or with a content list as well. writeToParcel
 * and the Parcel constructor must keep the same field order: title, type, the required flag as one
 * byte, hint, then the content list. getContent is the one path that replaces a null list with an
 * empty one, and writeToParcel goes through it.
 */
package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One row of the report detail page. type selects the row: "image", "textArea", "text" or
 * "showText". content holds what the user entered: the text (one entry) or the chosen image
 * URIs (up to three).
 */
public class ReportContent implements Parcelable {
    public String title;
    public String type;
    public boolean isRequired;
    public String hint;
    public ArrayList<String> content = new ArrayList<>();

    /** For Gson: rows read from the report config keep the empty content list above. */
    public ReportContent() {
    }

    public ReportContent(String title, String type, boolean isRequired, String hint) {
        this.title = title;
        this.type = type;
        this.isRequired = isRequired;
        this.hint = hint;
    }

    /**
     * The list is stored as passed, not copied, so later changes by the caller show in this row; a
     * null list is kept until getContent replaces it.
     */
    public ReportContent(String title, String type, boolean isRequired, String hint, ArrayList<String> content) {
        this(title, type, isRequired, hint);
        this.content = content;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every field after the change.
     */
    protected ReportContent(Parcel in) {
        title = in.readString();
        type = in.readString();
        // The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        isRequired = in.readByte() != 0;
        hint = in.readString();
        content = in.createStringArrayList();
    }

    public static final Creator<ReportContent> CREATOR = new Creator<ReportContent>() {
        @Override
        public ReportContent createFromParcel(Parcel in) {
            return new ReportContent(in);
        }

        @Override
        public ReportContent[] newArray(int size) {
            return new ReportContent[size];
        }
    };

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final boolean isRequired() {
        return isRequired;
    }

    public final String getHint() {
        return hint;
    }

    /**
     * Never null, also for rows read from JSON without content.
     */
    public final ArrayList<String> getContent() {
        if (content == null) {
            content = new ArrayList<>();
        }
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeByte((byte) (isRequired ? 1 : 0));
        dest.writeString(hint);
        // Writing through getContent sends a null list as an empty one, so the reading constructor
        // always gets a list back from createStringArrayList.
        dest.writeStringList(getContent());
    }

    @Override
    public String toString() {
        // Reads the field directly, so a null content prints as "null" here and is not replaced.
        return "ReportContent(title=" + title + ", type=" + type + ", isRequired=" + isRequired + ", hint=" + hint + ", content=" + content + ")";
    }
}
