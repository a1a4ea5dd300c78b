/*
 * Declares, as a Retrofit interface, the account requests AccountManager sends: reading the
 * account and its status, logging out, and looking up a third-party profile by auth code. Each
 * answer is an RxJava Observable.
 */
package app.account;

import java.util.Map;

import app.account.entities.UserProfile;
import io.reactivex.Observable;
import lib.core.account.entities.UserInfo2;
import lib.core.model.ApiResult;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The account calls of the API host that AccountManager makes. The tree names no account
 * endpoint; these paths are the ones this client uses.
 */
public interface AccountServices {

    /** The signed-in user's account as the server has it now. */
    @GET("api/sns/v1/account/info")
    Observable<UserInfo2> getAccountInfo();

    /** The state of the signed-in account. */
    @GET("api/sns/v1/account/status")
    Observable<AccountStatus> getAccountStatus();

    /** Ends the session on the server. */
    @POST("api/sns/v1/account/logout")
    Observable<ApiResult> logout();

    /** The profile of a third-party account, by the auth code its SDK gave ("code", "type"). */
    @GET("api/sns/v1/account/social/info")
    Observable<UserProfile> getSocialUserInfo(@QueryMap Map<String, Object> params);

    /**
     * The answer of {@link #getAccountStatus()}.
     */
    final class AccountStatus {
        /**
         * Filled from the response body; AccountManager.getAccountStatus maps it out through
         * getStatus unchanged and delivers it on the main thread.
         */
        public int status;

        public int getStatus() {
            return status;
        }
    }
}
