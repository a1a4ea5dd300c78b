package app.image.tracking;

/**
 * Does nothing; the returned value is a fixed constant.
 */
public final class NoOpAction
extends p.z.c.o_2
implements p.z.b.a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return p.q_2.a;
    }

    public final void invokeUnit() {
    }
}
