/*
 * Shared callback that writes each emitted switch value under config_personalization in the
 * default key-value store. The untyped invoke unboxes any Number to int, so a non-Number argument
 * throws ClassCastException.
 */
package app.setting.personalization;

import app.core.main.storage.KeyValueStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetPersonalizationConfigAction extends Lambda implements Function1 {
    public static final SetPersonalizationConfigAction INSTANCE = new SetPersonalizationConfigAction();

    public SetPersonalizationConfigAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int value) {
        KeyValueStore.getDefault().putInt("config_personalization", value);
    }
}
