/*
 * Shows a drawable as a floating, clickable image just below an anchor view, bobs it up and down,
 * and closes it after a timeout, on click, or when the lifecycle owner pauses. Settings are
 * gathered in a Builder through create and passed to the constructor, which registers the
 * lifecycle observer and wraps an ImageView in a non-focusable PopupWindow. show() measures the
 * content and posts a ShowTask on the main handler. ShowTask checks the anchor, shows the popup,
 * starts the animator and schedules the auto-dismiss. That one handler carries every pending
 * callback, so clearing it cancels both the delayed show and the auto-dismiss.
 */
package com.lorvodex.xhs.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.util.ScreenUtils

class HomeCampaignPopupWindow constructor(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val drawable: Drawable,
    private val repeatCount: Int,
    private val anchor: View,
    private val durationSeconds: Long,
    private val maxSize: FloatArray,
    private val onClick: () -> Unit,
    private val onShow: () -> Unit,
    private val onDismiss: (() -> Unit)?
) : LifecycleObserver {

    /**
     * The builder's durationSeconds is multiplied by 1000 when the auto-dismiss is scheduled, so 5
     * keeps the popup up for 5000 ms.
     */
    constructor(builder: Builder) : this(
        builder.ctx,
        builder.mLifecycleOwner,
        builder.mPopupDrawable,
        builder.repeatCount,
        builder.mAnchor,
        builder.durationSeconds,
        builder.maxSize,
        builder.onClick,
        builder.onShow,
        builder.onDismiss
    )

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 0 → 10 dp → 0 in 1000 ms; ShowTask feeds each value to update as the popup's y offset
     * from the anchor.
     */
    private val animator = ValueAnimator.ofInt(0, ScreenUtils.dpToPx(10f), 0)
    private val imageView = ImageView(activity)
    private val popupWindow: PopupWindow

    companion object {
        /**
         * Every lateinit Builder field must be set in init; otherwise the constructor's read of it
         * throws UninitializedPropertyAccessException.
         */
        fun create(init: Builder.() -> Unit): HomeCampaignPopupWindow {
            return Builder().apply(init).build()
        }
    }

    init {
        animator.interpolator = LinearInterpolator()
        animator.duration = 1000L // 设置动画持续时间，例如1000毫秒
        // Removed again in dismiss and onLifeOwnerPause, but not on the click or auto-dismiss
        // paths.
        lifecycleOwner.lifecycle.addObserver(this)
        // 设置弹出框的视图
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // maxSize is in dp, with width at index 0 and height at index 1; adjustViewBounds keeps
        // the aspect ratio within these caps.
        imageView.maxWidth = ScreenUtils.dpToPx(maxSize[0])
        imageView.maxHeight = ScreenUtils.dpToPx(maxSize[1])
        imageView.setImageDrawable(drawable)
        imageView.adjustViewBounds = true
        // 创建PopupWindow
        popupWindow = PopupWindow(
            imageView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Not focusable and not outside-touchable, so the popup takes no focus and touches
            // outside it reach the screen beneath.
            isFocusable = false
            isOutsideTouchable = false
            // 设置背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 设置点击监听器
            contentView.setOnClickListener {
                this@HomeCampaignPopupWindow.onClick.invoke()
                // Inside apply this resolves to PopupWindow.dismiss, not the outer dismiss, so the
                // activity check and observer removal are skipped here.
                dismiss()
                onDismiss?.invoke()
            }
        }
        popupWindow.setOnDismissListener {
            // Runs on every popup dismissal, clearing a still-pending auto-dismiss so it cannot
            // fire onDismiss a second time.
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    fun dismiss() {
        // While the activity is finishing or destroyed, nothing happens: no dismissal, no
        // onDismiss, and the observer stays registered.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        popupWindow.dismiss()
        mainHandler.removeCallbacksAndMessages(null)
        lifecycleOwner.lifecycle.removeObserver(this)
        onDismiss?.invoke()
    }

    private fun isViewHidden(view: View): Boolean {
        // 检查视图是否显式设置为不可见
        if (view.visibility != View.VISIBLE) {
            return true
        }

        // 检查视图是否在父 View 中被完全遮挡
        val rect = Rect()
        // Returns false when no part of the view is on screen.
        val isGlobalVisible = view.getLocalVisibleRect(rect)
        if (!isGlobalVisible) {
            return true
        }
        // 可见的高度小于自身高度，不显示
        if (rect.height() < view.measuredHeight) {
            return true
        }

        return false
    }

    /**
     * On pause the popup closes and onDismiss is invoked.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifeOwnerPause() {
        // Clears handler callbacks first so a pending show or auto-dismiss cannot run after the
        // pause.
        mainHandler.removeCallbacksAndMessages(null)
        popupWindow.dismiss()
        lifecycleOwner.lifecycle.removeObserver(this)
        onDismiss?.invoke()
    }

    class Builder {
        lateinit var ctx: Activity
        lateinit var mLifecycleOwner: LifecycleOwner
        lateinit var mPopupDrawable: Drawable
        /**
         * The default of 1 gives the animator repeatCount 0, one 1000 ms bob; values of 0 or less
         * skip the animation.
         */
        var repeatCount: Int = 1
        lateinit var mAnchor: View
        /**
         * With the default of 0, the auto-dismiss is posted with no delay right after showing.
         */
        var durationSeconds: Long = 0
        var maxSize = FloatArray(2)
        var onShow: () -> Unit = {}
        var onClick: () -> Unit = {}
        var onDismiss: (() -> Unit)? = null

        fun build(): HomeCampaignPopupWindow {
            return HomeCampaignPopupWindow(this)
        }
    }

    private class ShowTask(private val window: HomeCampaignPopupWindow) : Runnable {
        override fun run() {
            val anchor = window.anchor
            // A hidden anchor means nothing is shown and onDismiss is not called.
            if (window.isViewHidden(anchor)) {
                return
            }
            if (window.activity.isFinishing) {
                return
            }
            try {
                // Called before showAsDropDown, so onShow fires even if showing then throws
                // BadTokenException.
                window.onShow.invoke()
                // 显示弹出框
                window.popupWindow.showAsDropDown(anchor, 0, -ScreenUtils.dpToPx(5f))

                if (window.repeatCount > 0) {
                    window.animator.addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        window.popupWindow.update(
                            anchor,
                            0,
                            value,
                            window.popupWindow.width,
                            window.popupWindow.height
                        )
                    }
                    // 设置重复次数
                    window.animator.repeatCount = window.repeatCount - 1
                    window.animator.start()
                }

                // 延迟后自动关闭弹窗
                window.mainHandler.postDelayed({
                    window.animator.cancel()
                    window.popupWindow.dismiss()
                    window.onDismiss?.invoke()
                }, window.durationSeconds * 1000)
            } catch (e: WindowManager.BadTokenException) {
                window.popupWindow.dismiss()
                window.onDismiss?.invoke()
            }
        }
    }

    fun show() {
        // 确保视图已经被测量
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        )
        // UNSPECIFIED specs let the image measure to its natural size, bounded only by its max
        // width and height.
        popupWindow.contentView.measure(widthSpec, heightSpec)

        // 延迟显示弹出框
        mainHandler.postDelayed(ShowTask(this), 2000)
    }
}
