package com.lorvodex.xhs.model.rest;

import com.lorvodex.entities.MessageSummary;

import java.util.List;

import io.reactivex.Observable;

import app.report.tag.FeedItemBean;
import app.report.tag.NotificationBean;
import app.report.tag.NotifyItem;
import lib.core.app.notification.page.list.item.NotificationItemBean;
import lib.core.model.ApiResult;
import lib.core.net.annotation.Signed;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MessageServices {


    /**
     * num and msg_version are primitives and always sent; a null start is omitted.
     */
    @GET("api/sns/v1/message/you/connections")
    Observable<List<NotificationBean>> queryFollowMsg(@Query("start") String start, @Query("num") int num, @Query("msg_version") int msgVersion);


    @GET("api/sns/v1/message/you/likes")
    Observable<List<NotificationBean>> queryLikeCollectMsg(@Query("start") String start, @Query("num") int num);

    @GET("api/sns/v2/message/you/likes")
    Observable<List<NotifyItem>> queryLikeCollectMsgV2(@Query("start") String start, @Query("num") int num
            ,@Query("msg_version") int msgVersion);

    @GET("api/sns/v1/message/you/mentions")
    Observable<List<NotificationBean>> queryMentionMsg(@Query("start") String start, @Query("num") int num);

    @GET("api/sns/v2/message/you/mentions")
    Observable<List<NotifyItem>> queryMentionMsgV2(@Query("start") String start, @Query("num") int num
            ,@Query("msg_version") int msgVersion);

    @GET("api/sns/v1/message/sysmessage/push")
    Observable<List<FeedItemBean>> queryNotificationPush(@Query("start") String start, @Query("num") int num);

    /**
     * This hits the same endpoint as queryNotificationPush but parses into another item type, so
     * both types must fit one response shape.
     */
    @GET("api/sns/v1/message/sysmessage/push")
    Observable<List<NotificationItemBean>> queryNotificationPushV2(@Query("start") String start
            ,@Query("num") int num);

    @GET("api/sns/v1/message/sysmessage/sys")
    Observable<List<FeedItemBean>> queryNotificationSys(@Query("start") String start, @Query("num") int num);

    /**
     * Same pairing as the push pair: one sys endpoint, two item types.
     */
    @GET("api/sns/v1/message/sysmessage/sys")
    Observable<List<NotificationItemBean>> queryNotificationSysV2(@Query("start") String start
            ,@Query("num") int num);

    /**
     * Wrapping in Response exposes status and headers, and with the RxJava 2 adapter a non-2xx
     * reply is emitted instead of raised as an error.
     */
    @Signed
    @FormUrlEncoded
    @PUT("api/sns/v5/message")
    Observable<Response<ApiResult>> readCommunityMessage(@Field("type") String type);

    @GET("api/sns/v6/message/detect")
    Observable<MessageSummary> detectCommunityMessage();

}
