/*
 * A module's service object keeps the entry that created it, and getEntry and getFactory both
 * return that same entry.
 */
package app.module;

/**
 * Service object of a feature module; it keeps the entry that created it, so it can report
 * itself loaded there.
 */
public class BaseModule {
    private final BaseModuleFactory<?> entry;

    public BaseModule(BaseModuleFactory<?> entry) {
        this.entry = entry;
    }

    public BaseModuleFactory<?> getEntry() {
        return entry;
    }

    public BaseModuleFactory<?> getFactory() {
        return entry;
    }
}
