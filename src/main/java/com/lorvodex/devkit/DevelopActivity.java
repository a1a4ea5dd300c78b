package com.lorvodex.devkit;

import android.app.Activity;

/**
 * The in-app developer settings page of the devkit module (not in this tree). The
 * xhsdiscover://system_settings page opens it by class; the shake handler checks for it so that a
 * shake on it does not open the developer menu again. Declared in the manifest.
 */
public class DevelopActivity extends Activity {
}
