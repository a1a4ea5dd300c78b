/*
 * Extends Gson's JsonWriter so that payload objects serialise themselves into the same stream,
 * each nesting as one value wherever value(Streamable) is called.
 */
package io.sentry.android.xingin.json;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * A JSON writer that payloads write themselves into, see {@link Streamable}.
 */
public class JsonStream extends JsonWriter {

    /** A value that writes itself as one JSON value. */
    public interface Streamable {
        void toStream(JsonStream stream) throws IOException;
    }

    public JsonStream(Writer out) {
        super(out);
    }

    /** Writes the object with its own toStream. */
    public void value(Streamable streamable) throws IOException {
        // A null object becomes JSON null, so a name written just before it still gets a value and
        // the writer's nesting stays balanced.
        if (streamable == null) {
            nullValue();
            return;
        }
        streamable.toStream(this);
    }
}
