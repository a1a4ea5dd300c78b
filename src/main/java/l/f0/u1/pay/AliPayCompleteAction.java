package l.f0.u1.pay;

import io.reactivex.functions.Action;

// Nothing to do when the Alipay result stream completes.
public final class AliPayCompleteAction implements Action {
    public static final AliPayCompleteAction INSTANCE = new AliPayCompleteAction();

    public AliPayCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
