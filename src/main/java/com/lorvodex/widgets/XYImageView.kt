/*
 * Shows an image through Fresco based on an ImageParams description: it resizes the view's layout
 * and margins to that description, applies circle or rounded-corner rounding and a themed
 * placeholder, then loads the URL. Loading normally goes through setImageURI, which skips a
 * repeated URI, passes the URI to the shared UriProcessor and builds a controller whose request is
 * resized to the stored imageInfo size or, failing that, the view's own size. The imageInfo,
 * imageUri, imageType and imageParams fields carry state between calls and are read when the
 * request is built. Because of this, setImageType must be called before the URI is set for the
 * request to carry its type.
 */
package com.lorvodex.widgets

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import l.f0.w1.skin.ThemeUtils
import app.widgets.BusinessType
import app.widgets.HeaderedImageRequest
import app.widgets.ImageParams
import app.widgets.ImageStyle
import app.widgets.UriProcessor
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.listener.RequestListener

open class XYImageView : SimpleDraweeView {

    /**
     * Last params applied; buildImageRequest reads its width and height, and
     * setImageInfoWithPlaceHolderImprove compares its priority against new params.
     */
    private var imageInfo: ImageParams? = null

    /**
     * Last URI accepted by setImageURI, used both to skip repeated loads and as the source of
     * buildImageRequest.
     */
    var imageUri: Uri = Uri.EMPTY
        private set

    /**
     * A value other than DEFULT makes buildImageRequest wrap the request in a HeaderedImageRequest
     * built from this and imageParams.
     */
    private var imageType = BusinessType.DEFULT

    private var imageParams = ""

    /**
     * Stores imgInfo before loading, so a later buildImageRequest sees its size. With a listener,
     * it builds the controller straight from the URL, bypassing setImageURI: imageUri, the
     * UriProcessor and resize options are not applied on that path.
     */
    fun applyImageInfo(imgInfo: ImageParams, imageRequestListener: RequestListener? = null) {
        imageInfo = imgInfo
        // The layout is changed only when the params carry a size that differs from the current
        // one; the view must already have layout params.
        if (imgInfo.hasSize() && (imgInfo.width != layoutParams.width || imgInfo.height != layoutParams.height)) {
            layoutParams.width = imgInfo.width
            layoutParams.height = imgInfo.height
            // Margins are applied only when bounds exist and the layout params support margins.
            imgInfo.bounds?.let {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(it.left, it.top, it.right, it.bottom)
                }
            }
            // Assigning the same object calls setLayoutParams, which requests a new layout;
            // editing the fields alone does not.
            layoutParams = layoutParams
        }
        // Any other style leaves whatever rounding the hierarchy already has.
        when (imgInfo.imageStyle) {
            ImageStyle.CIRCLE -> {
                (hierarchy as GenericDraweeHierarchy).run {
                    val roundConfig = RoundingParams.asCircle()
                    if (imgInfo.borderWidth != 0) {
                        roundConfig.setBorder(imgInfo.borderWidth, imgInfo.alpha)
                    }
                    this.roundingParams = roundConfig
                }
            }
            ImageStyle.ROUNDED_RECT -> {
                (hierarchy as GenericDraweeHierarchy).roundingParams = RoundingParams.fromCornersRadius(imgInfo.cornerRadius.toFloat())
            }
            else -> {
            }
        }
        // A priority of 0 leaves the placeholder as it is.
        if (imgInfo.priority != 0)
            (hierarchy as GenericDraweeHierarchy).setPlaceholderImage(ThemeUtils.getSkinDrawable(imgInfo.priority))

