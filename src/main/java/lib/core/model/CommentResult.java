package lib.core.model;

/** The answer of adding a comment: the comment as the server stored it. */
public class CommentResult {

    public Comment comment;

    public static class Comment {
        public String id;
        public String content;
    }
}
