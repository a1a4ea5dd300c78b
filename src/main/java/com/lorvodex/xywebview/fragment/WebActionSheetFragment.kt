/*
 * Shows an ActionSheet as a list dialog and reports the user's choice to a JSON callback.
 * newInstance stores the sheet in the arguments under "param", and actionSheet reads it back
 * lazily. Picking an item sends result 0 with that item's value through ItemClickListener. The
 * cancel button and cancelling both send result -1 with an empty value. setCallback must run
 * before the user acts, or results are dropped.
 */
package com.lorvodex.xywebview.fragment

import android.app.AlertDialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import app.common.util.JsonCallbackHolder
import com.google.gson.JsonObject
import com.lorvodex.xhswebview.R
import com.lorvodex.xywebview.entities.ActionSheet

class WebActionSheetFragment : DialogFragment() {

    companion object {
        fun newInstance(actionSheet: ActionSheet): WebActionSheetFragment {
            val dialog: WebActionSheetFragment = WebActionSheetFragment()
            val arg = Bundle()
            arg.putParcelable("param", actionSheet)
            dialog.arguments = arg
            return dialog
        }
    }

    internal var callback: JsonCallbackHolder? = null

    fun setCallback(delayInvokeJsonCallback: JsonCallbackHolder) {
        this.callback = delayInvokeJsonCallback
    }

    /**
     * This is evaluated once. It yields null if the argument is missing or is not an ActionSheet.
     */
    val actionSheet: ActionSheet? by lazy {
        if (arguments.get("param") is ActionSheet) arguments.get("param") as ActionSheet else null
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        val obj = JsonObject()
        obj.addProperty("result", -1)
        obj.addProperty("value", "")
        callback?.getCallback()?.invoke(obj)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null sheet or a null actions list also counts as empty here.
        if (actionSheet?.actions.isNullOrEmpty()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(this.getActivity())
        val title = actionSheet?.title ?: ""
        // If the title is null or blank, no title row is shown.
        if (title.isNotBlank()) {
            builder.setTitle(title)
        }
        builder.setItems(actionSheet?.getActionNames(), ItemClickListener(builder, this))

        // A button click dismisses the dialog rather than cancelling it, so onCancel does not run.
        // This handler sends the same -1 result itself.
        builder.setNegativeButton(R.string.xhswebview_bridge_cancel) { _, _ ->
            val obj = JsonObject()
            obj.addProperty("result", -1)
            obj.addProperty("value", "")
            callback?.getCallback()?.invoke(obj)
        }
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
