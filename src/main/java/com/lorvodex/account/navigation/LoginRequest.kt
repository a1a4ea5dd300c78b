package com.lorvodex.account.navigation

import android.app.Activity

/**
 * A request to sign in, started from [activity]; [requestCode] is the code the login page
 * answers with.
 */
class LoginRequest(val activity: Activity, val requestCode: Int)
