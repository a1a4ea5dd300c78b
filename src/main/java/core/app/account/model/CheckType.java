package core.app.account.model;

/**
 * What an account action needs before it may run.
 */
public enum CheckType {
    /** A logged-in user. */
    LOGIN,
    /** A logged-in user with a bound phone number. */
    BIND_PHONE
}
