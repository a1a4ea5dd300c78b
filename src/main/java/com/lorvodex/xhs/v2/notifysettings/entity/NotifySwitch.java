/*
 * Describes one notification switch read from JSON: its id, display name, description and an
 * integer status.
 */
package com.lorvodex.xhs.v2.notifysettings.entity;

import com.google.gson.annotations.SerializedName;

public final class NotifySwitch {

    @SerializedName("description")
    public final String description;

    @SerializedName("switch_id")
    public final String id;

    @SerializedName("switch_name")
    public final String name;

    @SerializedName("status")
    public final int status;

    // Defaults kept when the JSON leaves a field out
    public NotifySwitch() {
        // Strings start empty rather than null, so the getters return non-null values when these
        // keys are missing.
        this.id = "";
        this.name = "";
        // A switch with no "status" key reads as 1, not as the int default 0.
        this.status = 1;
        this.description = "";
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getStatus() {
        return this.status;
    }
}
