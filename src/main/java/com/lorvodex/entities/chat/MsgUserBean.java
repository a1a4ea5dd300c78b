/*
 * Plain Serializable holder for the sender of a shared chat card, filled only through its setters.
 * ShareToChatBean nests it as sendUser. Java serialization writes the fields by name, so renaming
 * one changes the serialized form.
 */
package com.lorvodex.entities.chat;

import java.io.Serializable;

/**
 * The sender of a shared card in a chat: nickname, avatar, image, user id and official verification type.
 * It travels in the share page's route extras, so it is Serializable.
 */
public final class MsgUserBean implements Serializable {

    private String nickname;
    private String avatar;
    private String image;
    private String id;
    /**
     * Stays 0 until setOfficalVerifyType is called.
     */
    private int officalVerifyType;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfficalVerifyType(int officalVerifyType) {
        this.officalVerifyType = officalVerifyType;
    }
}
