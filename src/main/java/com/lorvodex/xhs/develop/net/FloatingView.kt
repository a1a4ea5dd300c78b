/*
 * Draws one drawable stretched over the whole view and lets the user drag the view with a finger,
 * then slides it horizontally to the nearer side of its parent on release. Dragging moves the view
 * by the change in raw coordinates between events. Taps are decided by a TAP message posted on
 * ACTION_DOWN to a main-looper handler: the click listener runs only if the finger is already up
 * when the message arrives and never moved beyond the touch slop.
 */
package com.lorvodex.xhs.develop.net

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes

@SuppressLint("ViewConstructor")
class FloatingView(context: Context, @DrawableRes drawableRes: Int) : View(context) {

    /**
     * Delay before the posted TAP message is handled; a touch held down longer than this is not
     * treated as a click.
     */
    private val TAP_TIMEOUT = ViewConfiguration.getTapTimeout()
    private val TAP = 1
    private val mHandler: GestureHandler
    private var mAnimator: ValueAnimator? = null
    /**
     * true while a touch is down
     */
    private var mStillDown: Boolean = false
    private var mCurrentDownEvent: MotionEvent? = null
    /**
     * Used to detect taps
     */
    private val touchSlop = ViewConfiguration.getTouchSlop()
    private var lastX = 0f
    private var lastY = 0f
    var clickListener: (() -> Unit)? = null
    private var imgDrawable: Drawable? = null

    init {
        mHandler = GestureHandler(Looper.getMainLooper())
        imgDrawable = context.resources.getDrawable(drawableRes)
    }

    private fun moveToEdge() {
        val parent = parent as? ViewGroup ?: return
        val parentWidth = parent.width
        val parentHeight = parent.height
        // Compares x with the midpoint of the free horizontal range. With parent width 1080 and
        // view width 100 the midpoint is 490, so x = 600 slides to 980 and x = 400 slides to 0.
        val endX = if (this.x > (parentWidth - this.width) / 2) ({ parentWidth - this.width * 1f }) else ({ 0f })
        mAnimator = ValueAnimator.ofFloat(this.x, endX()).setDuration(100)
        mAnimator?.interpolator = LinearInterpolator()
        mAnimator?.addUpdateListener { animation -> x = animation.animatedValue as Float }
        mAnimator?.start()
    }

    inner class GestureHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                TAP -> if (!mStillDown) {
                    clickListener?.invoke()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        imgDrawable?.setBounds(0, 0, width, height)
        imgDrawable?.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                // Stops a slide still in progress so its update listener does not keep overwriting
                // x while the new drag moves the view.
                if (null != mAnimator && (mAnimator?.isRunning == true || mAnimator?.isStarted == true)) {
                    mAnimator?.cancel()
                }
                mCurrentDownEvent?.recycle()
                // A copy is kept because the framework reuses the event object; the previous copy
                // is recycled first.
                mCurrentDownEvent = MotionEvent.obtain(event)
                mHandler.sendEmptyMessageDelayed(TAP, TAP_TIMEOUT.toLong())
                mStillDown = true
            }
            MotionEvent.ACTION_CANCEL -> {
                mStillDown = false
                mHandler.removeMessages(TAP)
            }
            MotionEvent.ACTION_MOVE -> {
                val actionX = event.rawX
                val dx = actionX - lastX
                val actionY = event.rawY
                val dy = actionY - lastY
                // Updating the last position makes each MOVE add only the change since the
                // previous event.
                lastY = event.rawY
                lastX = event.rawX
                translationX += dx
                translationY += dy

                if (clickListener == null) {
                    return@onTouchEvent true
                }

                val deltaX = (event.rawX - mCurrentDownEvent!!.rawX)
                val deltaY = (event.rawY - mCurrentDownEvent!!.rawY)
                // Compares squared distances from the down point, which avoids a square root; once
                // the finger strays beyond the slop, the pending tap is dropped.
                if (deltaX * deltaX + deltaY * deltaY > touchSlop * touchSlop) {
                    mHandler.removeMessages(TAP)
                }
            }
            MotionEvent.ACTION_UP -> {
                mStillDown = false
                moveToEdge()
            }
        }
        return true
    }
}
