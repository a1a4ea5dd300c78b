/*
 * Keeps one shared, mutable list of developer-kit rows; call() rebuilds it and getList() hands it
 * out directly.
 */
package lib.core.module.config;

import com.lorvodex.devkit.action.DevkitAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The developer-kit group of the extra module (ExtraModuleEntry): the rows its loaded module
 * offers. The module in this build is the stand-in that only opens its page and offers no rows,
 * so each call() leaves the group empty.
 */
public final class ExtraSettingConfig {
    public static final ExtraSettingConfig INSTANCE = new ExtraSettingConfig();

    private final List<DevkitAction> list = new ArrayList<>();

    private ExtraSettingConfig() {
    }

    /** Rebuilds the group from what the module offers now. */
    public void call() {
        // This only clears the list, so after any call() getList() returns an empty list. Callers
        // already holding the list see the change too, because the same object is returned.
        list.clear();
    }

    public List<DevkitAction> getList() {
        return list;
    }
}
