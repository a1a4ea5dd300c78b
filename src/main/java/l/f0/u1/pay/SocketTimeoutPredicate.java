/*
 * Kotlin one-argument function telling whether a Throwable is a SocketTimeoutException. invoke
 * casts its argument and boxes the answer, and PayHelper passes INSTANCE to RetryPolicy.
 */
package l.f0.u1.pay;

import java.net.SocketTimeoutException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SocketTimeoutPredicate extends Lambda implements Function1 {
    public static final SocketTimeoutPredicate INSTANCE = new SocketTimeoutPredicate();

    public SocketTimeoutPredicate() {
        super(1);
    }

    public final boolean isSocketTimeout(Throwable th) {
        return th instanceof SocketTimeoutException;
    }

    @Override
    public Object invoke(Object o) {
        return isSocketTimeout((Throwable) o);
    }
}
