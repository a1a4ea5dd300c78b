/*
 * Router for the profile tip that ties ProfileTipView, NoteTipPopupController and the profile tip
 * component together; it adds nothing beyond passing them to BaseRouter.
 */
package app.index.builders.content.profiletip;

import com.lorvodex.xhs.index.v2.content.profiletip.ProfileTipView;

import app.framework.BaseRouter;

public final class ProfileTipRouter extends BaseRouter<ProfileTipView, NoteTipPopupController, ProfileTipRouter, ProfileTipBuilder.ProfileTipComponent> {

    public ProfileTipRouter(ProfileTipView view, NoteTipPopupController controller, ProfileTipBuilder.ProfileTipComponent component) {
        super(view, controller, component);
    }
}
