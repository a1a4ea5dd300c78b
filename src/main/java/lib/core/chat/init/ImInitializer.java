/*
 * A singleton holds one supplier in a volatile field; init sets or replaces it, and each
 * getRequestParams call invokes it again, so no built parameters are kept.
 */
package lib.core.chat.init;

import app.commonparams.CommonParamsBuilder;
import kotlin.jvm.functions.Function0;

/**
 * Hands the IM module the app's common request parameters: the supplier builds fresh ones each
 * time the module asks.
 */
public final class ImInitializer {
    public static final ImInitializer INSTANCE = new ImInitializer();

    private volatile Function0<CommonParamsBuilder> paramsSupplier;

    private ImInitializer() {
    }

    public void init(Function0<CommonParamsBuilder> supplier) {
        paramsSupplier = supplier;
    }

    /** Fresh common parameters, or null before init. */
    public CommonParamsBuilder getRequestParams() {
        // Read once into a local, so a concurrent init cannot swap the supplier between the null
        // check and the call.
        Function0<CommonParamsBuilder> supplier = paramsSupplier;
        return supplier != null ? supplier.invoke() : null;
    }
}
