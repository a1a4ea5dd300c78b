package cn.jpush.android.service;

import android.app.Activity;

/**
 * Stand-in for the JPush SDK (not served by any registry): the SDK's transparent activity that
 * push wake-ups start; the app's subclass finishes it at once.
 */
public class DActivity extends Activity {
}