        if(imageRequestListener == null){
            setImageUrl(imgInfo.url)
        }else{
            controllerBuilder
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgInfo.url)).also {
                        it.setRequestListener(imageRequestListener)
                    }.build())
                    .setAutoPlayAnimations(true)
                    .setOldController(controllerBuilder.oldController)
                    .let {
                        controller = it.build()
                    }
        }
    }

    fun setImageType(type:BusinessType,params:String){
        imageParams = params
        imageType = type
    }

    /**
     * Example: imageInfo has width 0 and the view is laid out at 300x200, giving
     * ResizeOptions(300, 200). If the view is not laid out yet, both sizes are 0 and the result is
     * null.
     */
    fun buildImageRequest():ImageRequest?{
        val width = imageInfo?.width ?: 0
        val height = imageInfo?.height ?: 0
        val realWidth = if (width != 0) width else getWidth()
        val realHeight = if (height != 0) height else getHeight()
        return if (realWidth != 0 && realHeight != 0) {
            ImageRequestBuilder.newBuilderWithSource(imageUri).apply {
                this.setResizeOptions(com.facebook.imagepipeline.common.ResizeOptions(realWidth, realHeight))
            }.let {
                // The return exits buildImageRequest with the headered wrapper; the default type
                // yields the plain built request.
                if(imageType!=BusinessType.DEFULT){
                    return HeaderedImageRequest(it, HeaderedImageRequest.companion.buildParams(imageType,imageParams))
                }else return it.build()
            }
        } else null
    }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context,attrs)
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, hierarchy: GenericDraweeHierarchy): super(context, hierarchy)

    companion object {
        // Shared by every instance; every URI that setImageURI accepts is passed to process first.
        val cache = UriProcessor()
    }

    /**
     * Runs for every constructor, so each instance gets a hardware layer and no fade-in.
     */
    init {
        setLayerType(View.LAYER_TYPE_HARDWARE,null)
        setFadeDuration(0)
    }

    /**
     * A null URI is ignored and does not clear the image. An equal URI returns early, so rebinding
     * the same image does not restart the load.
     */
    override fun setImageURI(uri: Uri?, callerContext: Any?) {
        uri?.let {
            if (imageUri == it)
                return

            cache.process(uri)
            // Must be assigned before buildImageRequest, which reads imageUri as its source.
            imageUri = uri
            controllerBuilder.apply {
                this.setCallerContext(callerContext)
                this.setUri(imageUri)
                this.setOldController(controller)
                this.setAutoPlayAnimations(true)
            }.also {
                // Replaces the request that setUri built with the resized one; when the result is
                // null, the unresized request from setUri is used.
                val request = buildImageRequest()
                request?.let { r -> it.setImageRequest(r) }
                controller = it.build()
            }
        }
    }

    fun setImageUrl(url: String?) {
        // A null or empty URL is ignored and keeps the current image.
        if (TextUtils.isEmpty(url)) {
            return
        }
        setImageURI(Uri.parse(url))
    }

    public override fun getControllerBuilder(): PipelineDraweeControllerBuilder {
        // Falls back to a fresh builder from Fresco, so Fresco must be initialized; each fallback
        // call returns a new builder.
        return if (super.getControllerBuilder() != null && super.getControllerBuilder() is PipelineDraweeControllerBuilder) {
            super.getControllerBuilder() as PipelineDraweeControllerBuilder
        } else {
            Fresco.newDraweeControllerBuilder()
        }
    }

    fun setFadeDuration(duration: Int) {
        hierarchy.also {
            if (it != null && hierarchy is GenericDraweeHierarchy) {
                (hierarchy as GenericDraweeHierarchy).fadeDuration = duration
            }
        }
    }

    fun setImageInfo(imgInfo: ImageParams) {
        this.applyImageInfo(imgInfo)
    }
    /**
     * Same as applyImageInfo, except the placeholder is set only when the priority differs from
     * the stored params. For example, a previous priority 5 and a new priority 5 leave the
     * placeholder untouched.
     */
    fun setImageInfoWithPlaceHolderImprove(imgInfo: ImageParams) {
        if (imgInfo.hasSize() && (imgInfo.width != layoutParams.width || imgInfo.height != layoutParams.height)) {
            layoutParams.width = imgInfo.width
            layoutParams.height = imgInfo.height
            imgInfo.bounds?.let {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(it.left, it.top, it.right, it.bottom)
                }
            }
            layoutParams = layoutParams
        }
        when (imgInfo.imageStyle) {
            ImageStyle.CIRCLE -> {
                (hierarchy as GenericDraweeHierarchy).run {
                    val roundConfig = RoundingParams.asCircle()
                    if (imgInfo.borderWidth != 0) {
                        roundConfig.setBorder(imgInfo.borderWidth, imgInfo.alpha)
                    }
                    this.roundingParams = roundConfig
                }
            }
            ImageStyle.ROUNDED_RECT -> {
                (hierarchy as GenericDraweeHierarchy).roundingParams = RoundingParams.fromCornersRadius(imgInfo.cornerRadius.toFloat())
            }
            else -> {
            }
        }
        if (imgInfo.priority != 0 && (imageInfo?.priority != imgInfo.priority))
            (hierarchy as GenericDraweeHierarchy).setPlaceholderImage(ThemeUtils.getSkinDrawable(imgInfo.priority))

        // Stored only after the priority comparison above, which needs the previous value.
        this.imageInfo = imgInfo
        setImageUrl(imgInfo.url)
    }
}
