package app.privacy;

import app.proto.PageEvent;
import app.proto.model.PageInstance;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Sets the same page as LoadingPageConfigurator, but this instance is the one trackView uses.
 */
public final class LoadingPageStartConfigurator extends Lambda implements Function1 {
    public static final LoadingPageStartConfigurator INSTANCE;

    public LoadingPageStartConfigurator() {
        super(1);
    }

    /**
     * Untyped entry: any argument that is not a PageEvent.Builder throws ClassCastException. The
     * result is always Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull PageEvent.Builder builder) {
        builder.setPageInstance(PageInstance.app_loading_page);
    }

    static {
        LoadingPageStartConfigurator instance = new LoadingPageStartConfigurator();
        INSTANCE = instance;
    }
}
