/*
 * Fixed read-only list of the twelve trigger type names. AuthorizationTracker.resetExpiredSession
 * removes a preference keyed by each name, so a new trigger type must be listed here for its key
 * to be cleared.
 */
package app.notification3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 触发类型常量
 */
public final class TriggerTypes {

    public static final List<String> triggerTypes = CollectionsKt.listOf(new String[]{
            "trigger_type_home", "trigger_type_msg", "trigger_type_other_msg", "trigger_type_comment", "trigger_type_follow", "trigger_type_collect", "trigger_type_wish", "trigger_type_order", "trigger_type_like_note", "trigger_type_force_notice", "trigger_type_sticker_live_preview", "trigger_type_other"
    });
    public static final TriggerTypes INSTANCE = new TriggerTypes();

    public final List<String> getTriggerTypes() {
        return triggerTypes;
    }
}
