package com.lorvodex.xhs.splash.utils;

import app.track.network.NetworkSourceInfo;

import o.a.z_2;

import z.a0.GET;
import z.a0.Query;

public interface UnicomKingService {
    @GET("api/sns/v1/system_service/network_identify")
    z_2<NetworkSourceInfo> netWorkIdentify(@Query("network_type") int networkType, @Query("imsi") String imsi, @Query("private_ip") String privateIp);
}
