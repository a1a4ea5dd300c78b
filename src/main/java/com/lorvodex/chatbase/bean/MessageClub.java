/*
 * Gson fills both fields from the push JSON. A missing club_api_update stays false, and a missing
 * item list stays the empty list created with the object.
 */
package com.lorvodex.chatbase.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of a "club" long-link push: either the changed clubs themselves, or only a signal that
 * the club list must be reloaded from the server.
 */
public final class MessageClub {
    @SerializedName("club_api_update")
    private boolean clubApiUpdate;

    @SerializedName("club_action_items")
    private List<ClubBean> clubActionItems = new ArrayList<>();

    public boolean getClubApiUpdate() {
        return clubApiUpdate;
    }

    /**
     * Never null: a payload without items gives an empty list.
     */
    public List<ClubBean> getClubActionItems() {
        // The field can still end up null, for example from an explicit JSON null. In that case a
        // new empty list is returned on each call, and anything added to it is not kept.
        List<ClubBean> items = clubActionItems;
        return items != null ? items : new ArrayList<ClubBean>();
    }
}
