package app.chat.engagement;

import com.lorvodex.xhs.ui.message.inner.MsgActivity;

import io.reactivex.functions.Consumer;

/**
 * Passes a stream error to MsgActivity.ignoreThrowable; a single shared INSTANCE is used because
 * the consumer holds no state.
 */
public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        MsgActivity.ignoreThrowable((Throwable) obj);
    }
}
