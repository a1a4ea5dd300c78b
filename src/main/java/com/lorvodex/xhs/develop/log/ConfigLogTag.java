/*
 * Enumerates the switchable log channels; each carries the string shown as its label and used as
 * its stored preference key.
 */
package com.lorvodex.xhs.develop.log;

public enum ConfigLogTag {
    LOG_TAG_TRACK_APM("TrackLog-apm"),
    LOG_TAG_TRACK_NEW("TrackLog-new"),
    LOG_TAG_NET("net-log");

    public final String type;

    ConfigLogTag(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
