/*
 * Holds a bridge answer's code, message and data in final fields; the map is kept as passed, not
 * copied.
 */
package app.horizon.model;

import java.util.Map;

/**
 * The answer of one bridge method: a code, a message and the data handed back to the page.
 */
public class HorizonResult {
    private final int code;
    private final String message;
    private final Map<String, ?> data;

    public HorizonResult(int code, String message, Map<String, ?> data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, ?> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints all three fields, for example HorizonResult(code=0, message=ok, data={}).
        return "HorizonResult(code=" + code + ", message=" + message + ", data=" + data + ")";
    }
}
