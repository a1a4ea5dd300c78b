/*
 * Holds one volatile int that stays -1 until setEnvType is called. getEnvType falls back on
 * XYUtilsCenter.debug while the value is unset, so it always returns one of the three constants.
 */
package app.core.main.env;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * Which kind of build the app runs as: a developer build, an internal test build or a release.
 * Start-up code sets it; until then a debug build counts as a developer build and any other as a
 * release.
 */
public final class AppEnvironment {

    public static final int ENV_DEVELOP = 0;
    public static final int ENV_TEST = 1;
    public static final int ENV_RELEASE = 2;

    public static final AppEnvironment INSTANCE = new AppEnvironment();

    private volatile int envType = -1;

    private AppEnvironment() {
    }

    public int getEnvType() {
        // Reading the field once means the check and the return use the same value, even if
        // another thread sets it in between.
        int type = envType;
        if (type < 0) {
            return XYUtilsCenter.debug ? ENV_DEVELOP : ENV_RELEASE;
        }
        return type;
    }

    public void setEnvType(int envType) {
        // Only 0 to 2 are accepted; for example 3 throws, and -1 can never be set back.
        if (envType < ENV_DEVELOP || envType > ENV_RELEASE) {
            throw new IllegalArgumentException("Unknown environment type: " + envType);
        }
        this.envType = envType;
    }
}
