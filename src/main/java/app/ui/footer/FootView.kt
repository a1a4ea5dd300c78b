/*
 * A list footer that swaps a single child among a Lottie loading spinner, an end-of-list text and
 * an empty-state view, depending on a string type. Each child is built lazily once and then
 * reused; removeAllViews detaches the current one before the next is added. The constructor only
 * builds the child for the initial type, so nothing appears until setFootViewType is called. The
 * empty state sizes itself from the remaining height reported by a parent LoadMoreRecycleView, and
 * detaching from the window is reported to an external listener.
 */
package app.ui.footer

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util.ResourceUtils
import app.util.ScreenUtils
import app.widgets.WidgetsLogger
import app.view.list.loadmore.LoadMoreHelper
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.widgets.R
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView

@SuppressLint("ViewConstructor")
class FootView(context: Context, mFootType: String) : FrameLayout(context) {


    private val tag = "FootView"

    //通过json统一配置Loading动画
    private val animationPath = "anim/gray_loading.json"

    //空配置
    private var emptyConfig: EmptyViewConfig =
            EmptyViewConfig(
                "空空的,刷新一下试试吧",
                R.drawable.widgets_xyvg_placeholer_no_comment
            )

    /**
     * The three children are created on demand by the init* methods and kept for reuse, so later
     * type switches do not rebuild them.
     */
    private var loadingView: LottieAnimationView? = null
    private var endView: TextView? = null
    private var emptyView: FooterEmptyView? = null
    /**
     * Set by the owner; only told about detachment, with false, from onDetachedFromWindow.
     */
    var listener: LoadMoreHelper.FootViewListener? = null
    /**
     * 底部显示类型
     */
    private var footViewType: String? = mFootType
    /**
     * 描述词
     */
    private var endDesc: String = "- THE END -"


    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        )
        initViewForType()
    }

    /**
     * 底部EmptyView 填补剩余屏幕的空间
     */
    private fun fitEmptyView() {
        // Called after emptyView is added; parent is this footer's own parent. When the footer
        // is not inside a LoadMoreRecycleView, the empty view is removed again.
        if (parent !is LoadMoreRecycleView) {
            // Inside any other parent the empty view is dropped, leaving the footer blank while
            // its type stays EMPTY.
            WidgetsLogger.logWithTag(tag, "父View不是LoadMoreRecycleView, 不支持显示EmptyView")
            removeAllViews()
            return
        }
        val loadMoreRv = parent as LoadMoreRecycleView

        val remainHeight = loadMoreRv.remainHeightInScreen
        //屏幕剩余间隔空间不足以显示EmptyView
        if (remainHeight < ScreenUtils.dpToPx(115f)) {
            WidgetsLogger.logWithTag(tag, "剩余空间不足以显示EmptyView")
            removeAllViews()
            return
        }

        layoutParams.width = LayoutParams.MATCH_PARENT
        // Stretching the footer to the leftover height lets the centered empty view fill the rest
        // of the screen.
        layoutParams.height = remainHeight
    }

    fun getFootViewType(): String? = footViewType

    /**
     * 设置为默认加载框
     */
    fun setDefaultLoadMore(isDefault: Boolean) {
        // This only sets the type and builds the loading view; it adds no child here.
        if (isDefault) {
            footViewType = FootViewType.LOADING
            initLoadingView()
        } else {
            footViewType = FootViewType.NONE
            removeAllViews()
        }
    }

    fun setFootViewType(type: String) {
        this.footViewType = type
        removeAllViews()
        // removeAllViews above guarantees the reused child has no parent before addView.
        if (footViewType == FootViewType.LOADING) {
            initLoadingView()
            addView(loadingView)
        } else if (footViewType == FootViewType.END) {
            initEndView()
            // The end text is added on a later message-loop pass. The guard skips the add if the
            // type changed meanwhile or the view is already attached; for example, two quick END
            // calls queue two posts, and only the first one adds the view.
            post {
                if (footViewType != FootViewType.END || endView?.parent != null) return@post
                // Re-applying endDesc here makes a value from setEndDesc take effect on the next
                // END switch.
                endView?.text = endDesc
                addView(endView)
            }
        } else if (footViewType == FootViewType.EMPTY) {
            initEmptyView()
            addView(emptyView)
            // The empty view must be added before fitEmptyView runs, because that call may remove
            // it again.
            fitEmptyView()
        }
    }

    fun reset() {
        footViewType = FootViewType.NONE
        removeAllViews()
    }

    fun setEndDesc(endDesc_: String) {
        // Stored only; a view that is already shown keeps its old text until setFootViewType(END)
        // runs again.
        this.endDesc = endDesc_
    }


    private fun initEmptyView() {
        if (emptyView != null) return
        val tempEmptyView = FooterEmptyView(context, emptyConfig)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // These minimums are below the 115dp remaining-height threshold that fitEmptyView
        // requires.
        tempEmptyView.minimumWidth = ScreenUtils.dpToPx(60f)
        tempEmptyView.minimumHeight = ScreenUtils.dpToPx(110f)
        layoutParams.gravity = Gravity.CENTER
        tempEmptyView.layoutParams = layoutParams
        emptyView = tempEmptyView
    }

    private fun initEndView() {
        if (endView != null) return
        val textView = TextView(context)
        val textParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                ScreenUtils.dpToPx(24f)
        )
        textParams.gravity = Gravity.CENTER
        textParams.topMargin = ScreenUtils.dpToPx(8f)
        textParams.bottomMargin = ScreenUtils.dpToPx(8f)
        textView.layoutParams = textParams
        textView.setTextColor(
                ResourceUtils.getColor(
                        textView.context,
                        R.color.xhsTheme_colorGrayLevel3
                )
        )
        textView.text = endDesc

        endView = textView
    }


    private fun initLoadingView() {
        if (loadingView != null) return
        loadingView = LottieAnimationView(context)

        val lp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                ScreenUtils.dpToPx(24f)
        )
        lp.gravity = Gravity.CENTER
        lp.topMargin = ScreenUtils.dpToPx(8f)
        lp.bottomMargin = ScreenUtils.dpToPx(8f)

        loadingView?.layoutParams = lp
        loadingView?.setAnimation(animationPath)
        // The animation loops forever, so it is tied to window attachment below to avoid running
        // while off screen.
        loadingView?.loop(true)
        //View 不可见时，停止加载,所以View可见时，重新加载
        loadingView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Attach and detach pause and resume the loop, so a recycled footer continues from
            // where it stopped instead of restarting.
            override fun onViewAttachedToWindow(v: View) {
                loadingView?.resumeAnimation()
            }

            override fun onViewDetachedFromWindow(v: View) {
                loadingView?.pauseAnimation()
            }
        })
    }

    private fun initViewForType() {
        // Builds the initial child only; adding it is left to setFootViewType.
        if (footViewType == FootViewType.LOADING) {
            initLoadingView()
        } else if (footViewType == FootViewType.END) {
            initEndView()
        } else if (footViewType == FootViewType.EMPTY) {
            initEmptyView()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener?.onAttachStateChanged(false)
    }
}
