/*
 * Carries the code typed so far; PhoneBindPresenter enables its next step once the code has at
 * least six characters.
 */
package app.bind.action;

import app.lifecycle.PayloadHolder;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeInputAction extends PayloadHolder<Object> {

    public final String code;

    public VerifyCodeInputAction(String code) {
        super("");
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

}
