package l.f0.u1.pay;

import io.reactivex.functions.Action;

// Nothing to do when the WeChat order request completes.
public final class WxPayCompleteAction implements Action {
    public static final WxPayCompleteAction INSTANCE = new WxPayCompleteAction();

    public WxPayCompleteAction() {
    }

    @Override
    public final void run() {
    }
}
