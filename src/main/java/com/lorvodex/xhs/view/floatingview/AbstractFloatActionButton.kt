/*
 * Base class for a draggable floating button whose layout and allowed snap edges come from
 * subclasses. The constructor inflates the subclass layout, lets the subclass bind it, then reads
 * which parent edges the button may snap to. onTouchEvent moves the button with the finger,
 * keeping it vertically inside the parent. On release it snaps to an allowed edge with a 500 ms
 * animation and, if the touch counts as a tap, calls the click listener. Layout places only the
 * first child, at the top-left at its measured size.
 */
package com.lorvodex.xhs.view.floatingview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

abstract class AbstractFloatActionButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attributeSet, defStyleAttr) {

    // 控件是否有移动效果
    private var alignParentRight = true
    private var alignParentLeft = true

    /**
     * The abstract members run here before the subclass's own property initializers, so
     * implementations must not depend on subclass fields.
     */
    init {
        //获得view
        val view = LayoutInflater.from(context).inflate(getLayoutId(), this)
        initLayoutView(view)
        // Wrap-content params let the measured child decide the button's size.
        setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        alignParentRight = setAlignParentRight()
        alignParentLeft = setAlignParentLeft()
    }

    abstract fun getLayoutId(): Int
    abstract fun initLayoutView(view: View)
    open fun setContent(text: CharSequence) {
    }

    /**
     * Only the first child is placed; the inflated layout must supply at least one child.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0)
        val left = 0
        val top = 0
        val right = child.measuredWidth
        val bottom = child.measuredHeight
        child.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first so their measured sizes exist before RelativeLayout's own
        // pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private var mOnButtonClickListener: OnButtonClickListener? = null

    // 按钮是否被拖拽
    private var isDrag = false

    /**
     * Called only from ACTION_UP when the touch is judged a tap rather than a drag.
     */
    interface OnButtonClickListener {
        // 单击事件
        fun onButtonClick()
    }

    abstract fun setAlignParentLeft(): Boolean
    abstract fun setAlignParentRight(): Boolean


    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener
    }

    /**
     * Wraps the lambda in an OnButtonClickListener, replacing any listener set before.
     */
    fun setOnButtonClickListener(click: () -> Unit) {
        this.mOnButtonClickListener = object : OnButtonClickListener {
            override fun onButtonClick() {
                click()
            }
        }
    }

    /**
     * Raw screen coordinates of the previous event; orgY is the raw Y at ACTION_DOWN, used to
     * detect vertical movement, and the parent size is sampled on each ACTION_DOWN.
     */
    private var lastX = 0
    private var lastY = 0
    private var orgY = 0
    private var parentHeight = 0
    private var parentWidth = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true;
                isDrag = false;
                //不允许父布局拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
                lastX = rawX
                lastY = rawY
                orgY = lastY
                val parent = parent
                if (parent != null) {
                    parentHeight = (parent as ViewGroup).height
                    parentWidth = parent.width
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val oldX = this@AbstractFloatActionButton.x
                val oldY = this@AbstractFloatActionButton.y
                // 需要计算button的可绘制宽高所以不能使用 event.getX和event.getY
                val newX = oldX + (rawX - lastX)


                // Y is clamped to [0, parentHeight - height] while X is left free. Example:
                // parentHeight 1000, height 100 and newY 950 give 900.
                var newY = oldY + (rawY - lastY)

                // 父布局的可绘制高度
                newY = Math.max(0f, newY)
                newY = Math.min((parentHeight - height).toFloat(), newY)
                this@AbstractFloatActionButton.x = newX
                this@AbstractFloatActionButton.y = newY

                lastX = rawX
                lastY = rawY
            }
            // A tap needs the button within 2 px of an enabled edge and a raw Y unchanged since
            // ACTION_DOWN. Example: parentWidth 1080, width 100 and x 979 leave a 1 px right gap,
            // so with alignParentRight and the same Y it is a tap; any Y change makes it a drag.
            MotionEvent.ACTION_UP -> {
                //如果x,y坐标都没有发生变化，认为是点击事件，而不是拖动事件
                isDrag =
                    !(Math.abs(this@AbstractFloatActionButton.x - 0) < 2 && alignParentLeft
                            || Math.abs(parentWidth - this@AbstractFloatActionButton.x - width) < 2 && alignParentRight)
                        || orgY != rawY
                isPressed = !isDrag
                // Snapping runs for taps and drags alike.
                moveHide(rawX)
                if (!isDrag && mOnButtonClickListener != null) {
                    mOnButtonClickListener?.onButtonClick()
                }
            }
        }
        return true
    }

    /**
     * With both edges allowed, the side of the lift point wins: for parentWidth 1080, a raw touchX
     * of 600 is at least 540 and goes right. With neither allowed, the button stays where it was
     * dropped.
     */
    private fun moveHide(touchX: Int) {
        if (alignParentLeft && alignParentRight) {
            if (touchX >= parentWidth / 2) {
                animateRight()
            } else {
                animateLeft()
            }
        } else if (alignParentRight) {
            animateRight()
        } else if (alignParentLeft) {
            animateLeft()
        }
    }

    /**
     * Animates translationX back to 0, returning the button to its laid-out horizontal position
     * over 500 ms.
     */
    private fun animateLeft() {
        val animator = animate()
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500
        animator.translationX(0f)
        animator.start()
    }

    /**
     * Moves by the gap to the parent's right edge: parentWidth 1080, width 100 and x 500 give
     * xBy(480), ending at x 980.
     */
    private fun animateRight() {
        val animator = animate()
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500

        val toAddX = parentWidth - width - x
        animator.xBy(toAddX)
        animator.start()
    }
}
