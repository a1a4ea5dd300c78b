/*
 * Holds the string keys naming what a report targets; ReportViewModel compares a caller's type
 * with them to choose either the danmaku request or a ReportConfig section. The constants are
 * static, while the getters return the same values through the shared INSTANCE.
 */
package com.lorvodex.xhs.report.bean;

public final class ReportType {

    public static final ReportType INSTANCE = new ReportType();

    /**
     * 笔记
     */
    public static final String TYPE_NOTE = "note";
    /**
     * 评论
     */
    public static final String TYPE_COMMENT = "comment";
    /**
     * 人
     */
    public static final String TYPE_USER = "user";

    /**
     * 群聊
     */
    public static final String TYPE_GROUP_CHAT = "group_chat";

    /**
     * 群聊中消息
     */
    public static final String TYPE_GROUP_CHAT_MESSAGE = "group_chat_message";

    /**
     * Direct messages; the config loader reads the same message section for this key and for group
     * chat messages.
     */
    public static final String TYPE_MESSAGE = "message";
    /**
     * 弹幕
     */
    public static final String TYPE_DANMAKU = "danmaku";

    public static final String TYPE_BOARD = "board";

    public final String getTYPE_BOARD() {
        return TYPE_BOARD;
    }

    public final String getTYPE_COMMENT() {
        return TYPE_COMMENT;
    }

    public final String getTYPE_DANMAKU() {
        return TYPE_DANMAKU;
    }

    public final String getTYPE_GROUP_CHAT() {
        return TYPE_GROUP_CHAT;
    }

    public final String getTYPE_GROUP_CHAT_MESSAGE() {
        return TYPE_GROUP_CHAT_MESSAGE;
    }

    public final String getTYPE_MESSAGE() {
        return TYPE_MESSAGE;
    }

    public final String getTYPE_NOTE() {
        return TYPE_NOTE;
    }

    public final String getTYPE_USER() {
        return TYPE_USER;
    }
}
