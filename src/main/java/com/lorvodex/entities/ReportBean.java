/*
 * Bundles one report's target and chosen reason so it can pass between pages as a Parcelable. The
 * public constructor sets every field at once, and the final getters hand the values back. The
 * Parcel constructor, reached through CREATOR, reads what writeToParcel writes in the same order,
 * with the content rows carried as a typed list of ReportContent.
 */
package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What the report list page hands to the report detail page: the reported target (oid,
 * targetType such as "note" or "user", targetContent, source), the chosen reason (reportType is
 * its type, e.g. "infringement_complaint", reportTypeName its name) with the rows the detail page
 * shows (content), and the page title.
 */
public class ReportBean implements Parcelable {
    public String oid;
    public String reportType;
    public String reportTypeName;
    public String targetContent;
    public String source;
    public ArrayList<ReportContent> content;
    public String title;
    public String targetType;

    public ReportBean(String oid, String reportType, String reportTypeName, String targetContent, String source,
                      ArrayList<ReportContent> content, String title, String targetType) {
        this.oid = oid;
        this.reportType = reportType;
        this.reportTypeName = reportTypeName;
        this.targetContent = targetContent;
        this.source = source;
        // A null list becomes an empty one, so code reading content from a bean built here can
        // iterate without a null check.
        this.content = content != null ? content : new ArrayList<>();
        this.title = title;
        this.targetType = targetType;
    }

    protected ReportBean(Parcel in) {
        oid = in.readString();
        reportType = in.readString();
        reportTypeName = in.readString();
        targetContent = in.readString();
        source = in.readString();
        // Reads the list written by writeTypedList using ReportContent's creator. A list written
        // as null comes back as null, which can happen only if the public field was set to null
        // after construction.
        content = in.createTypedArrayList(ReportContent.CREATOR);
        title = in.readString();
        targetType = in.readString();
    }

    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
        }
    };

    public final String getOid() {
        return oid;
    }

    public final String getReportType() {
        return reportType;
    }

    public final String getReportTypeName() {
        return reportTypeName;
    }

    public final String getTargetContent() {
        return targetContent;
    }

    public final String getSource() {
        return source;
    }

    /**
     * Returns the bean's own list, not a copy, so changes made through it change the bean.
     */
    public final ArrayList<ReportContent> getContent() {
        return content;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTargetType() {
        return targetType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oid);
        dest.writeString(reportType);
        dest.writeString(reportTypeName);
        dest.writeString(targetContent);
        dest.writeString(source);
        // Written between source and title, the same place where the Parcel constructor reads it.
        dest.writeTypedList(content);
        dest.writeString(title);
        dest.writeString(targetType);
    }
}
