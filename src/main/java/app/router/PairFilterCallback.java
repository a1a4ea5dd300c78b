/*
 * Adapts PageRouter.openWithWeakContext to a one-argument function. The pair and index fixed at
 * construction are passed with each argument given to invoke.
 */
package app.router;

import android.util.Pair;

import app.core.ads.link.AdsLink;

import kotlin.jvm.functions.Function1;

public final class PairFilterCallback implements Function1 {
    private final Pair pair;

    private final int index;

    public PairFilterCallback(Pair pair, int index) {
        this.pair = pair;
        this.index = index;
    }

    @Override
    public final Object invoke(Object t) {
        // The argument is cast to AdsLink, so any other type throws ClassCastException.
        return PageRouter.openWithWeakContext(this.pair, this.index, (AdsLink) t);
    }
}
