/*
 * Holds the app's single account in static state guarded by the class lock. current() loads it
 * from the key-value store on first use; login, updateUserInfo and clearLocalAccount replace it,
 * save it and then announce it outside the lock. userSubject replays the latest account to each
 * new subscriber, while statusSubject reaches only those already subscribed. The persisted
 * validState flag can mark a stored session as rejected without dropping the account. Server calls
 * made through AccountServices feed back into the same update path.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.lorvodex.account.entities.UserInfo;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.gson.GsonHelper;

import app.core.main.storage.KeyValueStore;
import app.log.AppLogger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import lib.core.account.entities.UserInfo2;
import lib.core.model.ApiResult;

/**
 * Keeps the account of the person using the app. The account is stored in the key-value store and
 * loaded on first use; until someone logs in it is an empty guest account. Changes are announced
 * as status codes ({@link #STATUS_REGISTER}, {@link #STATUS_LOGIN}, {@link #STATUS_UPDATE},
 * {@link #STATUS_LOGOUT}) and as new user objects.
 */
public final class AccountManager {

    public static final AccountManager INSTANCE = new AccountManager();

    /** A new user has registered and is logged in. */
    public static final int STATUS_REGISTER = 0;
    /** An existing user has logged in. */
    public static final int STATUS_LOGIN = 1;
    /** The logged-in user's account data changed. */
    public static final int STATUS_UPDATE = 2;
    /** The user logged out. */
    public static final int STATUS_LOGOUT = 3;

    public static final int LOGIN_ROLE_GUEST = 0;
    public static final int LOGIN_ROLE_USER = 1;

    private static final String TAG = "AccountManager";
    private static final String STORE_NAME = "account_info";
    private static final String KEY_USER = "user_info";
    private static final String KEY_VALID = "valid_state";

    /**
     * Null until the first current() call; never null afterwards, since every path that replaces
     * it supplies an account.
     */
    private static UserInfo2 user;
    /**
     * True by default, both here and when no flag is stored, so only an explicit
     * setValidState(false) blocks login.
     */
    private static boolean validState = true;
    /**
     * Serialized because accounts may be published from any thread; as a BehaviorSubject it hands
     * its latest account to each new subscriber.
     */
    private static final Subject<UserInfo> userSubject = BehaviorSubject.<UserInfo>create().toSerialized();
    /**
     * No replay: a status emitted before someone subscribes is lost to them.
     */
    private static final Subject<Integer> statusSubject = PublishSubject.<Integer>create().toSerialized();

    private AccountManager() {
    }

    private static KeyValueStore store() {
        return KeyValueStore.getUnencrypted(STORE_NAME);
    }

    /** The current account, loaded from storage on first use. */
    private static UserInfo2 current() {
        synchronized (AccountManager.class) {
            // The first call loads the account and the valid flag together and publishes the
            // account once, so the behavior subject holds a value from then on.
            if (user == null) {
                user = load();
                validState = store().getBoolean(KEY_VALID, true);
                userSubject.onNext(user);
            }
            return user;
        }
    }

    private static UserInfo2 load() {
        String json = store().getString(KEY_USER, "");
        // An empty stored string, JSON that fails to parse, or a parse that yields null all fall
        // back to an empty guest account; parse errors are logged, never thrown.
        if (!TextUtils.isEmpty(json)) {
            try {
                UserInfo2 stored = GsonHelper.getGson().fromJson(json, UserInfo2.class);
                if (stored != null) {
                    return stored;
                }
            } catch (JsonParseException e) {
                AppLogger.logErrorException(TAG, e);
            }
        }
        return new UserInfo2();
    }

    private static void save(UserInfo2 info) {
        store().putString(KEY_USER, GsonHelper.getGson().toJson(info));
    }

    /** Loads the stored account so that later reads need no storage access. */
    public static void init() {
        current();
    }

    public static UserInfo getUserInfo() {
        return current();
    }

    public static UserInfo getAccountInfo() {
        return current();
    }

    public static UserInfo getCurrentUser() {
        return current();
    }

    public static UserInfo getUser() {
        return current();
    }

    public static String getUserId() {
        return current().getUserid();
    }

