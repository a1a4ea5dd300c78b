/*
 * Unchecked exception for database errors in the storage layer, with constructors for no message,
 * a message, or a message plus the underlying cause.
 */
package com.lorvodex.xhs.xhsstorage;

/**
 * A database failure of the app's storage layer. XhsDatabase rethrows the database engine's own
 * SQLiteException as this one, so that callers need not know which engine runs underneath.
 */
public class SQLiteException extends RuntimeException {

    public SQLiteException() {
    }

    public SQLiteException(String message) {
        super(message);
    }

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
