/*
 * Supplies the session id of the current user info from AppConfig.AccountManager2 for the sid
 * parameter, looked up on every invoke rather than stored.
 */
package l.f0.u1.e0.commonparams;

import app.core.account.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionIdProvider extends Lambda<String> implements Function0<String> {
    public static final SessionIdProvider INSTANCE = new SessionIdProvider();

    public SessionIdProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return AppConfig.AccountManager2.getUserInfo().getSessionId();
    }
}
