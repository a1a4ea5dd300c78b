/*
 * Holds the JSON answer of posting a comment: the stored comment with its id and text, plus a
 * toast. getCommentBean returns the same object held in comment.
 */
package lib.core.model;

/** The answer of adding a comment: the comment as the server stored it. */
public class CommentResult {

    public Comment comment;

    /** The text to show the user after posting. */
    public String toast;

    /** The posted comment, as the comment screens read it. */
    public Comment getCommentBean() {
        return comment;
    }

    public static class Comment {
        public String id;
        public String content;
    }
}
