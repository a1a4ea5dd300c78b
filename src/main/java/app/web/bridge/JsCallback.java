/*
 * Receives a bridge method's result map, which JsBridge sends to the page as JSON.
 */
package app.web.bridge;

import java.util.Map;

public interface JsCallback {
    void onResult(Map<String, ?> result);
}
