/*
 * Resolves a service class to an implementation in two steps: an explicit entry in REGISTERED
 * first, then app.service.ServiceLoader. init is one such registration, made at start-up for
 * PagesProvider.
 */
package app.core.service;

import android.app.Application;

import com.lorvodex.android.xhscomm.router.page.PagesProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.service.ServiceLoader;

/**
 * Registry of the services one module offers another. A registered implementation wins; otherwise
 * the implementation a module declares in META-INF/services is used. Null when there is none.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> REGISTERED = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    /**
     * Start-up: the app's page registry becomes the PagesProvider service.
     */
    public static void init(Application application, PagesProvider pagesProvider) {
        register(PagesProvider.class, pagesProvider);
    }

    public static <T> void register(Class<T> service, T implementation) {
        // A later registration for the same class replaces the earlier one. A null implementation
        // fails, because ConcurrentHashMap rejects null values.
        REGISTERED.put(service, implementation);
    }

    public static <T> T getService(Class<T> service) {
        Object registered = REGISTERED.get(service);
        if (registered != null) {
            // The map holds plain Objects, so the cast checks the stored object against the class
            // at runtime.
            return service.cast(registered);
        }
        return ServiceLoader.getService(service);
    }

    /**
     * Another name for getService.
     */
    public static <T> T get(Class<T> service) {
        return getService(service);
    }
}
