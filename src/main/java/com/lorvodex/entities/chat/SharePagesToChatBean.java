/*
 * Serializable holder for a shared ranking page, filled only through its setters. Java
 * serialization writes the fields by name, so renaming one changes the serialized form.
 */
package com.lorvodex.entities.chat;

import java.io.Serializable;

/**
 * A goods page (a ranking) shared into a chat: image, brand name, description, note count, ranking title, type and place, link.
 * It travels in the share page's route extras, so it is Serializable.
 */
public final class SharePagesToChatBean implements Serializable {

    private String image;
    private String brandName;
    private String desc;
    /**
     * Kept as text and not parsed, so a caller can pass an already formatted count.
     */
    private String noteNum;
    private String rankTitle;
    /**
     * rankType and ranking are plain ints that stay 0 until set, so an unset rank reads as 0.
     */
    private int rankType;
    private int ranking;
    private String link;

    public void setImage(String image) {
        this.image = image;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNoteNum(String noteNum) {
        this.noteNum = noteNum;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
