package app.privacy;

import app.proto.PageEvent;
import app.proto.model.PageInstance;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Shared stateless instance that sets the app loading page. trackAction uses it.
 */
public final class LoadingPageConfigurator extends Lambda implements Function1 {
    public static final LoadingPageConfigurator INSTANCE;

    public LoadingPageConfigurator() {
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
        LoadingPageConfigurator instance = new LoadingPageConfigurator();
        INSTANCE = instance;
    }
}
