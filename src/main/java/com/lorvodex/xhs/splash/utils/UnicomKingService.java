/*
 * Retrofit endpoint that sends network type, IMSI and private IP as query parameters and emits one
 * NetworkSourceInfo as a Single.
 */
package com.lorvodex.xhs.splash.utils;

import app.track.network.NetworkSourceInfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UnicomKingService {
    @GET("api/sns/v1/system_service/network_identify")
    Single<NetworkSourceInfo> netWorkIdentify(@Query("network_type") int networkType, @Query("imsi") String imsi, @Query("private_ip") String privateIp);
}
