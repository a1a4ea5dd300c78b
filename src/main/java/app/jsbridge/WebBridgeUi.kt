/*
 * Carries out UI requests that a web page makes through a script bridge: closing the activity,
 * showing an action sheet or an alert, setting the title, managing a right-hand toolbar button,
 * hiding the navigation bar, and reloading the page when a fetched count is zero. View work is
 * posted to the main thread through ScreenUtils.postToMainThread. Several methods hand their
 * JsonObject result to the callback right away, before that posted work runs. Each instance keeps
 * state across calls: the injected right-button view, and the last action sheet fragment. Results
 * report "result" 0 for success and -1 for missing or unparsable input.
 */
package app.jsbridge

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.util.ScreenUtils
import app.webview.bridge.ActionSheetConfig
import app.webview.bridge.ButtonParams
import app.webview.WebBridgeHelper
import app.common.util.ActionCallbackHolder
import app.common.util.ActivityAliveChecker
import app.common.util.CommonUtils
import app.common.util.JsonCallbackHolder
import app.common.util.JsonUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.arch.BaseActivity
import com.lorvodex.xhstheme.view.XYToolBar
import com.lorvodex.xhswebview.R
import com.lorvodex.xywebview.IXYWebView
import com.lorvodex.xywebview.activity.WebViewActivityV2
import com.lorvodex.xywebview.entities.ActionSheet
import com.lorvodex.xywebview.fragment.WebActionSheetFragment

class WebBridgeUi {
    /**
     * Keeps the inflated button between calls so that a later update reuses it instead of adding a
     * second view. It is set back to null when the button is hidden.
     */
    private var rightButtonView: FrameLayout? = null
    /**
     * Holds the last sheet created. It is only read to ignore a new request while that sheet is
     * still visible.
     */
    private var mActionSheetFragment: WebActionSheetFragment? = null

    fun wrapCallback(callback: () -> Unit): ActionCallbackHolder {
        return ActionCallbackHolder(callback)
    }

    fun finishActivity(activity: Activity?) {
        // The liveness check runs inside the posted block, so an activity that is destroyed before
        // the block runs is not finished again.
        ScreenUtils.postToMainThread {
            if (ActivityAliveChecker.isAlive(activity)) {
                activity?.finish()
            }
        }
    }

    fun showActionSheet(
        activity: Activity,
        element: JsonElement?,
        callback: (JsonObject) -> Unit
    ) {
        val result = JsonObject()
        val resultErrorCode = -1
        // A null or JSON-null payload is answered at once with result -1 and an empty value.
        if (element == null || element.isJsonNull) {
            result.addProperty("result", resultErrorCode)
            result.addProperty("value", "")
            callback(result)
            return
        }

        val currentFragment = mActionSheetFragment
        // While the previous sheet is visible, the request returns without calling the callback.
        if (currentFragment != null && currentFragment.isVisible) {
            return
        }

        val actionSheet = JsonUtils.fromJsonElement(element, ActionSheet::class.java)
        val actions = actionSheet?.actions
        // A payload that does not parse, or has no actions list, gets the same -1 reply as a null
        // payload.
        if (actions == null) {
            result.addProperty("result", resultErrorCode)
            result.addProperty("value", "")
            callback(result)
            return
        }
        val sheetFragment = WebActionSheetFragment.newInstance(actionSheet)
        sheetFragment.setCallback(JsonCallbackHolder(callback))
        // The fragment is stored before the show is posted, so a later call can check its
        // visibility.
        mActionSheetFragment = sheetFragment
        ScreenUtils.postToMainThread {
            sheetFragment.show(activity.fragmentManager, "dialog")
        }
    }

    fun listenForWebReload(activity: Activity, webview: IXYWebView) {
        if (activity is BaseActivity) {
            // Only activities of type BaseActivity are handled. The page reloads only when the
            // fetched count is exactly 0; a null count or any other value does nothing.
            WebBridgeHelper.INSTANCE.fetchCount(activity, "web") { count ->
                if (count == null) {
                    return@fetchCount
                }
                if (count == 0) {
                    webview.reload()
                }
            }
        }

    }

    fun updateRightButton(
        activity: Activity,
        xyWebView: IXYWebView,
        buttonParams: ButtonParams?,
        callback: (JsonObject) -> Unit
    ) {
        val result = JsonObject()
        // Null parameters are answered with result -1 and the toolbar is not touched.
        if (buttonParams == null) {
            result.addProperty("result", -1)
            callback(result)
            return
        }
        // For any other kind of activity the toolbar is left unchanged, but result 0 is still
        // reported.
        if (activity is BaseActivity) {
            updateToolbarRightButton(
                activity.mToolBar,
                buttonParams.visible,
                buttonParams.button_title,
                buttonParams.button_icon
            ) { xyWebView.evaluateScript("window.XHSHandler.navigationRightBarButtonItem();") }
        }
        result.addProperty("result", 0)
        callback(result)
    }

