/*
 * RxJava Consumer that holds one ValidateActivity and passes each emitted item, cast to
 * BaseImageBean, to that activity's loadCaptcha. Any other item type throws ClassCastException at
 * the cast.
 */
package app.validate.dialog;

import com.lorvodex.entities.BaseImageBean;
import com.lorvodex.xhs.activity.ValidateActivity;

import io.reactivex.functions.Consumer;

public final class ImageResultConsumer implements Consumer {

    private final ValidateActivity activity;

    public ImageResultConsumer(ValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) throws Exception {
        activity.loadCaptcha((BaseImageBean) t);
    }

}
