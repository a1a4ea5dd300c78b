/*
 * Lazily creates one service per entry and tracks, separately, whether the module has reported
 * itself loaded. getService, getModule and getLifecycle all return that one service, made by
 * createModule (or create) under a double-checked lock. The two load flags only matter through
 * loadsOnRegister, which ModuleLoader reads when the entry is registered, so set them before
 * registering.
 */
package app.module;

/**
 * Entry of one feature module: it creates the module's service once, on first use, and records
 * whether the module has reported itself loaded. {@link ModuleLoader} keeps one entry per class.
 *
 * <p>A lazy entry is only created when first asked for; an entry that may load during
 * Application.onCreate, or one that is not lazy, has its service created when it is registered.
 */
public abstract class BaseModuleFactory<S> {
    /**
     * Volatile so the double-checked creation in getService publishes a fully built service to
     * other threads.
     */
    private volatile S service;
    private volatile boolean loaded;
    /**
     * Plain fields, read only by loadsOnRegister.
     */
    private boolean lazyLoad;
    private boolean canLoadWhenApplicationOncreate;

    /**
     * Creates the module's service. Entries implement this or {@link #create()}.
     */
    public S createModule() {
        return create();
    }

    /**
     * The other name some entries give their factory method; called only through
     * {@link #createModule()}.
     */
    public S create() {
        // Reached when a subclass overrides neither method; getService then throws and leaves the
        // service unset.
        throw new IllegalStateException(getClass().getName() + " does not create a module");
    }

    /**
     * The service is created on the first call, by one thread only; later calls return it.
     */
    public final S getService() {
        S current = service;
        if (current == null) {
            synchronized (this) {
                current = service;
                if (current == null) {
                    // If createModule throws, service stays null and the next call tries again.
                    current = createModule();
                    service = current;
                }
            }
        }
        return current;
    }

    public final S getModule() {
        return getService();
    }

    /**
     * The module's service also receives the application lifecycle calls made for the module.
     */
    public final S getLifecycle() {
        return getService();
    }

    public final void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    public final void setCanLoadWhenApplicationOncreate(boolean canLoadWhenApplicationOncreate) {
        this.canLoadWhenApplicationOncreate = canLoadWhenApplicationOncreate;
    }

    /**
     * Called by the module once its runtime has initialised.
     */
    public final void notifyLoaded() {
        // Independent of the service: the service can exist while isLoaded is still false, and
        // nothing here clears the flag once set.
        loaded = true;
    }

    public final void onLoaded() {
        notifyLoaded();
    }

    public final void markInitialized() {
        notifyLoaded();
    }

    public final boolean isLoaded() {
        return loaded;
    }

    /**
     * Whether the module is installed in the app: its entry is the one {@link ModuleLoader} holds
     * for its class.
     */
    public final boolean isEnabled() {
        // Compares identity, so an unregistered or replaced instance of the same class reports
        // false.
        return ModuleLoader.get(getClass()) == this;
    }

    /**
     * Whether {@link ModuleLoader} creates the service as soon as the entry is registered.
     */
    final boolean loadsOnRegister() {
        // For example, lazy and not allowed at start-up gives false, while not lazy gives true
        // whatever the other flag says.
        return canLoadWhenApplicationOncreate || !lazyLoad;
    }
}
