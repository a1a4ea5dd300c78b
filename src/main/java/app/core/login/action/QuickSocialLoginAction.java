/*
 * Wraps the third-party platform that a returning user last logged in with into an action object.
 * The PayloadHolder payload is always an empty string, so the platform travels only in socialType.
 */
package app.core.login.action;

import app.core.social.platform.SocialType;
import app.lifecycle.PayloadHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * A returning user logs in again through the third-party account used last time.
 */
public final class QuickSocialLoginAction extends PayloadHolder<Object> {
    public final SocialType socialType;

    public QuickSocialLoginAction(SocialType socialType) {
        super("");
        // A null socialType is rejected here, so getSocialType never returns null.
        Intrinsics.checkParameterIsNotNull(socialType, "socialType");
        this.socialType = socialType;
    }

    public final SocialType getSocialType() {
        return socialType;
    }
}
