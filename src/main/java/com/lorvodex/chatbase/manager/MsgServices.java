/*
 * A Retrofit interface whose calls return RxJava Observables. loadClubs pages the club list with a
 * start offset and a num count as query parameters. inAppPushExpose posts the three fields as a
 * form-encoded body.
 */
package com.lorvodex.chatbase.manager;

import com.lorvodex.chatbase.bean.ClubBean;

import java.util.List;

import io.reactivex.Observable;
import lib.core.model.ApiResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The message module's own calls: the clubs the user belongs to and the report that an in-app
 * push was shown.
 */
public interface MsgServices {

    @GET("api/im/club/list")
    Observable<List<ClubBean>> loadClubs(@Query("start") int start, @Query("num") int num);

    @FormUrlEncoded
    @POST("api/im/inapp_push/expose")
    Observable<ApiResult> inAppPushExpose(@Field("buz_tag") String buzTag, @Field("msg_id") String msgId,
                                         @Field("buz_category") int buzCategory);
}
