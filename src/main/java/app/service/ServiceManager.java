/*
 * Hands service interfaces to XhsApi.getApi and returns the implementation it builds, with no
 * caching of its own.
 */
package app.service;

import com.lorvodex.net.api.XhsApi;

/**
 * Hands out the app's API services: the Retrofit implementation of a service interface on the
 * main API host.
 */
public final class ServiceManager {

    private ServiceManager() {
    }

    public static <T> T getService(Class<T> service) {
        return XhsApi.getApi(service);
    }
}
