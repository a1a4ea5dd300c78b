/*
 * Holds two logging switches, console and file, and parcels them as one byte each so they can
 * travel in a Binder call. The Parcel constructor reads the bytes in the order writeToParcel
 * writes them, console first. Any nonzero byte reads as true.
 */
package com.lorvodex.xynetcore.common;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogConfig implements Parcelable {

    public static final Parcelable.Creator<LogConfig> CREATOR;
    /**
     * Both fields are final, so a config cannot change after construction or unparcelling.
     */
    public final boolean consoleLogEnabled;
    public final boolean fileLogEnabled;

    public LogConfig(Parcel parcel) {
        this.consoleLogEnabled = parcel.readByte() != (byte) 0;
        this.fileLogEnabled = parcel.readByte() != (byte) 0;
    }


    public LogConfig(boolean console, boolean file) {
        this.consoleLogEnabled = console;
        this.fileLogEnabled = file;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.consoleLogEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.fileLogEnabled ? (byte) 1 : (byte) 0);
    }

    public static final class Companion {
        public Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);

        CREATOR = new Parcelable.Creator<LogConfig>() {
            @Override
            public LogConfig createFromParcel(Parcel source) {
                return new LogConfig(source);
            }

            @Override
            public LogConfig[] newArray(int size) {
                return new LogConfig[size];
            }
        };
    }
}
