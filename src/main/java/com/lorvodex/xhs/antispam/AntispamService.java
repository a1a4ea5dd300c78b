package com.lorvodex.xhs.antispam;

import java.util.HashMap;

import lib.app.common.captcha.CaptchaResult;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 验证码的service
 */
public interface AntispamService {
    //图形验证码验证
    @FormUrlEncoded
    @POST("api/sns/v1/system_service/slide_captcha_check")
    Observable<CaptchaResult> verify(
            @FieldMap HashMap<String, String> param
    );
}
