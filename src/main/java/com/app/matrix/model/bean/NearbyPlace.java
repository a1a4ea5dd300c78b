/*
 * A Gson-mapped answer of the place-name service. title defaults to "" and distance to 0 when the
 * JSON leaves them out.
 */
package com.app.matrix.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The name of the place around a location, as the nearby tab shows it, and the distance in
 * kilometres the user must move before the name is asked again.
 */
public class NearbyPlace {
    @SerializedName("title")
    private String title = "";
    @SerializedName("distance")
    private int distance;

    public NearbyPlace() {
    }

    public NearbyPlace(String title, int distance) {
        this.title = title;
        this.distance = distance;
    }

    public String getTitle() {
        // An explicit JSON null can still leave title null, so the getter maps null to "".
        return title != null ? title : "";
    }

    public int getDistance() {
        return distance;
    }
}
