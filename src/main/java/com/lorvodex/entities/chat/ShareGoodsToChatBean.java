/*
 * Serializable holder for a goods card shared into a chat, filled only through its setters. Java
 * serialization writes the fields by name, so renaming one changes the serialized form.
 */
package com.lorvodex.entities.chat;

import java.io.Serializable;

/**
 * Goods shared into a chat: brand avatar, goods image, brand name, description, price and link.
 * It travels in the share page's route extras, so it is Serializable.
 */
public final class ShareGoodsToChatBean implements Serializable {

    private String avatar;
    private String image;
    private String brandName;
    private String desc;
    /**
     * A whole int that is 0 until set; a caller with a fractional amount must round it first.
     */
    private int price;
    private String link;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
