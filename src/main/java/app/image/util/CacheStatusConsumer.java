/*
 * RxJava consumer that passes each emitted Boolean, together with the Context given at
 * construction, to HomeUtils.openWelcomeOnBoot.
 */
package app.image.util;

import android.content.Context;

import io.reactivex.functions.Consumer;

public final class CacheStatusConsumer implements Consumer{

    private final Context context;

    public CacheStatusConsumer(Context str) {
        this.context = str;
    }

    public final void accept(Object referenced) throws Exception {
        HomeUtils.openWelcomeOnBoot(this.context, (Boolean) referenced);
    }
}
