/*
 * Adapts MessagesManager.parseDetectJson into an RxJava Function, mapping each pushed JSON string
 * to an Optional of the parsed detect.
 */
package app.messages;

import io.reactivex.functions.Function;

public final class DetectJsonMapper
        implements Function {
    private final MessagesManager owner;

    public DetectJsonMapper(MessagesManager messagesManager) {
        this.owner = messagesManager;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        return this.owner.parseDetectJson((String) object);
    }
}
