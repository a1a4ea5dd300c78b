package app.login.model;

import app.account.model.TokenResult;
import io.reactivex.Observable;
import lib.core.model.ApiResult;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The verification-code calls of the API host that LoginModel makes. The tree names no such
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
}
