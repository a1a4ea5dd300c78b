/*
 * Last step of deliverResult. It receives the list with filled-in sizes on the main thread and
 * hands it, along with the stored CallResult, to the caller's callback. Both values are fixed at
 * construction.
 */
package album.collect;

import com.lorvodex.xhs.v2.album.entities.ImageBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class AlbumResultConsumer<T> implements Consumer<ArrayList<ImageBean>> {
    public final AlbumNavigator.AlbumResultCallback callback;
    public final CallResult result;

    @Override
    public final void accept(ArrayList<ImageBean> images) {
        this.callback.onResult(this.result, images);
    }

    public AlbumResultConsumer(AlbumNavigator.AlbumResultCallback callback, CallResult result) {
        this.callback = callback;
        this.result = result;
    }
}
