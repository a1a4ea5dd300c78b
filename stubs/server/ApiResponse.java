package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer of the loopback server. The API hosts wrap their data in the envelope
 * {"success":true,"code":0,"msg":"","data":...}; a failed call has success false and the server's
 * error code and message, still with HTTP 200.
 */
public final class ApiResponse {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int status;
    public final String body;
    public final String contentType;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** A file's bytes, sent in place of body when set. */
    public byte[] bytes;

    private ApiResponse(int status, String body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    /** Success in the envelope, with data (any object Gson can write, or null). */
    public static ApiResponse ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "");
        envelope.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(envelope);
    }

    /** A server error in the envelope: success false with the code and message. */
    public static ApiResponse serverError(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", false);
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return json(envelope);
    }

    /** A body without the envelope (services on other domains answer this way). */
    public static ApiResponse plain(Object body) {
        return new ApiResponse(200, body instanceof JsonElement ? body.toString() : GSON.toJson(body),
                "application/json; charset=utf-8");
    }

    /** Any HTTP status with a raw body. */
    public static ApiResponse status(int status, String body) {
        return new ApiResponse(status, body, "application/json; charset=utf-8");
    }

    /** A file, as a static host serves it. */
    public static ApiResponse file(byte[] bytes, String contentType) {
        ApiResponse response = new ApiResponse(200, "", contentType);
        response.bytes = bytes;
        return response;
    }

    public ApiResponse header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    private static ApiResponse json(JsonElement element) {
        return new ApiResponse(200, GSON.toJson(element), "application/json; charset=utf-8");
    }
}
