/*
 * Caches the first provider found through java.util.ServiceLoader for each interface in a
 * concurrent map. A lookup that finds nothing caches nothing and returns null, so it is tried
 * again on every later call.
 */
package app.service;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a service interface that a feature module provides. A module
 * declares it the standard Java way, in META-INF/services/&lt;interface name&gt;. The first
 * implementation found is kept for the life of the process; a service nobody provides is null.
 */
public final class ServiceLoader {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLoader() {
    }

    public static <T> T getService(Class<T> service) {
        Object cached = SERVICES.get(service);
        if (cached != null) {
            return service.cast(cached);
        }
        try {
            // Providers are loaded with the interface's own class loader, which must be able to
            // see the module's service file.
            Iterator<T> providers = java.util.ServiceLoader.load(service, service.getClassLoader()).iterator();
            if (providers.hasNext()) {
                T implementation = providers.next();
                // putIfAbsent lets two threads race on the first lookup safely: both return
                // whichever instance was stored first.
                Object previous = SERVICES.putIfAbsent(service, implementation);
                return previous != null ? service.cast(previous) : implementation;
            }
        } catch (ServiceConfigurationError e) {
            // A declared provider that cannot be created counts as no provider.
        }
        // A missing or failing provider gives null, and each caller must handle that.
        return null;
    }
}
