package app.config;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Where the {@link ConfigStore}s get their values: one JSON object of key to value each. The
 * tree names no such endpoint; these paths are the ones this client uses.
 */
public interface ConfigServices {

    /** The remote configuration. */
    @GET("api/sns/v1/system_service/config_center")
    Observable<JsonObject> getConfig();

    /** The experiment values assigned to this device and user. */
    @GET("api/sns/v1/system_service/experiments")
    Observable<JsonObject> getExperiments();
}
