/*
 * Creates service instances for calls to other domains by handing the interface to
 * XhsApi.getOtherDomainApi; it holds no state of its own.
 */
package app.net;

import com.lorvodex.net.api.XhsApi;

/**
 * Services whose calls name their full URL (a web page's own requests, made for it by the bridge):
 * they go out on the client for other domains, not on the API hosts' client.
 */
public final class ServiceProvider {

    private ServiceProvider() {
    }

    public static <T> T get(Class<T> service) {
        return XhsApi.getOtherDomainApi(service);
    }
}
