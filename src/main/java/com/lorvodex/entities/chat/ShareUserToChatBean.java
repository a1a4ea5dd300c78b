/*
 * Serializable holder for a shared user card, filled only through its setters. Java serialization
 * writes the fields by name, so renaming one changes the serialized form.
 */
package com.lorvodex.entities.chat;

import java.io.Serializable;

/**
 * A user card shared into a chat: avatar, official verification type, name, description, red number and user id.
 * It travels in the share page's route extras, so it is Serializable.
 */
public final class ShareUserToChatBean implements Serializable {

    private String avatar;
    /**
     * A plain int that reads 0 until setOfficialVerifyType is called; the other fields stay null
     * until set.
     */
    private int officialVerifyType;
    private String userName;
    private String desc;
    private String redNumber;
    private String userId;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOfficialVerifyType(int officialVerifyType) {
        this.officialVerifyType = officialVerifyType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
