package app.nearby.tab;

import p.z.b.l_2;
import p.z.c.n_2;

public final class ActionConsumer implements o.a.i0.g {
    public final l_2 action;

    public ActionConsumer(l_2 function1) {
        this.action = function1;
    }

    /**
     * Runs the action once per element and passes its result to n_2.a with the fixed label.
     */
    public final void accept(Object obj) {
        n_2.a(this.action.invoke(obj), "invoke(...)");
    }
}
