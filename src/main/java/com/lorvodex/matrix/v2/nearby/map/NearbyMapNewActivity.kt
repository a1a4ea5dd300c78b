/*
 * Shows the place's latitude and longitude as centred text and sets the result to cancelled as
 * soon as the page is created.
 */
package com.lorvodex.matrix.v2.nearby.map

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/**
 * The map of the nearby tab, opened with the place to centre on ("lat", "lon") and the user's
 * own location ("user_lat", "user_lon"). This build has no map SDK: the page shows the place's
 * coordinates and returns RESULT_CANCELED.
 */
class NearbyMapNewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0.0, so an intent without coordinates shows "0.0, 0.0".
        val lat = intent.getDoubleExtra("lat", 0.0)
        val lon = intent.getDoubleExtra("lon", 0.0)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "$lat, $lon"
        })
        // Because this is set in onCreate, a caller waiting for a result gets RESULT_CANCELED
        // whenever the page closes.
        setResult(RESULT_CANCELED)
    }
}
