/*
 * Response model filled in by deserialization; its fields have no setters. getMsg and getContent
 * replace nulls, so callers can read the message text without checks.
 */
package libs.xhs.share.model;

/**
 * The server's answer to a share-panel operation check: the action to take (1 go on, -1 show
 * the message) and the message for the user.
 */
public class OperateResult {
    private int action;
    private Msg msg;

    public int getAction() {
        return action;
    }

    /** Never null: a result without a message has an empty one. */
    public Msg getMsg() {
        // When msg is null, a new empty Msg is built on each call and is not stored back.
        return msg != null ? msg : new Msg("");
    }

    /** The text shown to the user when the operation is refused. */
    public static class Msg {
        private String content;

        public Msg() {
        }

        public Msg(String content) {
            this.content = content;
        }

        public String getContent() {
            return content != null ? content : "";
        }
    }
}
