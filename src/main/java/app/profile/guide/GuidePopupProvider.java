/*
 * Creates a CommonUserService through XhsApi on every call and returns the service's profile guide
 * popup Observable; nothing here subscribes to it.
 */
package app.profile.guide;

import app.entities.ProfileNoteGuidePopupInfo;

import com.lorvodex.models.services.CommonUserService;
import com.lorvodex.net.api.XhsApi;

import io.reactivex.Observable;

public final class GuidePopupProvider {
    public final Observable<ProfileNoteGuidePopupInfo> fetchProfileGuidePopup() {
        return ((CommonUserService) XhsApi.Companion.createService(CommonUserService.class)).getUserProfileGuidePopup();
    }
}