    /**
     * Logged in means an account with a user id and a session that the server has not declared
     * invalid.
     */
    public static boolean isLoggedIn() {
        UserInfo2 info = current();
        // The flag is read under the lock because login, logout and setValidState write it under
        // the same lock.
        synchronized (AccountManager.class) {
            return validState && info.hasSession();
        }
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isGuest() {
        return !isLoggedIn();
    }

    /** Whether the id is the logged-in user's own. */
    public static boolean isMe(String userId) {
        // False for a guest and for an empty or null id, even when the stored id is empty too.
        return isLoggedIn() && !TextUtils.isEmpty(userId) && userId.equals(getUserId());
    }

    public static int getLoginRole() {
        return isLoggedIn() ? LOGIN_ROLE_USER : LOGIN_ROLE_GUEST;
    }

    /**
     * Marks the session as accepted (true) or rejected by the server (false); a rejected session
     * counts as logged out until the next login.
     */
    public static void setValidState(boolean valid) {
        current();
        synchronized (AccountManager.class) {
            // Persisted, so a rejection survives a restart; login and logout reset it to true.
            validState = valid;
            store().putBoolean(KEY_VALID, valid);
        }
    }

    /** Status codes from now on. */
    public static Observable<Integer> observeStatus() {
        return statusSubject.hide();
    }

    public static Observable<Integer> loginEvents() {
        return statusSubject.hide();
    }

    public static Observable<Integer> observeLoginState() {
        return statusSubject.hide();
    }

    public static Observable<Integer> getAccountStatusObservable() {
        return statusSubject.hide();
    }

    /** The current account first, then every new one. */
    public static Observable<UserInfo> getUserInfoObservable() {
        return Observable.defer(() -> {
            // Deferred so the stored account is loaded at subscription time; the behavior subject
            // then already holds it, and the subscriber receives it first.
            current();
            return userSubject.hide();
        });
    }

    /**
     * Stores the account of a user who has just logged in (or registered) by the given login
     * type and announces it.
     */
    public static void login(UserInfo2 info, String loginType, boolean newUser) {
        synchronized (AccountManager.class) {
            current();
            info.lastLoginType = loginType == null ? "" : loginType;
            // The last-login name and avatar are taken from the new account, so a later logout can
            // keep them for quick login.
            info.lastLoginUser = new UserInfo.LastLoginUser(info.getNickname(), info.getAvatar());
            user = info;
            validState = true;
            save(info);
            store().putBoolean(KEY_VALID, true);
        }
        // Published after the lock is released, so subscribers that call back into this class
        // don't run while holding it; the account goes out before the status code.
        userSubject.onNext(info);
        statusSubject.onNext(newUser ? STATUS_REGISTER : STATUS_LOGIN);
    }

    /**
     * Takes a fresh copy of the account from the server. Session values and the last-login
     * memory the server copy lacks are kept from the stored account.
     */
    public static UserInfo2 updateUserInfo(UserInfo2 fresh, boolean notify) {
        synchronized (AccountManager.class) {
            UserInfo2 old = current();
            // The server copy may leave session values empty, and each empty one takes the stored
            // value. For example, a fresh account without a userToken keeps the current token, so
            // the session survives the refresh.
            if (TextUtils.isEmpty(fresh.sessionId)) {
                fresh.sessionId = old.sessionId;
            }
            if (TextUtils.isEmpty(fresh.userToken)) {
                fresh.userToken = old.userToken;
            }
            if (TextUtils.isEmpty(fresh.secureSession)) {
                fresh.secureSession = old.secureSession;
            }
            if (TextUtils.isEmpty(fresh.lastLoginType)) {
                fresh.lastLoginType = old.lastLoginType;
            }
            // Unlike the session values, the last-login user is always rebuilt from the fresh name
            // and avatar.
            fresh.lastLoginUser = new UserInfo.LastLoginUser(fresh.getNickname(), fresh.getAvatar());
            user = fresh;
            save(fresh);
        }
        userSubject.onNext(fresh);
        if (notify) {
            statusSubject.onNext(STATUS_UPDATE);
        }
        return fresh;
    }

    private static AccountServices services() {
        return XhsApi.getJarvisApi(AccountServices.class);
    }

    /**
     * Reads the account from the server.
     *
     * @param save      store the answer as the current account
     * @param notify    announce {@link #STATUS_UPDATE} after storing it
     * @param keepLocal on failure emit the stored account instead of the error
     */
    public static Observable<UserInfo> fetchUserInfo(final boolean save, final boolean notify, final boolean keepLocal) {
        Observable<UserInfo> remote = services().getAccountInfo().map(new Function<UserInfo2, UserInfo>() {
            @Override
            public UserInfo apply(UserInfo2 fresh) {
                // With save, the value passes through updateUserInfo, which publishes the account
                // and, with notify, STATUS_UPDATE.
                return save ? updateUserInfo(fresh, notify) : fresh;
            }
        });
        if (keepLocal) {
            return remote.onErrorReturn(new Function<Throwable, UserInfo>() {
                @Override
                public UserInfo apply(Throwable error) {
                    AppLogger.logErrorException(TAG, error);
                    // Falls back to the in-memory account; the failure is logged but not passed
                    // on.
                    return current();
                }
            });
        }
        return remote;
    }

    /**
     * fetchUserInfo with default arguments: bit 1 of mask leaves notify false and bit 2 leaves
     * keepLocal false.
     */
    public static Observable<UserInfo> fetchUserInfo(AccountManager self, boolean save, boolean notify,
                                                     boolean keepLocal, int mask, Object marker) {
        // For example, mask 6 forces both notify and keepLocal to false whatever was passed; save
        // is never overridden.
        if ((mask & 2) != 0) {
            notify = false;
        }
        if ((mask & 4) != 0) {
            keepLocal = false;
        }
        return fetchUserInfo(save, notify, keepLocal);
    }

    /** Brings the stored account up to date when someone is logged in; failures are only logged. */
    public static void refreshAccount() {
        if (!isLoggedIn()) {
            return;
        }
        // The emitted account is ignored; the work is the save and STATUS_UPDATE done inside
        // updateUserInfo.
        fetchUserInfo(true, true, false).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo info) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                AppLogger.logErrorException(TAG, error);
            }
        });
    }

    /**
     * The account state the server reports for the logged-in user, on the main thread (the link
     * page routes on from it).
     */
    public static Observable<Integer> getAccountStatus() {
        // Only delivery of the result moves to the main thread.
        return services().getAccountStatus().map(new Function<AccountServices.AccountStatus, Integer>() {
            @Override
            public Integer apply(AccountServices.AccountStatus status) {
                return status.getStatus();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Refreshes the account from the server and emits whether the user has to go through the
     * welcome page again, that is whether no valid login is left.
     */
    public static Observable<Boolean> getAccount(Context context) {
        return fetchUserInfo(true, true, false).map(new Function<UserInfo, Boolean>() {
            @Override
            public Boolean apply(UserInfo info) {
                // Evaluated after updateUserInfo has stored the server copy; a fetch error reaches
                // the subscriber, because keepLocal is false.
                return !isLoggedIn();
            }
        });
    }

    /**
     * Ends the session on the server and forgets it here. The local logout happens even when the
     * server cannot be reached; the user's name, avatar and login type stay for quick login.
     * Emits true once done.
     */
    public static Observable<Boolean> logout(Context context) {
        return services().logout()
                .onErrorReturn(new Function<Throwable, ApiResult>() {
                    @Override
                    public ApiResult apply(Throwable error) {
                        AppLogger.logErrorException(TAG, error);
                        // A failed call becomes a failed ApiResult, so the map below still clears
                        // the local account; the result's content is never read.
                        return new ApiResult(false, 0, error.getMessage());
                    }
                })
                .map(new Function<ApiResult, Boolean>() {
                    @Override
                    public Boolean apply(ApiResult result) {
                        clearLocalAccount();
                        return true;
                    }
                });
    }

    private static void clearLocalAccount() {
        // The guest account keeps only the previous last-login type, name and avatar, and
        // validState returns to true so the next login starts clean.
        UserInfo2 guest = new UserInfo2();
        synchronized (AccountManager.class) {
            UserInfo2 old = current();
            guest.lastLoginType = old.lastLoginType;
            guest.lastLoginUser = new UserInfo.LastLoginUser(old.getNickname(), old.getAvatar());
            user = guest;
            validState = true;
            save(guest);
            store().putBoolean(KEY_VALID, true);
        }
        userSubject.onNext(guest);
        statusSubject.onNext(STATUS_LOGOUT);
    }
}
