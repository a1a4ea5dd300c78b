/*
 * Gson-serializable record of app build details with a fluent Builder: each setter stores one
 * value and returns the builder, and build copies every stored value into a new AppInfo.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.model;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
    @SerializedName("packageName")
    public String packageName;

    @SerializedName("buildNum")
    public String buildNum;

    @SerializedName("buildRevision")
    public String buildRevision;

    @SerializedName("qua")
    public String qua;

    @SerializedName("buildBranch")
    public String buildBranch;

    @SerializedName("version")
    public String version;

    /**
     * The builder's fields are public, so values can also be assigned directly before build.
     */
    public static final class Builder {
        public String packageName;
        public String buildNum;
        public String buildRevision;
        public String qua;
        public String buildBranch;
        public String version;

        /**
         * Static factory, equivalent to new Builder(), with every field starting null.
         */
        public static Builder anAppInfo() {
            return new Builder();
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder buildNum(String buildNum) {
            this.buildNum = buildNum;
            return this;
        }

        public Builder buildRevision(String buildRevision) {
            this.buildRevision = buildRevision;
            return this;
        }

        public Builder qua(String qua) {
            this.qua = qua;
            return this;
        }

        public Builder buildBranch(String buildBranch) {
            this.buildBranch = buildBranch;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * Each call makes a fresh AppInfo, so one builder can be reused; fields never set stay
         * null, and Gson by default omits null fields when serializing.
         */
        public AppInfo build() {
            AppInfo appInfo = new AppInfo();
            appInfo.packageName = this.packageName;
            appInfo.buildNum = this.buildNum;
            appInfo.buildRevision = this.buildRevision;
            appInfo.qua = this.qua;
            appInfo.buildBranch = this.buildBranch;
            appInfo.version = this.version;
            return appInfo;
        }
    }
}
