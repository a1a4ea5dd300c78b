/*
 * Keeps one feature-module entry per entry class in a concurrent map and decides when each entry's
 * service is created. register and install store an entry and create its service at once, unless
 * the entry is lazy and may not load during start-up. load(Application, entry) creates the service
 * regardless and, when that service is a BaseModuleLoader, runs its library install. load(Class)
 * and createInstance fill in entries by reflection for classes that were never registered, while
 * get only looks up and creates nothing.
 */
package app.module;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of feature-module entries, one per entry class. Start-up hooks register the entries;
 * other code looks them up by class and asks for their service.
 */
public final class ModuleLoader {
    /**
     * Keyed by the entry's runtime class, so a lookup must use that exact class; a superclass
     * finds nothing.
     */
    private static final ConcurrentHashMap<Class<?>, BaseModuleFactory<?>> ENTRIES = new ConcurrentHashMap<>();

    private ModuleLoader() {
    }

    /**
     * Registering an entry of a class that is already registered replaces the earlier entry.
     * The service is created now unless the entry is lazy and may not load during start-up.
     */
    public static void register(Application app, BaseModuleFactory<?> entry) {
        // put overwrites, so when one class is registered twice the later entry wins.
        ENTRIES.put(entry.getClass(), entry);
        // For example, an entry that is lazy with canLoadWhenApplicationOncreate false skips
        // creation here and gets its service on the first getService call instead.
        if (entry.loadsOnRegister()) {
            entry.getService();
        }
    }

    /**
     * Another name for register.
     */
    public static void install(Application app, BaseModuleFactory<?> entry) {
        register(app, entry);
    }

    /**
     * Registers the entry and creates its service at once, lazy or not.
     */
    public static void load(Application app, BaseModuleFactory<?> entry) {
        register(app, entry);
        // If register already created the service, this returns the same object rather than a
        // second one.
        Object service = entry.getService();
        // a downloaded module's loader installs or loads its libraries now
        if (service instanceof BaseModuleLoader) {
            ((BaseModuleLoader) service).load(app);
        }
    }

    /**
     * The registered entry of that class, or null when none is registered.
     */
    public static <F> F get(Class<F> entryClass) {
        // Class.cast lets null through, so an unregistered class gives null instead of an
        // exception.
        return entryClass.cast(ENTRIES.get(entryClass));
    }

    public static <F> F getModule(Class<F> entryClass) {
        return get(entryClass);
    }

    /**
     * The entry of that class with its service created; an entry not registered yet is created
     * with {@link #createInstance(Class)} and registered first.
     */
    public static <F> F load(Class<F> entryClass) {
        BaseModuleFactory<?> entry = ENTRIES.get(entryClass);
        if (entry == null) {
            // The cast throws ClassCastException when the class is not a BaseModuleFactory
            // subclass.
            BaseModuleFactory<?> created = (BaseModuleFactory<?>) createInstance(entryClass);
            // putIfAbsent settles a race: if another thread stored an entry first, that one is
            // kept and the one just built is dropped, so all callers share one entry.
            BaseModuleFactory<?> previous = ENTRIES.putIfAbsent(entryClass, created);
            entry = previous != null ? previous : created;
        }
        // The service is created here even for a lazy entry.
        entry.getService();
        return entryClass.cast(entry);
    }

    /**
     * The registered entry of that class, or a new one made with its no-argument constructor,
     * or with a boolean constructor given true (entries take their load flag that way).
     */
    public static Object createInstance(Class<?> entryClass) {
        // An entry that is already registered is returned as is, so no second instance of that
        // class is built.
        BaseModuleFactory<?> registered = ENTRIES.get(entryClass);
        if (registered != null) {
            return registered;
        }
        try {
            try {
                // setAccessible allows private and package-private constructors too.
                Constructor<?> constructor = entryClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (NoSuchMethodException noDefault) {
                // Tried only when there is no no-argument constructor. For example, a class with
                // only a (boolean) constructor is built with true.
                Constructor<?> constructor = entryClass.getDeclaredConstructor(boolean.class);
                constructor.setAccessible(true);
                return constructor.newInstance(Boolean.TRUE);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an exception thrown by the constructor itself,
            // surface as IllegalStateException with the cause kept.
            throw new IllegalStateException("Cannot create module entry " + entryClass.getName(), e);
        }
    }
}
