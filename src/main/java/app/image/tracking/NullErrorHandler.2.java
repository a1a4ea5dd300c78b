package app.image.tracking;

/**
 * Returns null for any throwable, so a failure yields null and not an exception.
 */
public final class NullErrorHandler
extends p.z.c.o_2
implements p.z.b.l_2 {
    public static final NullErrorHandler INSTANCE = new NullErrorHandler();

    public NullErrorHandler() {
        super(1);
    }

    public final Void ignoreError(Throwable it) {
        p.z.c.n_2.b(it, "it");
        return null;
    }

    @Override
    public Object invoke(Object it) {
        return this.ignoreError((Throwable) it);
    }
}
