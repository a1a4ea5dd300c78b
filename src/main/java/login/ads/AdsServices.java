/*
 * Retrofit interface whose one call makes a GET on the path below, relative to the API base URL,
 * and emits the parsed body.
 */
package login.ads;

import io.reactivex.Observable;
import login.ads.model.AdsEngageResult;
import retrofit2.http.GET;

/**
 * The ads call of the API host that AdsRepository makes (the tree names no ads endpoint; this
 * path is the one this client uses).
 */
public interface AdsServices {

    @GET("api/sns/v1/ads/welcome_images")
    Observable<AdsEngageResult> getWelcomeImages();
}
