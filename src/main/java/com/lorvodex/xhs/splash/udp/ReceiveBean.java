/*
 * Mutable reply holder with an integer result code, an untyped payload and an error message,
 * exposed through getters and setters; toString prints all three.
 */
package com.lorvodex.xhs.splash.udp;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiveBean {
    public Object data;
    public String errorMsg = "";
    /**
     * Result is -1 until set; errorMsg starts empty, not null, and setErrorMsg rejects null.
     */
    public int result = -1;

    public final Object getData() {
        return this.data;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final int getResult() {
        return this.result;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final void setErrorMsg(String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "<set-?>");
        this.errorMsg = errorMsg;
    }

    public final void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ReceiveBean(result=" + this.result + ", data=" + this.data + ", errorMsg='" + this.errorMsg + "')";
    }
}
