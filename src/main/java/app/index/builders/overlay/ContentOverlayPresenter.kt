/*
 * Shows remote images over the bottom navigation: a bottom bar and a bottom arrow, each loaded
 * through Fresco into its own XYImageView. Both loaders go through loadImage, which fades the
 * image in and, once Fresco finishes, sizes and places it via computeLayout and applyLayout.
 * fadeOut fades the whole overlay and then hides both images.
 */
package app.index.builders.overlay

import android.net.Uri
import android.widget.RelativeLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhs.R
import com.lorvodex.xhs.index.v2.overlay.ContentOverlayView
import app.arch.BasePresenter
import app.image.listen
import app.util.ScreenUtils
import app.ui.setGone
import app.ui.setVisible
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class ContentOverlayPresenter(view: ContentOverlayView) : BasePresenter<ContentOverlayView>(view) {

    data class RelayoutConfig(val width: Int, val height: Int, val leftMargin: Int, val bottomMargin: Int)

    fun computeLayout(imageInfo: ImageInfo, widthPercent: Float, position: Int, bottomMargin: Float): RelayoutConfig {
        val ratio = imageInfo.height.toFloat() / imageInfo.width

        val width: Float = if (widthPercent == 0F) {
            imageInfo.width.toFloat()
        } else {
            ScreenUtils.getScreenWidth() * widthPercent
        }

        // centers the image on the tab at the given position, unless it spans the full width
        val dynamicOffset: Float = if (widthPercent == 1F) {
            0F
        } else {
            (ScreenUtils.getScreenWidth() / 10 * (position * 2 + 1)).toFloat() - width / 2
        }

        /**
         * Example: screen 1080, widthPercent 0.5, position 2, image 200x100 gives width 540, left
         * margin 108*5-270=270, height 0.5*540=270; the bottom margin is the navigation bar height
         * plus bottomMargin dp.
         */
        return RelayoutConfig(
                width.toInt(),
                (ratio * width).toInt(),
                dynamicOffset.toInt(),
                view.resources.getDimensionPixelSize(R.dimen.comp_navigation_bar_height_v2) + ScreenUtils.dpToPx(bottomMargin)
        )
    }

    fun applyLayout(view: XYImageView, layoutConfig: RelayoutConfig) {
        with(view) {
            // The cast needs the image's parent to be a RelativeLayout; top and right margins are
            // kept, only left and bottom change.
            val layoutParams = layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = layoutConfig.width
            layoutParams.height = layoutConfig.height
            layoutParams.setMargins(layoutConfig.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutConfig.bottomMargin)
            this.layoutParams = layoutParams
        }
    }

    fun loadImage(view: XYImageView, url: String, bottomMargin: Float, widthPercent: Float, position: Int) {
        // Cancelling stops a running fadeOut before its end action, so the images are not hidden
        // right after being shown.
        this.view.animate().cancel()
        this.view.alpha = 1F
        view.setVisible()
        val controller = Fresco.newDraweeControllerBuilder().apply {
            oldController = view.controller
            this.controllerListener = listen {
                doOnFinally { _, imageInfo, _ ->
                    imageInfo?.let {
                        // Layout waits for the loaded image's size; if imageInfo is null the view
                        // keeps its previous size and margins.
                        applyLayout(view, computeLayout(it, widthPercent, position, bottomMargin))
                    }
                }
            }
        }.setUri(Uri.parse(url)).build()
        view.controller = controller

        // Starts transparent and fades in over 350 ms.
        view.alpha = 0F
        view.animate()
                .alpha(1F)
                .setDuration(350)
                .withEndAction(ContentOverlayFadeIn(view))
                .withLayer()
                .start()
    }

    fun loadBottomBarImage(url: String, bottomMargin: Float, widthPercent: Float, position: Int) {
        loadImage(view.findViewById<XYImageView>(R.id.bottomBar)!!, url, bottomMargin, widthPercent, position)
    }

    fun loadBottomArrowImage(url: String, position: Int) {
        // widthPercent 0 keeps the arrow at its natural image width, and -5 dp sets its bottom
        // margin 5 dp less than the navigation bar height.
        loadImage(view.findViewById<XYImageView>(R.id.bottomArrow)!!, url, -5F, 0F, position)
    }

    fun fadeOut() {
        view.animate()
                .alpha(0F)
                .setDuration(350)
                .withEndAction {
                    // Runs only if the fade completes; the overlay then stays at alpha 0 until the
                    // next loadImage.
                    view.findViewById<XYImageView>(R.id.bottomBar).setGone()
                    view.findViewById<XYImageView>(R.id.bottomArrow).setGone()
                }
                .withLayer()
                .start()
    }

    fun bottomBarClicks(): Observable<Unit> = view.findViewById<XYImageView>(R.id.bottomBar)!!.clicks()
}
