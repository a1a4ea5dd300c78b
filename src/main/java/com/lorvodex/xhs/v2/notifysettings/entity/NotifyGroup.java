/*
 * Holds one named group of notification switches read from JSON, with the JSON keys set by the
 * SerializedName annotations.
 */
package com.lorvodex.xhs.v2.notifysettings.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotifyGroup {

    @SerializedName("group_name")
    public final String name;

    @SerializedName("switches")
    public final List<NotifySwitch> switches;

    // Defaults kept when the JSON leaves a field out
    public NotifyGroup() {
        this.name = "";
        // An empty list rather than null, so a group whose JSON lacks a "switches" key can still
        // be iterated.
        this.switches = CollectionsKt.emptyList();
    }

    public final String getName() {
        return this.name;
    }

    public final List<NotifySwitch> getSwitches() {
        return this.switches;
    }
}
