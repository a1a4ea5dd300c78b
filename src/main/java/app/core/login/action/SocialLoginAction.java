/*
 * Wraps the chosen third-party platform into an action object. The payload handed to PayloadHolder
 * is always empty, so socialType is the only data.
 */
package app.core.login.action;

import app.core.social.platform.SocialType;
import app.lifecycle.PayloadHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Login through a third-party account.
 */
public final class SocialLoginAction extends PayloadHolder<Object> {
    public final SocialType socialType;

    public SocialLoginAction(SocialType socialType) {
        super("");
        // Rejects a null platform at construction rather than at first use.
        Intrinsics.checkParameterIsNotNull(socialType, "socialType");
        this.socialType = socialType;
    }

    public final SocialType getSocialType() {
        return socialType;
    }
}
