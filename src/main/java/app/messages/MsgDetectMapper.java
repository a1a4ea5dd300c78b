/*
 * Unwraps the Optional produced by parseDetectJson. It runs after SuccessPredicate in the
 * pipeline, so get() only ever sees present values.
 */
package app.messages;

import com.lorvodex.xhs.model.entities.MsgDetect;

import io.reactivex.functions.Function;

public final class MsgDetectMapper
        implements Function {
    public static final MsgDetectMapper INSTANCE = new MsgDetectMapper();

    private MsgDetectMapper() {
    }

    @Override
    public final Object apply(Object object) {
        return (MsgDetect) ((com.google.common.base.Optional) object).get();
    }
}
