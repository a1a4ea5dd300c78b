/*
 * Receives a login's steps in order: onAuthStart first, then at most one of onAuthFailed or
 * onAuthSuccess once the outcome is known. SocialLoginHelper calls onAuthStart even for a login it
 * then rejects at once.
 */
package app.social.callback;

import app.core.social.platform.SocialType;
import app.social.callback.model.BindingAccount;

/**
 * The steps of a third-party login started by SocialLoginHelper.
 */
public interface SocialLoginListener {

    void onAuthStart(SocialType socialType);

    /** The login failed or was cancelled; error is the SDK's message, if any. */
    void onAuthFailed(SocialType socialType, String error);

    /** The user allowed the login; binding is the value the login was started with. */
    void onAuthSuccess(SocialType socialType, BindingAccount bindingAccount, String binding);
}
