package l.f0.u1.pay;

import io.reactivex.functions.Action;

// Nothing to do when the union Alipay order request completes.
public final class UnionAliPayCompleteAction implements Action {
    public static final UnionAliPayCompleteAction INSTANCE = new UnionAliPayCompleteAction();

    public UnionAliPayCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
