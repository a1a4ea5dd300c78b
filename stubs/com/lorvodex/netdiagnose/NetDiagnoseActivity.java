package com.lorvodex.netdiagnose;

import android.app.Activity;

/**
 * Stand-in for the network diagnosis screen of the separate net-diagnose module, which the source
 * tree does not hold and no registry serves. The about page starts it with the user's id under
 * "USER_ID_INTENT_KEY"; this stand-in only gives that intent its target class.
 */
public class NetDiagnoseActivity extends Activity {
}
