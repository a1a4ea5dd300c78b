/*
 * Singleton predicate passing push messages whose payload is not blank, so an empty or
 * whitespace-only payload such as " " never reaches the club JSON parser.
 */
package app.index;

import core.longlink.push.PushMessage;
import io.reactivex.functions.Predicate;
import kotlin.text.StringsKt;

public final class NonBlankPushFilter implements Predicate<PushMessage> {

    @Override
    public final boolean test(PushMessage it) {
        return !StringsKt.isBlank(it.getPayload());
    }

    public NonBlankPushFilter() {
    }

    static {
        INSTANCE = new NonBlankPushFilter();
    }

    public static final NonBlankPushFilter INSTANCE;
}
