/*
 * A mutable row object that MsgDbManager maps onto the msg_header table. id is the primary key,
 * and the three counts fill NOT NULL integer columns, which int fields can always satisfy.
 */
package com.lorvodex.chatbase.db.entity;

/**
 * The unread counts of one user's message entries: new followers (fans), comments and mentions
 * (comment), likes and collects (like). The message store keeps one row per user id.
 */
public class MsgHeader {
    /**
     * Starts as an empty string rather than null. saveMsgHeader writes nothing for a header whose
     * id is null.
     */
    private String id = "";
    private int fans;
    private int comment;
    private int like;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    @Override
    public String toString() {
        return "MsgHeader(id=" + id + ", fans=" + fans + ", comment=" + comment + ", like=" + like + ")";
    }
}
