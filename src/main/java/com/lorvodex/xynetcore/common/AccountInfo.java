/*
 * Carries account credentials across a Binder call as a Parcelable. It writes uid, sid and app,
 * then enableChat as one byte. A Parcel has no field names, so writeToParcel, readFromParcel and
 * the Parcel constructor must keep that order. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.lorvodex.xynetcore.common;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountInfo implements Parcelable {

    public static final Parcelable.Creator<AccountInfo> CREATOR;

    public boolean enableChat;
    public String app;
    /**
     * sid may be null and can be replaced later
     */
    public String sid;
    public String uid;

    /**
     * Defaults are empty strings with enableChat true, and they stay in place for any field nobody
     * sets.
     */
    public AccountInfo() {
        this.uid = "";
        this.sid = "";
        this.app = "";
        this.enableChat = true;
    }

    /**
     * Refills an existing instance in place, reading in the order writeToParcel writes; any
     * nonzero byte turns enableChat on.
     */
    public final void readFromParcel(Parcel reply) {
        this.uid = reply.readString();
        this.sid = reply.readString();
        this.app = reply.readString();
        byte b = reply.readByte();
        boolean z = true;
        if (b == (byte) 0) {
            z = false;
        }
        this.enableChat = z;
    }

    /**
     * Sets the same defaults as the no-argument constructor, then overwrites all four fields from
     * the parcel.
     */
    public AccountInfo(Parcel parcel) {
        this.uid = "";
        this.sid = "";
        this.app = "";
        this.enableChat = true;
        this.uid = parcel.readString();
        this.sid = parcel.readString();
        this.app = parcel.readString();
        byte b = parcel.readByte();
        boolean z = true;
        if (b == (byte) 0) {
            z = false;
        }
        this.enableChat = z;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uid);
        parcel.writeString(this.sid);
        parcel.writeString(this.app);
        parcel.writeByte(this.enableChat ? (byte) 1 : (byte) 0);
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

        CREATOR = new Parcelable.Creator<AccountInfo>() {
            @Override
            public AccountInfo createFromParcel(Parcel source) {
                return new AccountInfo(source);
            }

            @Override
            public AccountInfo[] newArray(int size) {
                return new AccountInfo[size];
            }
        };
    }
}
