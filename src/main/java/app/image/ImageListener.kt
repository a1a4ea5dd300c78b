/*
 * Builds a Fresco controller listener from a block. listen creates an ImageListenerBuilder, runs
 * the block on it and returns it, so a doOnFinally call inside the block sets the reaction to the
 * final image.
 */
package app.image

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * Image controller listener whose callbacks are given as blocks.
 */
class ImageListenerBuilder : BaseControllerListener<ImageInfo>() {

    /**
     * Holds one block only: a later doOnFinally replaces it, and with none set onFinalImageSet
     * does nothing.
     */
    private var onFinalImage: ((String?, ImageInfo?, Animatable?) -> Unit)? = null

    /**
     * Runs once the final image is set, with its id, size information and animation.
     */
    fun doOnFinally(block: (String?, ImageInfo?, Animatable?) -> Unit) {
        onFinalImage = block
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        onFinalImage?.invoke(id, imageInfo, animatable)
    }
}

fun listen(block: ImageListenerBuilder.() -> Unit): ControllerListener<ImageInfo> = ImageListenerBuilder().apply(block)
