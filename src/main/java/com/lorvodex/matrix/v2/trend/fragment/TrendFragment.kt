/*
 * Supplies the trend page's router when the base fragment asks for it: an empty FrameLayout view
 * with a TrendController and a null third argument.
 */
package com.lorvodex.matrix.v2.trend.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.framework.BaseController
import app.framework.BaseRouter
import com.lorvodex.foundation.framework.v2.XhsFragment

/**
 * The trend feed that takes the index's second tab in the trend experiments.
 */
class TrendFragment : XhsFragment() {

    override fun createLinker(parentViewGroup: ViewGroup): BaseRouter<*, *, *, *> =
        BaseRouter<View, TrendController, Any, Any?>(FrameLayout(parentViewGroup.context), TrendController(), null)

    /**
     * Controller of the trend page's router.
     */
    class TrendController : BaseController<Any, TrendController, Any>()

    /**
     * newInstance takes no arguments, so the fragment gets no arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): TrendFragment = TrendFragment()
    }
}
