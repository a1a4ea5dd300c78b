/*
 * A thin static facade over AccountManager. @JvmStatic lets Java call both methods on the class
 * itself instead of through INSTANCE.
 */
package com.lorvodex.account.state

import app.account.AccountManager
import io.reactivex.Observable

/**
 * The sign-in state as the home screen reads it.
 */
object Login {

    @JvmStatic
    fun isLogin(): Boolean = AccountManager.isLogin()

    /**
     * The account status codes from now on: AccountManager.STATUS_REGISTER (0) and STATUS_LOGIN (1)
     * after a sign-in, STATUS_UPDATE (2) after a profile change, STATUS_LOGOUT (3) after a sign-out.
     */
    @JvmStatic
    fun accountStatus(): Observable<Int> = AccountManager.observeStatus()
}
