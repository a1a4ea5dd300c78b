package xhs.album.note.itembinder.controller;

import p.z.b.l_2;

/**
 * Adapts a one-argument function to the consumer type; the function's return value is discarded.
 */
public final class ConsumerWrapper implements o.a.i0.g {

    public final l_2 function;

    public ConsumerWrapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        function.invoke(o);
    }
}
