/*
 * Holds the device facts the long link logs in with and carries them across processes as a Parcel.
 * Parcel strings carry no names, so writeToParcel and readFromParcel must list the fields in the
 * same order; a field added in one place and not the other shifts every later value. CREATOR
 * rebuilds through the Parcel constructor, which delegates to readFromParcel, while readFromParcel
 * alone refills an existing instance.
 */
package com.lorvodex.xynetcore.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device facts the long link logs in with. It crosses the process boundary to the netcore
 * service, so it is Parcelable; every field is a string, "" when unknown. The parcel order is the
 * field order below, and readFromParcel refills an instance in place for AIDL out parameters.
 */
public final class DeviceInfo implements Parcelable {

    /**
     * Each field starts as "", but readFromParcel stores whatever was written, including null if a
     * sender set one.
     */
    public String appVersion = "";
    public String appBuild = "";
    public String version = "";
    public String deviceId = "";
    public String uniqueId = "";
    public String deviceType = "";
    public String deviceModel = "";
    public String deviceName = "";
    public String platform = "";
    public String os = "";
    public String osVersion = "";
    public String channel = "";
    public String fingerprint = "";

    public DeviceInfo() {
    }

    /**
     * Used by CREATOR.
     */
    public DeviceInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Must read in exactly the order that writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
        appVersion = in.readString();
        appBuild = in.readString();
        version = in.readString();
        deviceId = in.readString();
        uniqueId = in.readString();
        deviceType = in.readString();
        deviceModel = in.readString();
        deviceName = in.readString();
        platform = in.readString();
        os = in.readString();
        osVersion = in.readString();
        channel = in.readString();
        fingerprint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appVersion);
        dest.writeString(appBuild);
        dest.writeString(version);
        dest.writeString(deviceId);
        dest.writeString(uniqueId);
        dest.writeString(deviceType);
        dest.writeString(deviceModel);
        dest.writeString(deviceName);
        dest.writeString(platform);
        dest.writeString(os);
        dest.writeString(osVersion);
        dest.writeString(channel);
        dest.writeString(fingerprint);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public String toString() {
        // Lists only five of the fields.
        return "DeviceInfo(deviceId=" + deviceId + ", model=" + deviceModel + ", platform=" + platform
                + ", osVersion=" + osVersion + ", appVersion=" + appVersion + ")";
    }
}
