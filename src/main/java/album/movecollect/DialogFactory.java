/*
 * Supplies the MatrixDialog for injection by asking the router module for its dialog host. create
 * and the constructor only keep the module, and get calls provideDialog every time, so any caching
 * comes from a wrapper such as DoubleCheck.
 */
package album.movecollect;

import com.lorvodex.matrix.v2.base.MatrixDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

public final class DialogFactory implements Factory<MatrixDialog> {
    public final MoveCollectBuilder.MoveCollectRouter module;

    @NotNull
    public static final DialogFactory create(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        return new DialogFactory(module);
    }

    @NotNull
    public static final MatrixDialog provideDialog(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        MatrixDialog dialog = module.dialogHost();
        // A null dialog host throws NullPointerException with this message instead of being
        // injected.
        Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return (MatrixDialog)dialog;
    }

    @NotNull
    @Override
    public MatrixDialog get() {
        return provideDialog(this.module);
    }

    public DialogFactory(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        this.module = module;
    }
}
