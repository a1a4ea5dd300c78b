/*
 * Runnable that makes the given image view fully opaque when run.
 */
package app.index.builders.overlay

import com.lorvodex.widgets.XYImageView

class ContentOverlayFadeIn(val view: XYImageView): Runnable {

    override fun run() {
        view.alpha = 1F
    }
}
