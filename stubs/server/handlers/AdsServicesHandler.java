package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * login.ads.AdsServices: the welcome page's ad pictures, the store lists "welcome_attribute_imgs"
 * and "welcome_default_imgs" (objects {"img_url"}).
 */
public final class AdsServicesHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/ads/welcome_images", r -> {
            JsonObject answer = new JsonObject();
            answer.add("attribute_imgs", array("welcome_attribute_imgs"));
            answer.add("default_imgs", array("welcome_default_imgs"));
            return ApiResponse.ok(answer);
        });
    }

    private JsonArray array(String collection) {
        JsonArray array = new JsonArray();
        for (JsonObject item : store.list(collection)) {
            array.add(item);
        }
        return array;
    }
}
