/*
 * Retrofit interface for the store payment endpoints: one form-encoded POST reports an in-app
 * purchase token, one POST sends OrderInfo as the JSON body to start an order, and one GET reports
 * an order's outcome through query parameters. Each call returns an RxJava Observable, so no
 * request is made until it is subscribed.
 */
package com.lorvodex.xhs.pay.lib.net;

import com.lorvodex.xhs.pay.lib.entities.NotifyIapResponse;
import com.lorvodex.xhs.pay.lib.entities.OrderPayRequest;

import pay.order.OrderInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayServices {
    @FormUrlEncoded
    @POST("/api/store/ts/notify/iap")
    Observable<NotifyIapResponse> notifyIap(@Field("order_channel") String str, @Field("token") String str2, @Field("product_id") String str3, @Field("payment_type") int i);

    @POST("/api/store/ts/order/pay")
    Observable<OrderPayRequest> orderPay(@Body OrderInfo orderInfo);

    @GET("/api/store/ts/notify/sync")
    Observable<OrderPayRequest> orderPayResult(@Query("oid") String str, @Query("status") String str2, @Query("order_channel") String str3, @Query("payment_type") int i, @Query("error_code") int i2, @Query("message") String str4, @Query("biz_data") String str5);
}
