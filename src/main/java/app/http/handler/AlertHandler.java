/*
 * Implementations get the parsed JSON answer and return nothing.
 */
package app.http.handler;

import com.google.gson.JsonObject;

/** Looks at an API answer for an alert the server wants shown. */
public interface AlertHandler {
    void handleAlert(JsonObject answer);
}
