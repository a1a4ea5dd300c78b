/*
 * Observable source bound to one URL: every subscription runs ImageLoader.fetchBitmap, so each
 * subscriber starts its own cache lookup or download.
 */
package app.image.util;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BitmapSubscriber implements ObservableOnSubscribe{
    private final String url;

    public BitmapSubscriber(String str) {
        this.url = str;
    }

    public final void subscribe(ObservableEmitter observableEmitter) throws Exception {
        ImageLoader.fetchBitmap(this.url, observableEmitter);
    }
}
