package app.module;

/**
 * Entry of a module whose native libraries are downloaded apart from the app: it names the
 * library set, and its service is the loader of that set.
 */
public abstract class BaseModuleConfig<S> extends BaseModuleFactory<S> {

    /** The name of the library set; its downloaded zip is "<name>.zip" in the app's files. */
    public abstract String getLibName();
}
