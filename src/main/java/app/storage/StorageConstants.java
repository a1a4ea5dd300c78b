/*
 * Holds folder names as constants; the private constructor keeps the class from being created.
 */
package app.storage;

/**
 * Names of the app's storage folders.
 */
public final class StorageConstants {

    /** The folder older versions kept at the root of the shared external storage. */
    public static final String EXTERNAL_XHS_DIR_OLD = "XHS";

    private StorageConstants() {
    }
}
