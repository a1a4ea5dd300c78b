package app.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.PageEvent;
import app.proto.model.PageInstance;

/**
 * Single shared lambda that marks a page event as the settings page. The untyped invoke casts its
 * argument to PageEvent.Builder.
 */
public final class OpenSettingsPageAction extends Lambda implements Function1 {
    public static final OpenSettingsPageAction INSTANCE = new OpenSettingsPageAction();

    public OpenSettingsPageAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        builder.setPageInstance(PageInstance.settings_page);
    }
}
