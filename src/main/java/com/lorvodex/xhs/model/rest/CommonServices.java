/*
 * Groups Retrofit calls for system services: location upload, captcha link, setting events, tab
 * bar icon config, installed-package upload and content reports. Most paths resolve against the
 * client's base URL. The two tab bar calls use absolute URLs that replace the base URL and return
 * a Single, which emits one config or an error.
 */
package com.lorvodex.xhs.model.rest;

import com.lorvodex.entities.BaseImageBean;
import com.lorvodex.xhs.index.tabbar.TabBarConfig;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.note.reward.RewardInfo;
import app.report.tag.UploadInfo;
import lib.core.model.ApiResult;
import lib.core.net.annotation.Signed;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonServices {

    /**
     * Both float coordinates are always sent; the map adds extra form fields, and a null map, key
     * or value makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("api/sns/v1/system_service/uploadlocation")
    Observable<UploadInfo> uploadLocation(@Field("latitude") float latitude,
                                          @Field("longitude") float longitude,
                                          @FieldMap Map<String, Object> map);

    @GET("api/sns/v1/system_service/captcha_link")
    Observable<BaseImageBean> getCaptchaLink();

    @GET("api/sns/v1/system_service/setting_event")
    Observable<RewardInfo> getSettingEventsInfo();

    // request for tabbar config
    @GET("https://pages.notes.example/data/native/andr_tabbar_icon")
    Single<TabBarConfig> getTabbarIconConfig();

    // request for tabbar config debug
    @GET("https://pages.notes.example/data/native/andr_tabbar_icon_test")
    Single<TabBarConfig> getTabbarIconConfigDebug();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL carries.
     */
    @Signed
    @FormUrlEncoded
    @POST("/api/sns/v1/system_service/umi_sonoda")
    Observable<ApiResult> uploadInstalledPackageInfo(@Field("data") String data);

    @Signed
    @FormUrlEncoded
    @POST("api/sns/v1/system_service/report")
    Observable<ApiResult> report(@Field("target_id") String target_id,
                                 @Field("target_type") String target_type,
                                 @Field("reason_type") String reason_type,
                                 @Field("reason_desc") String reason_desc,
                                 @Field("images") String images,

                                 @Field("target_content") String target_content,
                                 @Field("source") String source);
}
