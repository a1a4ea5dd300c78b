/*
 * Refreshes the Sentry user from the current account each time the login-state stream, which
 * initSentry subscribes it to, emits 0, 1 or 2; null and every other value are ignored.
 */
package com.lorvodex.xhs.app;

import io.reactivex.functions.Consumer;
import io.sentry.core.Sentry;
import io.sentry.core.protocol.User;

import app.core.account.AppConfig;
import lib.core.account.entities.UserInfo2;

public final class BaseApplication$initSentry$1<T> implements Consumer<Integer> {
    public static final BaseApplication$initSentry$1 INSTANCE = new BaseApplication$initSentry$1<>();

    @Override
    public final void accept(Integer loginState) {
        // Only 0, 1 and 2 get through these tests; 3, for example, returns early and leaves the
        // Sentry user as it was.
        if ((loginState == null || loginState.intValue() != 2) && (loginState == null || loginState.intValue() != 1)) {
            if (loginState == null) {
                return;
            }
            if (loginState.intValue() != 0) {
                return;
            }
        }
        User user = new User();
        user.setId(((UserInfo2) AppConfig.accountManager.getUserInfo()).getUserid());
        user.setUsername(((UserInfo2) AppConfig.accountManager.getUserInfo()).getNickname());
        user.setEmail(((UserInfo2) AppConfig.accountManager.getUserInfo()).getRedId());
        Sentry.setUser(user);
    }
}
