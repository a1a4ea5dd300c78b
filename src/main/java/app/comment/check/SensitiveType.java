package app.comment.check;

/**
 * The kinds of content a user sends that must pass the account check first.
 */
public enum SensitiveType {
    COMMENT,
    NOTE,
    MESSAGE
}
