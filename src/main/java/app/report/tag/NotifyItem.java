/*
 * Holds one notification entry as public fields, with nested classes for the notified item, an
 * attached item, a comment and the comment it replies to, moderation state, and the allowed
 * comment actions. A few methods derive display data from the raw fields: getIntType turns the
 * type path into a TYPE_* code, getFormateMsgTime turns the timestamp into formatted text, and
 * enableCommentOperate folds the action flags into one switch. CommentInfo.getTargetCommentDesc
 * builds the text for the replied-to comment, and reads the signed-in account from AccountManager
 * to tell the viewer's own comments from other users'. Apart from the setters, no method changes
 * any field.
 */
package app.report.tag;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.entities.BaseUserBean;

import app.account.AccountManager;
import lib.core.account.entities.UserInfo2;
import app.time.DateFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotifyItem {

  public String id;

  public boolean liked;

  public long score;

  /**
   * Read as seconds: getFormateMsgTime multiplies it by 1000 before formatting, while getTime
   * returns the raw value.
   */
  public long time;

  public String title;

  public String track_type;

  /**
   * Slash-separated path such as liked/item, which getIntType matches case-sensitively against
   * fixed strings.
   */
  public String type;

  public BaseUserBean user_info;

  public ItemInfo item_info;

  public CommentInfo comment_info;

  /**
   * When null, enableCommentOperate returns false.
   */
  public CommentOperate comment_operate;

  /**
   * Codes returned by getIntType: each of 1 to 8 matches one or two type paths, and any other
   * value, null included, gives 0. TYPE_EMPTY is not produced there.
   */
  public static final int TYPE_DEFAULT = 0;
  public static final int TYPE_LIKED_ITEM = 1;
  public static final int TYPE_LIKED_COMMENT = 2;
  public static final int TYPE_FAVED_ITEM = 3;
  public static final int TYPE_MENTION_ITEM = 4;
  public static final int TYPE_MENTION_COMMENT = 5;
  public static final int TYPE_COMMENT_ITEM = 6;
  public static final int TYPE_COMMENT_COMMENT = 7;
  public static final int TYPE_CUSTOM_NOTE = 8;
  public static final int TYPE_EMPTY = 9;

  /**
   * Holds no state; the null argument goes to the marker constructor, which only calls the
   * no-argument one.
   */
  public static final Companion Companion = new Companion(null);

  public final CommentInfo getComment_info() {
    return this.comment_info;
  }

  public final CommentOperate getComment_operate() {
    return this.comment_operate;
  }

  public final String getFormateMsgTime() {
    // Converts seconds to milliseconds before formatting, e.g. time 90 becomes 90000.
    DateFormatter.Companion formatter = DateFormatter.instance;
    long millis = this.time;
    millis *= (long) 1000;
    return DateFormatter.Companion.format$default(formatter, millis, 0, 2, (Object) null);
  }

  public final String getId() {
    return this.id;
  }

  // Maps the type path to one of the TYPE_* constants.
  public final int getIntType() {
    // Each test uses ignoreCase false, so "Liked/Item" falls through to 0. StringsKt.equals
    // accepts a null type, in which case every test fails and the result is 0.
    if (StringsKt.equals(this.type, "liked/item", false)) {
      return 1;
    } else if (StringsKt.equals(this.type, "liked/comment", false) | StringsKt.equals(this.type, "liked/fls_comment", false)) {
      return 2;
    } else if (StringsKt.equals(this.type, "faved/item", false)) {
      return 3;
    } else if (StringsKt.equals(this.type, "mention/item", false)) {
      return 4;
    } else if (StringsKt.equals(this.type, "mention/comment", false)) {
      return 5;
    } else if (StringsKt.equals(this.type, "comment/item", false)) {
      return 6;
    } else if (StringsKt.equals(this.type, "comment/comment", false)) {
      return 7;
    } else {
      return StringsKt.equals(this.type, "custom/note", false) ? 8 : 0;
    }
  }

  public final ItemInfo getItem_info() {
    return this.item_info;
  }

  public final boolean getLiked() {
    return this.liked;
  }

  public final long getScore() {
    return this.score;
  }

  public final long getTime() {
    return this.time;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getTrack_type() {
    return this.track_type;
  }

  public final String getType() {
    return this.type;
  }

  public final BaseUserBean getUser_info() {
    return this.user_info;
  }

  public final void setComment_info(CommentInfo comment_info) {
    this.comment_info = comment_info;
  }

  public final void setComment_operate(CommentOperate comment_operate) {
    this.comment_operate = comment_operate;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setItem_info(ItemInfo item_info) {
    this.item_info = item_info;
  }

  public final void setLiked(boolean liked) {
    this.liked = liked;
  }

  public final void setScore(long score) {
    this.score = score;
  }

  public final void setTime(long time) {
    this.time = time;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setTrack_type(String track_type) {
    this.track_type = track_type;
  }

  public final void setType(String type) {
    this.type = type;
  }

  public final void setUser_info(BaseUserBean user_info) {
    this.user_info = user_info;
  }

  public final boolean enableCommentOperate() {
    // Returns true if any of the five flags is set, e.g. only enable_jump true gives true. The
    // single | operators call every getter without short-circuiting.
    CommentOperate operate = this.comment_operate;
    if (operate != null) {
      boolean enableReply = operate.getEnable_reply();
      boolean enableLike = operate.getEnable_like();
      boolean enableReport = operate.getEnable_report();
      boolean enableJump = operate.getEnable_jump();
      return operate.getEnableComment() | (enableReply | enableLike | enableReport | enableJump);
    } else {
      return false;
    }
  }

  /**
   * Same fields as ItemInfo except the nested attachment; it is reached through
   * ItemInfo.attach_item_info.
   */
  public static final class AttachItemInfo {

    public String content;

    public String id;

    public IllegalInfo illegal_info;

    public String image;

    public String link;

    public String type;

    public BaseUserBean user_info;

    public final String getContent() {
      return this.content;
    }

    public final String getId() {
      return this.id;
    }

    public final IllegalInfo getIllegal_info() {
      return this.illegal_info;
    }

    public final String getImage() {
      return this.image;
    }

    public final String getLink() {
      return this.link;
    }

    public final String getType() {
      return this.type;
    }

    public final BaseUserBean getUser_info() {
      return this.user_info;
    }

    public final void setContent(String content) {
      this.content = content;
    }

    public final void setId(String id) {
      this.id = id;
    }

    public final void setIllegal_info(IllegalInfo illegal_info) {
      this.illegal_info = illegal_info;
    }

    public final void setImage(String image) {
      this.image = image;
    }

    public final void setLink(String link) {
      this.link = link;
    }

    public final void setType(String type) {
      this.type = type;
    }

    public final void setUser_info(BaseUserBean user_info) {
      this.user_info = user_info;
    }
  }

  /**
   * One comment. target_comment nests another CommentInfo for the comment being replied to, and
   * getTargetCommentDesc reads only that one level.
   */
  public static final class CommentInfo {

    public String content;

    public String id;

    public IllegalInfo illegal_info;

    public int like_count;

    public boolean liked;

    public CommentInfo target_comment;

    public BaseUserBean user_info;

    public final String getContent() {
      return this.content;
    }

    public final String getId() {
      return this.id;
    }

    public final IllegalInfo getIllegal_info() {
      return this.illegal_info;
    }

    public final int getLike_count() {
      return this.like_count;
    }

    public final boolean getLiked() {
      return this.liked;
    }

    // Describes the replied-to comment; a flagged comment shows its moderation text instead.
    public final String getTargetCommentDesc() {
      // Returns "" when there is no target comment. illegal is null when the target has no
      // illegal_info; otherwise it is the result of isIllegal. Only false counts as clean, so a
      // target without illegal_info takes the moderation branch and, having no desc to read,
      // yields "".
      String empty = "";
      if (this.target_comment != null) {
        CommentInfo target = this.target_comment;
        Boolean illegal;
        if (target != null && target.illegal_info != null) {
          illegal = target.illegal_info.isIllegal();
        } else {
          illegal = null;
        }

        target = this.target_comment;
        BaseUserBean targetUser;
        if (target != null) {
          targetUser = target.user_info;
        } else {
          targetUser = null;
        }

        boolean fromOtherUser;
        // A target without user_info counts as the viewer's own comment. Otherwise it belongs to
        // another user when its userid differs from the signed-in account's, compared null-safely
        // by Intrinsics.areEqual.
        if (targetUser != null) {
          target = this.target_comment;
          String userId;
          if (target != null && target.user_info != null) {
            userId = target.user_info.getUserid();
          } else {
            userId = null;
          }

          fromOtherUser = Intrinsics.areEqual(userId, ((UserInfo2) AccountManager.INSTANCE.getUser()).getUserid()) ^ true;
        } else {
          fromOtherUser = false;
        }

        if (fromOtherUser) {
          // Clean comment by another user: the nickname, then the fixed label, then the content.
          // StringBuilder appends a null nickname or content as the text null.
          if (Intrinsics.areEqual(illegal, false)) {
            StringBuilder builder = new StringBuilder();
            CommentInfo comment = this.target_comment;
            String nickname = null;
            if (comment != null) {
              BaseUserBean user = comment.user_info;
              if (user != null) {
                nickname = user.getNickname();
              }
            }

            builder.append(nickname);
            builder.append("的评论：");
            comment = this.target_comment;
            String content = null;
            if (comment != null) {
              content = comment.content;
            }

            return builder.append(content).toString();
          } else {
            // Flagged, or unmarked, comment by another user: the moderation desc, or "" when there
            // is none.
            target = this.target_comment;
            String result = empty;
            if (target != null) {
              IllegalInfo illegalInfo = target.illegal_info;
              if (illegalInfo != null) {
                String desc = illegalInfo.getDesc();
                if (desc != null) {
                  return desc;
                }
              }
            }

            return result;
          }
        } else if (Intrinsics.areEqual(illegal, false)) {
          StringBuilder builder = new StringBuilder();
          builder.append("我的评论：");
          target = this.target_comment;
          String content = null;
          if (target != null) {
            content = target.content;
          }

          return builder.append(content).toString();
        } else {
          // Same moderation fallback as for other users' comments.
          target = this.target_comment;
          String result = empty;
          if (target != null) {
            IllegalInfo illegalInfo = target.illegal_info;
            if (illegalInfo != null) {
              String desc = illegalInfo.getDesc();
              if (desc != null) {
                result = desc;
              }
            }
          }

          return result;
        }
      } else {
        return empty;
      }
    }

    public final CommentInfo getTarget_comment() {
      return this.target_comment;
    }

    public final BaseUserBean getUser_info() {
      return this.user_info;
    }

    public final void setContent(String content) {
      this.content = content;
    }

    public final void setId(String id) {
      this.id = id;
    }

    public final void setIllegal_info(IllegalInfo illegal_info) {
      this.illegal_info = illegal_info;
    }

    public final void setLike_count(int like_count) {
      this.like_count = like_count;
    }

    public final void setLiked(boolean liked) {
      this.liked = liked;
    }

    public final void setTarget_comment(CommentInfo target_comment) {
      this.target_comment = target_comment;
    }

    public final void setUser_info(BaseUserBean user_info) {
      this.user_info = user_info;
    }
  }

  /**
   * Per-action switches for a comment. The Gson annotation maps the JSON key enable_comment onto
   * enableComment.
   */
  public static final class CommentOperate {

    @SerializedName("enable_comment")
    public boolean enableComment;

    public boolean enable_jump;

    public boolean enable_like;

    public boolean enable_reply;

    public boolean enable_report;

    public final boolean getEnableComment() {
      return this.enableComment;
    }

    public final boolean getEnable_jump() {
      return this.enable_jump;
    }

    public final boolean getEnable_like() {
      return this.enable_like;
    }

    public final boolean getEnable_reply() {
      return this.enable_reply;
    }

    public final boolean getEnable_report() {
      return this.enable_report;
    }

    public final void setEnableComment(boolean enableComment) {
      this.enableComment = enableComment;
    }

    public final void setEnable_jump(boolean enable_jump) {
      this.enable_jump = enable_jump;
    }

    public final void setEnable_like(boolean enable_like) {
      this.enable_like = enable_like;
    }

    public final void setEnable_reply(boolean enable_reply) {
      this.enable_reply = enable_reply;
    }

    public final void setEnable_report(boolean enable_report) {
      this.enable_report = enable_report;
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Moderation state, shared by items, attached items and comments.
   */
  public static final class IllegalInfo {

    public String desc;

    public int status;

    public final String getDesc() {
      return this.desc;
    }

    public final int getStatus() {
      return this.status;
    }

    /**
     * Any non-zero status counts as flagged, e.g. 0 gives false, while 1 and -1 both give true.
     */
    public final boolean isIllegal() {
      return this.status != 0;
    }

    public final void setDesc(String desc) {
      this.desc = desc;
    }

    public final void setStatus(int status) {
      this.status = status;
    }
  }

  /**
   * The notified item; attach_item_info can carry a second, attached item of nearly the same
   * shape.
   */
  public static final class ItemInfo {

    public String content;

    public String id;

    public IllegalInfo illegal_info;

    public String image;

    public String link;

    public AttachItemInfo attach_item_info;

    public String type;

    public BaseUserBean user_info;

    public final AttachItemInfo getAttach_item_info() {
      return this.attach_item_info;
    }

    public final String getContent() {
      return this.content;
    }

    public final String getId() {
      return this.id;
    }

    public final IllegalInfo getIllegal_info() {
      return this.illegal_info;
    }

    public final String getImage() {
      return this.image;
    }

    public final String getLink() {
      return this.link;
    }

    public final String getType() {
      return this.type;
    }

    public final BaseUserBean getUser_info() {
      return this.user_info;
    }

    public final void setAttach_item_info(AttachItemInfo attach_item_info) {
      this.attach_item_info = attach_item_info;
    }

    public final void setContent(String content) {
      this.content = content;
    }

    public final void setId(String id) {
      this.id = id;
    }

    public final void setIllegal_info(IllegalInfo illegal_info) {
      this.illegal_info = illegal_info;
    }

    public final void setImage(String image) {
      this.image = image;
    }

    public final void setLink(String link) {
      this.link = link;
    }

    public final void setType(String type) {
      this.type = type;
    }

    public final void setUser_info(BaseUserBean user_info) {
      this.user_info = user_info;
    }
  }
}
