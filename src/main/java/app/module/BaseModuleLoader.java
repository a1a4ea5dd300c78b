/*
 * Service side of a downloaded module. load looks for the zip named by its config in the app's
 * files directory and hands it to installLibs, which subclasses implement. A missing zip and the
 * install outcome are only logged; nothing is returned to the caller.
 */
package app.module;

import android.content.Context;

import java.io.File;

import app.log.AppLogger;

/**
 * Loads a downloaded module: when its libraries are not installed yet, the zip that the download
 * left in the app's files ("<lib name>.zip") is installed, to be loaded on the next start.
 */
public abstract class BaseModuleLoader {

    private final BaseModuleConfig<?> config;

    protected BaseModuleLoader(BaseModuleConfig<?> config) {
        this.config = config;
    }

    public BaseModuleConfig<?> getConfig() {
        return config;
    }

    /**
     * Unpacks the downloaded zip into place; true when the libraries are installed.
     */
    public abstract boolean installLibs(Context context, File file) throws Throwable;

    public void load(Context context) {
        File zip = new File(context.getFilesDir(), config.getLibName() + ".zip");
        // A directory with that name also counts as not downloaded.
        if (!zip.isFile()) {
            AppLogger.info("module " + config.getLibName() + " not downloaded");
            return;
        }
        try {
            // A false result is only logged, just as success is.
            boolean installed = installLibs(context, zip);
            AppLogger.info("module " + config.getLibName() + (installed ? " installed" : " not installed"));
        } catch (Throwable t) {
            // Any Throwable from installLibs, errors included, is logged and swallowed, so a
            // failed install does not break the caller, such as ModuleLoader.load.
            AppLogger.logThrowable(t);
        }
    }
}
