/*
 * Gson-mapped notification record with nested board, comment and moderation-info types. Its
 * getters for user, board, comment and note never return null, since each creates and stores an
 * empty object on first access. The string type is mapped to one of the integer TYPE_ constants,
 * the seconds timestamp is formatted through DateFormatter, and comment text is swapped for
 * moderation text whenever a comment is flagged.
 */
package app.report.tag;

import android.text.TextUtils;

import app.account.AccountManager;
import com.lorvodex.account.entities.UserInfo;
import app.time.DateFormatter;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.entities.BaseUserBean;
import com.lorvodex.entities.NoteItemBean;

import java.util.List;

public class NotificationBean {
    /**
     * Integer codes that getType maps the type string onto.
     */
    public static final int TYPE_COMMENT_COMMENT = 5;
    public static final int TYPE_COMMENT_LIKE = 3;
    public static final int TYPE_COMMENT_NOTE = 4;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_EMPTY = 11;
    public static final int TYPE_FOLLOW_BOARD = 9;
    public static final int TYPE_FOLLOW_YOU = 8;
    public static final int TYPE_JOIN = 10;
    public static final int TYPE_MENTION_COMMENT = 7;
    public static final int TYPE_MENTION_NOTE = 6;
    public static final int TYPE_NOTE_COLLECT = 2;
    public static final int TYPE_NOTE_LIKE = 1;
    public BoardInfo board;
    public CommentInfo comment;
    public String desc;
    public String id;
    public NoteItemBean note;
    public long score;
    /**
     * Seconds since the epoch, since getTime multiplies by 1000 before formatting.
     */
    public long time;
    public String title;
    public String type;
    public BaseUserBean user;

    public String getStringType() {
        return this.type;
    }

    /**
     * Reads the field directly, so unlike getComment it creates nothing; true when there is no
     * comment, no illegal info, or a zero status.
     */
    public boolean commentValid() {
        CommentInfo commentInfo = this.comment;
        if (commentInfo == null) {
            return true;
        }
        if (commentInfo.illegalInfo == null) {
            return true;
        }
        return !this.comment.illegalInfo.isIllegal();
    }

    public BaseUserBean getUser() {
        // Stores the new empty object so later calls return the same instance; the next three
        // getters follow the same pattern.
        if (this.user == null) {
            this.user = new BaseUserBean();
        }
        return this.user;
    }

    public BoardInfo getBoard() {
        if (this.board == null) {
            this.board = new BoardInfo();
        }
        return this.board;
    }

    public CommentInfo getComment() {
        if (this.comment == null) {
            this.comment = new CommentInfo();
        }
        return this.comment;
    }

    public NoteItemBean getNote() {
        if (this.note == null) {
            this.note = new NoteItemBean();
        }
        return this.note;
    }

    public int getType() {
        // Exact null-safe matches; both liked/comment and liked/fls_comment give 3, and null or
        // any unlisted string gives 0.
        if (TextUtils.equals(this.type, "liked/note")) {
            return 1;
        }
        if (TextUtils.equals(this.type, "liked/comment") || TextUtils.equals(this.type, "liked/fls_comment")) {
            return 3;
        }
        if (TextUtils.equals(this.type, "faved/note")) {
            return 2;
        }
        if (TextUtils.equals(this.type, "comment/note")) {
            return 4;
        }
        if (TextUtils.equals(this.type, "comment/comment")) {
            return 5;
        }
        if (TextUtils.equals(this.type, "mention/note")) {
            return 6;
        }
        if (TextUtils.equals(this.type, "mention/comment")) {
            return 7;
        }
        if (TextUtils.equals(this.type, "follow/you")) {
            return 8;
        }
        if (TextUtils.equals(this.type, "follow/board")) {
            return 9;
        }
        if (TextUtils.equals(this.type, "join")) {
            return 10;
        }
        return 0;
    }

    public String getTime() {
        // For example a time of 1 becomes 1000 ms before formatting.
        return DateFormatter.format(this.time * 1000L, 0);
    }

    public class BoardInfo {
        public String id;
        public List<String> images;
        public String name;

        /**
         * Returns the last image, for example c from [a, b, c], or an empty string when the list
         * is null or empty.
         */
        public String getLastImg() {
            List<String> list = this.images;
            if (!(list == null || list.isEmpty())) {
                List<String> list2 = this.images;
                return list2.get(list2.size() - 1);
            }
            return "";
        }
    }

    /**
     * Comment data whose text gives way to the moderation description when illegalInfo has a
     * nonzero status; targetComment is a nested comment of the same shape.
     */
    public class CommentInfo {
        public String content;
        public String id;
        @SerializedName("illegal_info")
        public IllegalInfo illegalInfo;
        public String image;
        @SerializedName("like_count")
        public int likeCount;
        public boolean liked;
        public String link;
        @SerializedName("target_comment")
        public CommentInfo targetComment;
        public BaseUserBean user;

        public String getImage() {
            return this.image;
        }

        public String getLink() {
            return this.link;
        }

        /**
         * Own content when available, otherwise the illegalInfo description.
         */
        public String getCommentDesc() {
            if (available()) {
                return this.content;
            }
            return getIllegalInfo();
        }

        public BaseUserBean getUser() {
            return this.user;
        }

        public CommentInfo getTargetComment() {
            return this.targetComment;
        }

        /**
         * No target gives an empty string. A target with no user, or whose user's nickname equals
         * the signed-in account's nickname, gets the prefix 我的评论：, otherwise its nickname followed
         * by 的评论：; a flagged target yields its moderation description with no prefix.
         */
        public String getTargetCommentDesc() {
            CommentInfo commentInfo = this.targetComment;
            if (commentInfo == null) {
                return "";
            }
            if (commentInfo.user == null || this.targetComment.user.getNickname().equals(((UserInfo) AccountManager.INSTANCE.getUserInfo()).getNickname())) {
                if (this.targetComment.available()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("我的评论：");
                    sb.append(this.targetComment.content);
                    return sb.toString();
                }
                return this.targetComment.getIllegalInfo();
            } else if (this.targetComment.available()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.targetComment.user.getNickname());
                sb2.append("的评论：");
                sb2.append(this.targetComment.content);
                return sb2.toString();
            } else {
                return this.targetComment.getIllegalInfo();
            }
        }

        public String getIllegalInfo() {
            IllegalInfo illegalInfo2 = this.illegalInfo;
            if (illegalInfo2 == null) {
                return "";
            }
            return illegalInfo2.getIllegalInfo();
        }

        /**
         * A comment without illegalInfo counts as available.
         */
        public boolean available() {
            IllegalInfo illegalInfo2 = this.illegalInfo;
            if (illegalInfo2 == null) {
                return true;
            }
            return !illegalInfo2.isIllegal();
        }
    }

    public class IllegalInfo {
        public String desc;
        public int status;

        public String getIllegalInfo() {
            return this.desc;
        }

        public boolean isIllegal() {
            // Any nonzero status, positive or negative, marks the item illegal.
            return this.status != 0;
        }
    }
}
