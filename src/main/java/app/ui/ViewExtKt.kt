/*
 * Extensions for View visibility, padding, margins, touch-area enlargement, text-change callbacks
 * and throttled clicks. Most take a nullable receiver, and a null view turns the call into a
 * no-op. expandTouchArea and the block of setVisibilityWith need a real view.
 */
@file:JvmName("ViewExtKt")

package app.ui

import android.graphics.Rect
import android.text.Editable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.animation.TextWatcherAdapter
import app.util.ScreenUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 设置控件消失
 */
fun View?.setGone() {
    this?.visibility = View.GONE
}

/**
 * 设置控件隐藏
 */
fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * 设置控件显示
 */
fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

/**
 * 判断控件是否可见
 */
val View?.isVisible: Boolean
    get() = this?.visibility == View.VISIBLE


/**
 * 判断控件是否隐藏
 */
val View?.isGone: Boolean
    get() = this?.visibility == View.GONE

fun EditText?.onTextChanged(func: (text: Editable) -> Unit) {
    // Each call adds another watcher, so repeated calls stack callbacks. Only afterTextChanged is
    // forwarded, and a null Editable is dropped.
    this?.addTextChangedListener(object : TextWatcherAdapter() {
        override fun afterTextChanged(text: Editable?) {
            if (text != null) func(text)
        }
    })
}
/**
 * 设置控件的显示和隐藏
 *
 * `view.setVisibilityWith(visibility = true)`
 * `view.setVisibilityWith(visibility = false))`
 *
 * `view.setVisibilityWith(true) { text = "Hello" }` => Executes callback if visible
 */
fun <T : View> T?.setVisibilityWith(visibility: Boolean, block: (T.() -> Unit)? = null) {
    this?.visibility = if (visibility) View.VISIBLE else View.GONE
    // The block runs only when the view is being shown, and it needs a non-null receiver because
    // it is invoked through !!.
    if (visibility && block != null) block(this!!)
}


/**
 * visibility 为 true 时隐藏控件（GONE），否则显示控件
 *
 * @param visibility use als flag
 */
fun View?.setVisibleIf(visibility: Boolean) = this.setVisibilityWith(!visibility)


/**
 * 设置控件的右内边距
 *
 * @param paddingRight 内边距
 */
fun View?.setPaddingRight(paddingRight: Int) {
    if (this != null) {
        // setPadding replaces all four sides, so the other three are passed back from their
        // current values to keep them unchanged.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}

/**
 * 设置控件的左内边距
 *
 * @param paddingLeft 内边距
 */
fun View?.setPaddingLeft(paddingLeft: Int) {
    if (this != null) {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}

/**
 * 设置控件的上内边距
 *
 * @param paddingTop 内边距
 */
fun View?.setPaddingTop(paddingTop: Int) {
    if (this != null) {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

}

/**
 * 设置控件的下内边距
 *
 * @param paddingBottom 内边距
 */
fun View?.setPaddingBottom(paddingBottom: Int) {
    if (this != null) {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

}


/**
 * 通过父布局的 TouchDelegate 扩大控件的触摸区域
 */
fun View?.expandTouchArea(
    all: Float, top: Float = all, bottom: Float = all,
    start: Float = all, end: Float = all
) {

    // Requires a non-null view whose parent is a View; otherwise the cast throws.
    val parent = this?.parent as View
    val rect = Rect()
    // getHitRect gives bounds in the parent's coordinates, which TouchDelegate expects. Each dp
    // amount is converted and truncated to whole pixels before it widens its side.
    this!!.getHitRect(rect)
    rect.top -= ScreenUtils.dpToPx(top).toInt()
    rect.bottom += ScreenUtils.dpToPx(bottom).toInt()
    rect.left -= ScreenUtils.dpToPx(start).toInt()
    rect.right += ScreenUtils.dpToPx(end).toInt()
    // A View holds one TouchDelegate, so expanding a sibling afterwards replaces this one.
    parent.touchDelegate = TouchDelegate(rect, this)
}

fun View?.setMarginStart2(margin: Int) {
    // Only MarginLayoutParams get the new margin, but the params are reassigned either way so the
    // view asks for a new layout. Null layoutParams make this a no-op.
    this?.layoutParams?.apply {
        if (this is ViewGroup.MarginLayoutParams) {
            this.marginStart = margin
        }
        this@setMarginStart2?.layoutParams = this
    }
}

fun View?.setMarginEnd2(margin: Int) {
    this?.layoutParams?.apply {
        if (this is ViewGroup.MarginLayoutParams) {
            this.marginEnd = margin
        }
        this@setMarginEnd2?.layoutParams = this
    }
}

/**
 * 点击防抖：500 毫秒内只响应第一次点击，错误被忽略
 */
fun View.throttleFirstClick(action: Consumer<Any>) {
    // Only the first click in each 500 ms window reaches action. The Disposable from subscribe is
    // dropped, so callers cannot cancel the subscription.
    clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(action, IgnoreErrorConsumer)
}


/**
 * The error callback is empty, so an error in the click stream is swallowed instead of reaching
 * RxJava's default handler for a missing onError.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}

fun setTextOrHide(textView: TextView?, text: CharSequence) {
    textView?.text = text
    // An empty text hides the view with GONE; any other text shows it.
    textView.setVisibilityWith(text.isNotEmpty())
}
