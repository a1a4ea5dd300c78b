/*
 * Router for the privacy dialog that ties together its view, the PrivacyDialogFragment controller
 * and the dialog component; all behaviour comes from BaseRouter.
 */
package app.privacy;

import com.lorvodex.xhs.privacypolicy.PrivacyPolicyView;
import app.framework.BaseRouter;
import org.jetbrains.annotations.NotNull;

public final class PrivacyPolicyRouter extends BaseRouter<PrivacyPolicyView, PrivacyDialogFragment, PrivacyPolicyRouter, PrivacyPolicyBuilder.DialogComponent> {
    public PrivacyPolicyRouter(@NotNull PrivacyPolicyView view, @NotNull PrivacyDialogFragment controller, @NotNull PrivacyPolicyBuilder.DialogComponent component) {
        super(view, controller, component);
    }
}
