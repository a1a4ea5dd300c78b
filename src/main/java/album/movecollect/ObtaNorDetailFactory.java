/*
 * Supplies the board detail for injection by asking the router module for it and rejecting null.
 * get delegates to the static provideDetail on each call, so the module is queried every time
 * unless a wrapper such as DoubleCheck caches the result.
 */
package album.movecollect;

import com.lorvodex.entities.ObtaNorDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

public final class ObtaNorDetailFactory implements Factory<ObtaNorDetail> {
    public final MoveCollectBuilder.MoveCollectRouter module;

    @NotNull
    public static final ObtaNorDetail provideDetail(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        ObtaNorDetail detail = module.detail();
        // A null detail throws NullPointerException with this message rather than being injected.
        Preconditions.checkNotNull(detail, "Cannot return null from a non-@Nullable @Provides method");
        return (ObtaNorDetail)detail;
    }

    @NotNull
    public static final ObtaNorDetailFactory create(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        return new ObtaNorDetailFactory(module);
    }

    @NotNull
    @Override
    public ObtaNorDetail get() {
        return provideDetail(this.module);
    }

    public ObtaNorDetailFactory(@NotNull MoveCollectBuilder.MoveCollectRouter module) {
        this.module = module;
    }
}
