/*
 * Adds to the base setup for every subclass: it calls DeviceUtils2.setStatusBarDark and turns off
 * swipe-back.
 */
package com.lorvodex.xhs.activity.base;

import android.os.Bundle;

import app.util.DeviceUtils2;

public class BaseFragmentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils2.setStatusBarDark(this, true);
        disableSwipeBack();
    }

}
