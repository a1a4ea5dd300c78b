package com.lorvodex.models.services;

import app.entities.ProfileNoteGuidePopupInfo;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * User calls shared by the profile pages.
 */
public interface CommonUserService {

    /**
     * The guide the profile tab shows over the post button for the signed-in user.
     */
    @GET("api/sns/v1/user/profile/guide_popup")
    Observable<ProfileNoteGuidePopupInfo> getUserProfileGuidePopup();
}
