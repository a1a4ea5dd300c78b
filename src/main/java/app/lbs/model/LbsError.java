/*
 * A failure of a location request: a reason code, one of the three constants, and a message. Both
 * are fixed at construction and can be read as public final fields or through the getters.
 */
package app.lbs.model;

/**
 * Why a location request failed.
 */
public class LbsError {

    /** The app may not read the location. */
    public static final int NO_PERMISSION = 1;
    /** Location services are switched off. */
    public static final int LOCATION_DISABLED = 2;
    /** The system refused or dropped the request. */
    public static final int REQUEST_FAILED = 3;

    public final int code;
    public final String message;

    public LbsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LbsError(code=" + code + ", message=" + message + ")";
    }
}
