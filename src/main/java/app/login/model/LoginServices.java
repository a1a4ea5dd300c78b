package app.login.model;

import app.account.model.TokenResult;
import io.reactivex.Observable;
import lib.core.account.entities.UserInfo2;
import lib.core.model.ApiResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The verification-code calls of the API host that LoginModel makes, and the one-tap login of
 * QuickLoginAuthHelper. The tree names no such
 * endpoint; these paths sit beside the phone-bind call of UserServices.
 */
public interface LoginServices {

    /**
     * Sends an SMS code to the number; type names what the code is for ("phonebind",
     * "identity_bind").
     */
    @GET("api/sns/v1/user/phone/send_code")
    Observable<ApiResult> sendVerifyCode(@Query("zone") String zone, @Query("phone") String phone, @Query("type") String type);

    /**
     * Checks the code the number received; a right code gives the token for the bind request.
     */
    @GET("api/sns/v1/user/phone/check_code")
    Observable<TokenResult> checkVerifyCode(@Query("zone") String zone, @Query("phone") String phone, @Query("code") String code);

    /**
     * Logs in with the operator's token of the SIM's number; the answer is the account (userExist
     * false for a number that had none).
     */
    @FormUrlEncoded
    @POST("api/sns/v1/user/login/quick")
    Observable<UserInfo2> quickLogin(@Field("token") String token, @Field("type") String type, @Field("gw_auth") String gwAuth);
}
