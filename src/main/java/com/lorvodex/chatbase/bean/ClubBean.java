/*
 * A Gson-mapped club record. Each field starts as an empty string, so a JSON object that lacks a
 * key leaves "" in that field instead of null.
 */
package com.lorvodex.chatbase.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A club (group) the user belongs to, as loaded from the club list API or pushed over the long
 * link; the message database keeps the list.
 */
public class ClubBean {
    /**
     * The id becomes the primary key of MsgDbManager's club table, and saveClubs skips any club
     * whose id is null.
     */
    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("image")
    public String image = "";
    @SerializedName("link")
    public String link = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "ClubBean(id=" + id + ", name=" + name + ")";
    }
}
