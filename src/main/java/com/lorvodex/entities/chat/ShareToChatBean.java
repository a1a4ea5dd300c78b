/*
 * Serializable holder for a card shared into a chat, filled only through its setters. Java
 * serialization writes the fields by name, so renaming one changes the serialized form.
 */
package com.lorvodex.entities.chat;

import java.io.Serializable;

/**
 * A live stream (or other card) shared into a chat: its type, title, text, cover and image links, target link and the user who sends it.
 * It travels in the share page's route extras, so it is Serializable.
 */
public final class ShareToChatBean implements Serializable {

    private String type;
    private String title;
    private String content;
    private String cover;
    private String image;
    private String link;
    /**
     * The nested sender is written along with this object, so its class must stay Serializable as
     * well; a null sender is written as null.
     */
    private MsgUserBean sendUser;

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSendUser(MsgUserBean sendUser) {
        this.sendUser = sendUser;
    }
}
