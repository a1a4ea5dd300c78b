package app.nearby.tab;

import p.z.b.l_2;
import p.z.c.n_2;

public final class ActionConsumerB implements o.a.i0.g {
    public final l_2 action;

    public ActionConsumerB(l_2 function1) {
        this.action = function1;
    }

    /**
     * Same as ActionConsumer: one action run per element, result passed to n_2.a.
     */
    public final void accept(Object t) {
        n_2.a(this.action.invoke(t), "invoke(...)");
    }
}
