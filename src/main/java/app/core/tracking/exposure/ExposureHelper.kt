/*
 * Ties a RecyclerView's scroll and layout callbacks to a debounced check on the main looper. Each
 * callback reposts one runnable, so a check runs only after the list has been quiet for
 * debounceTime. The check walks the attached children, applies the optional filter, deduplicates
 * by the optional id in a set kept for the helper's life, and passes the remaining rows to the
 * handler. isViewExposed is a separate helper for visible-area tests.
 */
package app.core.tracking.exposure

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports each row of a RecyclerView once when it has been shown: after the list settles (the
 * debounce time after the last scroll or layout), every attached row that passes the filter and
 * whose id was not reported before goes to the handler. release() stops watching.
 */
class ExposureHelper<T>(private val recyclerView: RecyclerView) {

    /**
     * A value of 0 still posts the check, so it runs in a later main-thread turn rather than
     * inside the scroll or layout callback.
     */
    private var debounceTime = 0L
    private var idProvider: ((Int, View) -> T)? = null
    private var filter: ((Int, View) -> Boolean)? = null
    private var handler: ((Int, View) -> Unit)? = null
    /**
     * Never cleared, not even by release, so a restarted helper skips rows it reported before.
     */
    private val reported = HashSet<T>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val check = Runnable { checkVisibleRows() }
    private var started = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            schedule()
        }
    }

    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> schedule() }

    fun setDebounceTime(millis: Long) {
        debounceTime = millis
    }

    fun setDebounceTime(millis: Int) {
        debounceTime = millis.toLong()
    }

    fun setIdProvider(provider: (Int, View) -> T) {
        idProvider = provider
    }

    fun setFilter(filter: (Int, View) -> Boolean) {
        this.filter = filter
    }

    fun setHandler(handler: (Int, View) -> Unit) {
        this.handler = handler
    }

    fun start() {
        if (started) {
            return
        }
        started = true
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener(layoutListener)
        schedule()
    }

    fun release() {
        // Also cancels a pending check; start can be called again afterwards.
        started = false
        mainHandler.removeCallbacks(check)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnLayoutChangeListener(layoutListener)
    }

    private fun schedule() {
        if (!started) {
            return
        }
        // Removing the pending check first is what debounces. With a 500 ms debounce, ten scroll
        // callbacks 16 ms apart end in a single check 500 ms after the last one.
        mainHandler.removeCallbacks(check)
        mainHandler.postDelayed(check, debounceTime)
    }

    /**
     * Runs the check at once; rows already reported are skipped.
     */
    fun checkVisibleRows() {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val index = recyclerView.getChildAdapterPosition(child)
            // Children being laid out or removed have no adapter position and are skipped.
            if (index == RecyclerView.NO_POSITION) {
                continue
            }
            // With no filter set, every row passes.
            if (filter?.invoke(index, child) == false) {
                continue
            }
            val id = idProvider?.invoke(index, child)
            // HashSet.add returns false for a known id. A row with no id provider or a null id is
            // never remembered, so it goes to the handler at every check.
            if (id != null && !reported.add(id)) {
                continue
            }
            handler?.invoke(index, child)
        }
    }
}

/**
 * True when the view is shown and at least ratio (0 to 1) of its area is on screen.
 */
fun View.isViewExposed(ratio: Float): Boolean {
    if (!isShown || width <= 0 || height <= 0) {
        return false
    }
    val rect = Rect()
    // getLocalVisibleRect returns false when no part of the view is on screen.
    if (!getLocalVisibleRect(rect)) {
        return false
    }
    // Both sides are computed from Long values, so large views cannot overflow Int. Example: a 100
    // by 200 view with a visible rect of 100 by 100 gives 10000, against 0.5 times 20000, so a
    // ratio of 0.5 counts as exposed.
    val visible = rect.width().toLong() * rect.height().toLong()
    return visible >= ratio * width.toLong() * height.toLong()
}
