/*
 * Makes SoLoader2.loadLibrary return without doing anything under Robolectric, so every native
 * library the start asks this loader for counts as loaded while no file is read.
 */
package com.lorvodex.xhs;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import soloader.SoLoader2;

/**
 * The app's native-library loader for the start under Robolectric: no library the start-up SDKs
 * ask for (fingerprint, shield) can load on this host, and their Java parts run without one, so
 * loading succeeds without a file. Used with {@code instrumentedPackages = "soloader"}, beside
 * ShadowMMKV.
 */
@Implements(SoLoader2.class)
public class ShadowSoLoader2 {

    @Implementation
    protected static void loadLibrary(Context context, String name) {
    }
}
