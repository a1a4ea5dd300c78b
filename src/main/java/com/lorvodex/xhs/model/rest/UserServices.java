/*
 * Declares Retrofit calls for user-level data: recent mentions, friend recommendations and
 * following them all, the block list, privacy and push-notification settings, followings, token
 * upload, phone binding and recommendation status. Calls pass their arguments as query or form
 * fields and return cold Observables. List calls page by a page number or by a start cursor,
 * depending on the endpoint.
 */
package com.lorvodex.xhs.model.rest;

import com.lorvodex.entities.BaseUserBean;
import com.lorvodex.xhs.v2.blacklist.BlackListUser;
import com.lorvodex.xhs.v2.notifysettings.entity.NotifyGroup;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import app.bind.model.BindPhoneResponse;
import app.note.share.PrivacySettings;
import lib.core.model.ApiResult;
import lib.core.model.RecentAtBean;
import lib.core.model.RecommendUserStatus;
import lib.core.net.annotation.Signed;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserServices {

    /**
     * The startDate argument is sent under the query name start.
     */
    @GET("api/sns/v1/user/at/recent")
    Observable<List<RecentAtBean>> getRecentAt(@Query("oid") String oid, @Query("start") String startDate);

    /**
     * Results arrive as List<Object>, so the converter picks each element's shape.
     */
    @GET("api/sns/v1/recommend/user/contacts")
    Observable<List<Object>> getPhoneFriends(@Query("page") int page, @Query("keyword") String keyword);


    @GET("api/sns/v2/recommend/user/weibo")
    Observable<List<Object>> getWeiboFriends(@Query("keyword") String keyword, @Query("page") int page);

    @Signed
    @GET("api/sns/v1/recommend/user/weibo/sync")
    Observable<ApiResult> syncWeibo();

    /**
     * The from argument is sent under the query name type.
     */
    @Signed
    @GET("api/sns/v1/recommend/user/follow_all")
    Observable<ApiResult> followAll(@Query("type") String from);

    /**
     * The page size is a String here and is sent as given.
     */
    @GET("api/sns/v1/user/block/list")
    Observable<List<BlackListUser>> getBlackUserList(@Query("start") String pageId, @Query("num") String pageNum);

    /**
     * 获取用户个人设置
     */
    @GET("api/sns/v2/user/privacy")
    Observable<PrivacySettings> getPrivacy();

    /**
     * @param followings_can_comment:                 仅关注用户可回复笔记
     * @param followings_can_view_at_info:            仅接收关注用户的@信息
     * @param disabled_search_from_phone:             禁止其他用户通过电话号码找到我
     * @param disabled_search_from_sina:              禁止其他用户通过微博信息找到我
     * @param disabled_update_notes:                  从本地 feed 中移除笔记
     */
    @PUT("api/sns/v2/user/privacy")
    @FormUrlEncoded
    Observable<PrivacySettings> setPrivacy(@Field("only_followings_can_comment") int followings_can_comment,
                                           @Field("only_receive_followings_at_info") int followings_can_view_at_info,
                                           @Field("disabled_search_from_phone") int disabled_search_from_phone,
                                           @Field("disable_search_from_weibo") int disabled_search_from_sina,
                                           @Field("remove_notes_from_localfeed") int disabled_update_notes);

    /**
     * The userid fills the URL path, so null throws, while start and mode are queries dropped when
     * null.
     */
    @GET("api/sns/v1/user/{userid}/followings")
    Observable<List<BaseUserBean>> getFollows(@Path("userid") String userid, @Query("start") String start, @Query("mode") String mode);

    @Signed
    @FormUrlEncoded
    @POST("api/sns/v1/system_service/upload_weibo_token")
    Observable<ApiResult> uploadWeiboToken(@Field("data") String data);

    /**
     * Each map entry becomes one form field; unlike the Object maps in the other service
     * interfaces, values here must already be strings.
     */
    @FormUrlEncoded
    @POST("api/sns/v1/user/phone/bind")
    Observable<BindPhoneResponse> bindPhone(@FieldMap Map<String, String> options);

    @GET("api/sns/v1/system_service/push/switch")
    Observable<List<NotifyGroup>> fetchNotifySetting();

    /**
     * switch_id picks the switch to change, and status, an int, is always sent.
     */
    @FormUrlEncoded
    @PUT("api/sns/v1/system_service/push/switch")
    Observable<ApiResult> updateNotifySetting(@Field("switch_id") String id,
                                              @Field("status") int status);

    @GET("api/sns/v1/recommend/user/status")
    Observable<RecommendUserStatus> getRecomUserStatus();

}
