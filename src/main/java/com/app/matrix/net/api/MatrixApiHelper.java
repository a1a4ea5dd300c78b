/*
 * Declares Retrofit service interfaces that return RxJava observables, and a factory method that
 * builds them.
 */
package com.app.matrix.net.api;

import com.app.matrix.model.bean.NearbyPlace;
import com.lorvodex.net.api.XhsApi;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The services of the feeds that the home screen calls.
 */
public final class MatrixApiHelper {
    private MatrixApiHelper() {
    }

    /**
     * The service of place names around a location.
     */
    public interface LocalService {
        /**
         * The place name for the current location; the old one lets the server judge a move.
         * Empty geo strings ask for the name of the location the server knows for the user.
         */
        @GET("api/sns/v1/local/nearby/name")
        Observable<NearbyPlace> getNearByNameByGeo(@Query("old_geo") String oldGeo, @Query("geo") String geo);
    }

    public static LocalService getLocalService() {
        // Each call asks the shared factory for a LocalService implementation. With Retrofit, a
        // null geo or old_geo leaves that query parameter out of the request.
        return XhsApi.Companion.createService(LocalService.class);
    }
}
