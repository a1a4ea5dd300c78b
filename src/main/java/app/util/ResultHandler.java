/*
 * RxJava Consumer that passes each emitted LoadResult, together with the flag fixed at
 * construction, to ImageLoader.handleResult.
 */
package app.util;

import io.reactivex.functions.Consumer;

public final class ResultHandler implements Consumer {
    private final ImageLoader target;

    @Override
    public final void accept(Object result) throws Exception {
        target.handleResult(flag, (ImageLoader.LoadResult) result);
    }

    public ResultHandler(ImageLoader target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    private final boolean flag;
}
