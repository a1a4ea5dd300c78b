/*
 * Wraps the downloaded bitmap in a drawable built on the application's resources, then posts the
 * callback to the main looper, whatever thread the loader reports on.
 */
package com.lorvodex.xhs.campaign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.image.util.ImageLoader
import app.imageload.ImageLoadCallback

/**
 * Downloads a campaign image and hands it over as a drawable on the main thread. A blank URL or a
 * failed download calls nothing.
 */
object CampaignDrawableLoader {

    @JvmStatic
    fun loadImage(context: Context, url: String?, onLoaded: (Drawable) -> Unit) {
        if (url.isNullOrBlank()) return
        // Application resources, so the drawable keeps no reference to the passed context.
        val resources = context.applicationContext.resources
        val main = Handler(Looper.getMainLooper())
        ImageLoader.load(url, object : ImageLoadCallback {
            override fun onSuccess(bitmap: Bitmap) {
                val drawable = BitmapDrawable(resources, bitmap)
                // Always posted, even when the loader already reports on the main thread, so
                // onLoaded runs in a later main-loop message.
                main.post { onLoaded(drawable) }
            }

            override fun onFail() {}
        }, null, 4, null)
    }
}
