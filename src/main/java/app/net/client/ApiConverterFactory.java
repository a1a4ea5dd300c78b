/*
 * Retrofit converter factory that turns every response body, except a raw ResponseBody, into a
 * Gson tree before deciding what to convert. With the envelope on, an object that has a "success"
 * key is first shown to every alert handler. A false "success" throws ServerError together with
 * the response stored for the current thread. Otherwise "data", or the whole envelope when "data"
 * is missing or null, goes through the adapter for the declared type. Request bodies are written
 * as UTF-8 JSON through the same Gson.
 */
package app.net.client;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.skynet.utils.ServerError;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import app.core.network.entity.ResponseHolder;
import app.http.handler.AlertHandler;
import app.image.fresco.net.trace.TraceHolder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON bodies through Gson. For the API hosts (envelope on) an answer is the envelope
 * {"success","code","msg","data"}: success false becomes a ServerError with the code, message and
 * the response of this call; otherwise "data" is converted to the declared type, or, when the
 * answer has no data, the envelope itself (so ApiResult-like types read success, code and msg).
 * Answers that are not an envelope, and every answer of other hosts, are converted as they are.
 * Each envelope, failed or not, is first shown to the alert handlers (the server's dialogs).
 */
public final class ApiConverterFactory extends Converter.Factory {

    /**
     * Content type of every request body this factory writes.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;
    private final boolean envelope;
    /**
     * Run in array order on every envelope; with no handlers passed the array is empty and this
     * step does nothing.
     */
    private final AlertHandler[] alertHandlers;

    public ApiConverterFactory(Gson gson, boolean envelope, AlertHandler... alertHandlers) {
        this.gson = gson;
        this.envelope = envelope;
        this.alertHandlers = alertHandlers;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit move on to its next converter, so a raw ResponseBody is
        // handed back unparsed.
        if (type == ResponseBody.class) {
            return null;
        }
        // The adapter is looked up once per declared type and shared by every call that uses this
        // converter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                // The whole body is parsed into a tree first, so its keys can be checked before
                // any type conversion; malformed JSON fails here.
                JsonElement element = JsonParser.parseReader(body.charStream());
                // Needs a JSON object with a "success" key: a top-level array, or an object
                // without that key, is converted as it is at the last return, even on the API
                // hosts.
                if (envelope && element.isJsonObject() && element.getAsJsonObject().has("success")) {
                    JsonObject object = element.getAsJsonObject();
                    // The handlers run before "success" is checked, so they see failed envelopes
                    // as well as successful ones.
                    for (AlertHandler handler : alertHandlers) {
                        handler.handleAlert(object);
                    }
                    if (!object.get("success").getAsBoolean()) {
                        // A missing code becomes -1 and a missing or null msg becomes "". For
                        // example, {"success":false,"code":-100} throws ServerError(-100, "",
                        // response).
                        int code = object.has("code") ? object.get("code").getAsInt() : -1;
                        String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
                        // Read from a thread-local, so this is whatever was stored on the thread
                        // that runs this conversion.
                        ResponseHolder response = TraceHolder.getResponseLocal().get();
                        throw new ServerError(code, msg, response);
                    }
                    JsonElement data = object.get("data");
                    // For example, {"success":true,"data":{"id":1}} converts just {"id":1}, while
                    // {"success":true,"code":0} with no data converts the envelope itself.
                    return adapter.fromJsonTree(data == null || data.isJsonNull() ? object : data);
                }
                return adapter.fromJsonTree(element);
            } finally {
                // The body is closed on every path, including ServerError and parse failures.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The unchecked cast holds because the adapter belongs to the parameter's declared type,
        // and Retrofit passes values of that type.
        @SuppressWarnings("unchecked")
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return value -> {
            Buffer buffer = new Buffer();
            // The writer encodes as UTF-8 to match the charset declared in JSON.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            try {
                adapter.write(gson.newJsonWriter(writer), value);
                // Closing flushes the characters the writer still holds into the buffer; without
                // it, readByteString could miss the end of the JSON.
                writer.close();
            } catch (IOException e) {
                // A write failure reaches the caller as IllegalStateException, not as IOException.
                throw new IllegalStateException(e);
            }
            // The body holds the fully buffered bytes, so its length is known before it is sent.
            return RequestBody.create(JSON, buffer.readByteString());
        };
    }
}
