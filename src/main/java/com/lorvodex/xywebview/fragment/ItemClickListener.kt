package com.lorvodex.xywebview.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import com.google.gson.JsonObject

/**
 * Reports the value of the chosen item to the fragment's callback and closes the sheet.
 */
class ItemClickListener(private val builder: AlertDialog.Builder, private val fragment: WebActionSheetFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val obj = JsonObject()
        obj.addProperty("result", 0)
        // which indexes the names array, built in actions order, so it picks the tapped item.
        val item = fragment.actionSheet?.actions?.get(which)
        obj.addProperty("value", item?.value ?: "")
        // Result 0 marks a choice, while both cancel paths send -1.
        fragment.callback?.getCallback()?.invoke(obj)
        fragment.dismissAllowingStateLoss()
    }
}
