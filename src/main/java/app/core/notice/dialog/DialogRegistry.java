/*
 * A process-wide map from business name to DialogSpec: register adds or replaces an entry, and
 * findByBizName reads one.
 */
package app.core.notice.dialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The dialog contents the app can show for pushed dialogs, by business name.
 */
public final class DialogRegistry {

    public static final DialogRegistry INSTANCE = new DialogRegistry();

    /**
     * ConcurrentHashMap rejects null keys and values, which is why both methods screen out null
     * names before touching it.
     */
    private final Map<String, DialogSpec> specs = new ConcurrentHashMap<>();

    private DialogRegistry() {
    }

    /**
     * A later spec with the same business name replaces the earlier one.
     */
    public void register(DialogSpec spec) {
        // A null spec, or a spec without a name, is dropped silently.
        if (spec != null && spec.getBizName() != null) {
            specs.put(spec.getBizName(), spec);
        }
    }

    /**
     * Null for an unknown or null name: the push is then not shown.
     */
    public DialogSpec findByBizName(String bizName) {
        return bizName != null ? specs.get(bizName) : null;
    }
}
