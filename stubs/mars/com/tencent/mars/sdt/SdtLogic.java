package com.tencent.mars.sdt;

/** Stand-in of Mars' signal detection (SdtLogic): it keeps the callback; no detection runs here. */
public final class SdtLogic {

    private static volatile ICallBack callBack;

    private SdtLogic() {
    }

    public interface ICallBack {
        void reportSignalDetectResults(String resultsJson);
    }

    public static void setCallBack(ICallBack newCallBack) {
        callBack = newCallBack;
    }

    public static ICallBack getCallBack() {
        return callBack;
    }
}
