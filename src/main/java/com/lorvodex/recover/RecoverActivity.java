package com.lorvodex.recover;

import android.app.Activity;

/**
 * The account recovery page of the account module, which this build does not have. The type
 * stays so that pages which must not be interrupted (e.g. by the copy-link dialog) can recognise
 * it.
 */
public class RecoverActivity extends Activity {
}
