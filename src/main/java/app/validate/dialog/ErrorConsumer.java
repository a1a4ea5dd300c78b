/*
 * Shared RxJava Consumer that hands each error to ValidateActivity.ignoreError; because it is raw,
 * it casts, so a non-Throwable item throws ClassCastException.
 */
package app.validate.dialog;

import com.lorvodex.xhs.activity.ValidateActivity;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {}

    @Override
    public final void accept(Object o) throws Exception {
        ValidateActivity.ignoreError((Throwable) o);
    }
}
