/*
 * Gson maps the success, code and msg JSON fields onto the public fields by their serialized
 * names; the getters and toString only read them.
 */
package lib.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The plain answer of an API call that returns no data of its own: whether it succeeded, and the
 * server's code and message.
 */
public class ApiResult {

    @SerializedName("success")
    public boolean success;

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    /**
     * Gson can fill an instance through this no-argument constructor, and fields missing from the
     * JSON keep false, 0 and null.
     */
    public ApiResult() {
    }

    public ApiResult(boolean success, int code, String msg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    public boolean getSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ApiResult(success=" + success + ", code=" + code + ", msg=" + msg + ")";
    }
}
