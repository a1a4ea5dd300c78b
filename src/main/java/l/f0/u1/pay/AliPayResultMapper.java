/*
 * Wraps each raw result string from the Alipay SDK in an AliPayResult; the untyped apply casts its
 * argument to String and forwards it.
 */
package l.f0.u1.pay;

import com.lorvodex.xhs.pay.lib.entities.AliPayResult;

import io.reactivex.functions.Function;

public final class AliPayResultMapper<T, R> implements Function {
    public static final AliPayResultMapper INSTANCE = new AliPayResultMapper();

    public final AliPayResult apply(String it) {
        return new AliPayResult(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((String) o);
    }
}
