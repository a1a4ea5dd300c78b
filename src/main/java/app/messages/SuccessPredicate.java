/*
 * RxJava predicate that passes only present Optionals, so detects that were empty or failed to
 * parse stop before MsgDetectMapper calls get().
 */
package app.messages;

import io.reactivex.functions.Predicate;

public final class SuccessPredicate
        implements Predicate {
    public static final SuccessPredicate INSTANCE = new SuccessPredicate();

    private SuccessPredicate() {
    }

    @Override
    public final boolean test(Object object) {
        return ((com.google.common.base.Optional) object).isPresent();
    }
}
