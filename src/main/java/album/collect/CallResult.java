/*
 * Lists four possible outcomes: success, cancel, call camera, and error.
 */
package album.collect;

public enum CallResult {
    SUCCESS,
    CANCEL,
    CALL_CAMERA,
    ERROR
}
