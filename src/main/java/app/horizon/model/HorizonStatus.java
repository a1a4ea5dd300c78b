/*
 * Groups the result codes in a nested enum, 0 for success, -1 for an error and -2 for an unknown
 * error; getCode gives the number.
 */
package app.horizon.model;

/**
 * Result codes a bridge method answers with; the page reads them as "result".
 */
public final class HorizonStatus {
    private HorizonStatus() {
    }

    public enum ResultCode {
        SUCCESS_CODE(0),
        ERROR_CODE(-1),
        UNKNOW_ERROR_CODE(-2);

        private final int code;

        ResultCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
