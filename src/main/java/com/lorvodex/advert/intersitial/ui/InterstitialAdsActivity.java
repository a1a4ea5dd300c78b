package com.lorvodex.advert.intersitial.ui;

import android.app.Activity;

/**
 * The full-screen ad page of the ads module, which this build does not have. The type stays so
 * that pages which must not be interrupted (e.g. by the copy-link dialog) can recognise it.
 */
public class InterstitialAdsActivity extends Activity {
}