    fun setTitle(activity: Activity, s: String?) {
        if (activity is BaseActivity) {
            ScreenUtils.postToMainThread { activity.setTopBarTitle(s) }
        }
    }

    fun showAlert(
        activity: Activity,
        alertInfo: ActionSheetConfig,
        callback: (String) -> Unit
    ) {
        if (!ActivityAliveChecker.isAlive(activity)) return
        val dialogBuilder = AlertDialog.Builder(activity)
        if (!TextUtils.isEmpty(alertInfo.title)) {
            dialogBuilder.setTitle(alertInfo.title?.trim())
        }
        val actions = alertInfo.actions
        val size = actions?.size ?: 0
        // The description is used only when there are at most two actions, because more than two
        // actions turn into a choice list instead.
        if (size <= 2 && !TextUtils.isEmpty(alertInfo.des)) {
            dialogBuilder.setMessage(alertInfo.des)
        }
        when {
            size in 1..2 -> {
                // The first action becomes the positive button. If it has no script, the button
                // has no listener and only closes the dialog.
                val scripted = actions?.get(0)?.scripted()
                dialogBuilder.setPositiveButton(actions?.get(0)?.getName(),
                    if (scripted != null) {
                        DialogInterface.OnClickListener { _, _ -> callback(scripted) }
                    } else null)
            }
        }
        if (size == 2) {
            // With exactly two actions, the second one becomes the negative button.
            val scripted = actions?.get(1)?.scripted()
            dialogBuilder.setNegativeButton(
                actions?.get(1)?.getName(),
                if (scripted != null) {
                    DialogInterface.OnClickListener { _, _ -> callback(scripted) }
                } else null
            )
        }
        if (size > 2) {
            // With more than two actions, every name is shown as a single-choice row with row 0
            // preselected. For example, with three actions, tapping row 2 forwards the script of
            // actions[2]. With zero actions the dialog has no buttons.
            dialogBuilder.setSingleChoiceItems(
                alertInfo.getActionNames(), 0
            ) { _, which ->
                val scripted = actions?.get(which)?.scripted()
                if (scripted != null) callback(scripted)
            }
        }
        // The liveness check was made at call time, not when this posted show runs.
        ScreenUtils.postToMainThread { dialogBuilder.show() }
    }


    private fun updateToolbarRightButton(
        bar: XYToolBar?,
        visible: Boolean,
        title: String?,
        icon: String?,
        callback: () -> Unit
    ) {
        if (bar == null) {
            return
        }
        ScreenUtils.postToMainThread {
            if (!visible) {
                // Hiding removes the view and clears the field, so the next visible update
                // inflates a fresh button.
                rightButtonView?.let { bar.removeView(it) }
                rightButtonView = null
                return@postToMainThread
            }
            if (null == rightButtonView) {
                rightButtonView =
                    LayoutInflater.from(bar.context)
                        .inflate(
                            R.layout.xhswebview_bridge_item_toolbar_rightbutton,
                            bar,
                            false
                        ) as FrameLayout
                // END with CENTER_VERTICAL pins the button to the trailing edge, and it spans the
                // full toolbar height.
                val params = Toolbar.LayoutParams(Gravity.END or Gravity.CENTER_VERTICAL)
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                bar.addView(rightButtonView, params)
            }
            rightButtonView?.apply {
                val textView = findViewById<TextView>(R.id.right_btn_title)!!
                val xyImageView = findViewById<XYImageView>(R.id.right_btn_icon)!!
                // With no icon, only the title text is shown. Otherwise the outcome of the image
                // load decides whether the icon or the text is shown.
                if (TextUtils.isEmpty(icon)) {
                    textView.visibility = View.VISIBLE
                    xyImageView.visibility = View.GONE
                    textView.text = title
                } else {
                    // Only the first load result is applied to the button
                    val pendingResults = listOf({ "receive" }).toMutableList()
                    CommonUtils.loadImageWithCallback(xyImageView, icon ?: "") { ret ->
                        if (pendingResults.isEmpty()) return@loadImageWithCallback
                        pendingResults.clear()
                        if (ret) {
                            textView.visibility = View.GONE
                            xyImageView.visibility = View.VISIBLE
                        } else {
                            xyImageView.visibility = View.GONE
                            textView.visibility = View.VISIBLE
                            textView.text = title
                        }
                    }
                }
                // The listener is replaced on every update, so only the most recent callback
                // fires.
                setOnClickListener { callback() }
            }
        }
    }

    fun hideNavigation(activity: WebViewActivityV2?, callback: (JsonObject) -> Unit) {
        // Hiding is posted to the main thread, but result 0 is reported at once, even when the
        // activity is null.
        ScreenUtils.postToMainThread { activity?.hideNavi() }
        val ret = JsonObject()
        ret.addProperty("result", 0)
        callback(ret)
    }
}
