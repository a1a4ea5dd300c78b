/*
 * Bundles the long-link connection settings and parcels them for a Binder call. The Context
 * constructor records the name of the calling process through Logger.currentProcessName, so the
 * receiving side can read which process built the config. writeToParcel writes appId, port, host,
 * timeout, enabled and processName in that order. The Parcel constructor must read them back in
 * the same order.
 */
package com.lorvodex.xynetcore.common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import longlink.logging.Logger;

public final class LonglinkConfig implements Parcelable {
    public static final Parcelable.Creator<LonglinkConfig> CREATOR;

    public final String processName;
    public String appId;
    public int maxRetry;
    public int port;
    public String host;
    public int timeout;
    public boolean enabled;

    public final int getMaxRetry() {
        return this.maxRetry;
    }


    public final String getProcessName() {
        return this.processName;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.appId);
        parcel.writeInt(this.port);
        parcel.writeString(this.host);
        parcel.writeInt(this.timeout);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeString(this.processName);
    }


    /**
     * context is used only to look up the process name and is not kept.
     */
    public LonglinkConfig(Context context, String appId, int port, String host, int timeout, boolean enabled, int maxRetry) {
        this.appId = appId;
        this.port = port;
        this.host = host;
        this.timeout = timeout;
        this.enabled = enabled;
        this.processName = Logger.currentProcessName(context);
        this.maxRetry = maxRetry;
    }

    public LonglinkConfig(Parcel parcel) {
        this.appId = parcel.readString();
        this.port = parcel.readInt();
        this.host = parcel.readString();
        this.timeout = parcel.readInt();
        // enabled travels as one byte, and any nonzero value reads back as true.
        this.enabled = parcel.readByte() != (byte) 0;
        this.processName = parcel.readString();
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

        CREATOR = new Parcelable.Creator<LonglinkConfig>() {
            @Override
            public LonglinkConfig createFromParcel(Parcel source) {
                return new LonglinkConfig(source);
            }

            @Override
            public LonglinkConfig[] newArray(int size) {
                return new LonglinkConfig[size];
            }
        };
    }
}
