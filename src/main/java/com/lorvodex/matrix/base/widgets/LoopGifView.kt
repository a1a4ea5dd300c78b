/*
 * Adds a listener to every controller it is given. When the final image is an animated Fresco
 * drawable, the listener may wrap its animation backend to force loopCount plays, then starts it.
 * Static images and other drawables are left alone.
 */
package com.lorvodex.matrix.base.widgets

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.backend.AnimationBackendDelegate
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvodex.widgets.XYImageView

/**
 * Image view for animated images that plays them loopCount times (0: the image's own count) and
 * starts as soon as the image is set.
 */
class LoopGifView : XYImageView {

    /**
     * Read when the final image is set, so a change afterwards applies only to the next image.
     */
    var loopCount: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun setController(draweeController: DraweeController?) {
        super.setController(draweeController)
        @Suppress("UNCHECKED_CAST")
        (draweeController as? AbstractDraweeController<Any, ImageInfo>)?.addControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                val drawable = animatable as? AnimatedDrawable2 ?: return
                val count = loopCount
                val backend = drawable.animationBackend
                // With loopCount 3 the wrapper reports 3 and the image plays three times; a count
                // of 0 or less keeps the backend's own count, and so does a drawable with no
                // backend.
                if (count > 0 && backend != null) {
                    // The delegate passes everything except the loop count to the original
                    // backend.
                    drawable.animationBackend = object : AnimationBackendDelegate<AnimationBackend>(backend) {
                        override fun getLoopCount(): Int = count
                    }
                }
                drawable.start()
            }
        })
    }
}
