/*
 * Describes when and how the network is probed: an on/off switch, a minimum interval, and a host
 * plus timeout for each of a DNS check and a ping check. It parcels those six values for a Binder
 * call. The Parcel constructor reads them back in the order writeToParcel writes them, so the
 * alternating longs and strings must stay aligned. XhsLogic.setNetworkDetectingConfig takes the
 * same six values as separate arguments.
 */
package com.lorvodex.xynetcore.common;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkDetectConfig implements Parcelable {

    public static final Parcelable.Creator<NetworkDetectConfig> CREATOR;
    public static final Companion Companion = new Companion(null);
    public boolean enabled;
    public long minInterval;
    public String dnsCheckingHost;
    public long dnsCheckingTimeout;
    public String pingCheckingHost;
    public long pingCheckingTimeout;

    /**
     * Leaves detection off. The hosts stay null, and the interval and both timeouts stay 0.
     */
    public NetworkDetectConfig() {
        this.enabled = false;
    }

    /**
     * The parameter miniInterval fills the field minInterval.
     */
    public NetworkDetectConfig(boolean enabled, long miniInterval, String dnsCheckingHost, long dnsCheckingTimeout, String pingCheckingHost, long pingCheckingTimeout) {
        this.enabled = enabled;
        this.minInterval = miniInterval;
        this.dnsCheckingHost = dnsCheckingHost;
        this.dnsCheckingTimeout = dnsCheckingTimeout;
        this.pingCheckingHost = pingCheckingHost;
        this.pingCheckingTimeout = pingCheckingTimeout;
    }

    public NetworkDetectConfig(Parcel parcel) {
        // A single byte holds the switch; any nonzero value reads as enabled.
        this.enabled = parcel.readByte() != (byte) 0;
        this.minInterval = parcel.readLong();
        this.dnsCheckingHost = parcel.readString();
        this.dnsCheckingTimeout = parcel.readLong();
        this.pingCheckingHost = parcel.readString();
        this.pingCheckingTimeout = parcel.readLong();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.minInterval);
        parcel.writeString(this.dnsCheckingHost);
        parcel.writeLong(this.dnsCheckingTimeout);
        parcel.writeString(this.pingCheckingHost);
        parcel.writeLong(this.pingCheckingTimeout);
    }

    public static final class Companion {
        public Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        CREATOR = new Parcelable.Creator<NetworkDetectConfig>() {
            @Override
            public NetworkDetectConfig createFromParcel(Parcel source) {
                return new NetworkDetectConfig(source);
            }

            @Override
            public NetworkDetectConfig[] newArray(int size) {
                return new NetworkDetectConfig[size];
            }
        };
    }
}
