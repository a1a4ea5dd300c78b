/*
 * Gson-serializable record of the operating system, its version and the device name, filled
 * through a fluent Builder whose build copies the three values into a new instance.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.model;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("os")
    public String os;

    @SerializedName("osVersion")
    public String osVersion;

    @SerializedName("deviceName")
    public String deviceName;

    public static final class Builder {
        public String os;
        public String osVersion;
        public String deviceName;

        public static Builder aDeviceInfo() {
            return new Builder();
        }

        public Builder os(String os) {
            this.os = os;
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder deviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        /**
         * Returns a new DeviceInfo on every call, so one builder can produce several; unset fields
         * stay null.
         */
        public DeviceInfo build() {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.os = this.os;
            deviceInfo.osVersion = this.osVersion;
            deviceInfo.deviceName = this.deviceName;
            return deviceInfo;
        }
    }
}
