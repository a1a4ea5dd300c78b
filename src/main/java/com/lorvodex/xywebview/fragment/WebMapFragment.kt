/*
 * Shows the apps that can open a map link as a plain list and reports the user's choice once.
 * newInstance stores the link in the arguments bundle, where onCreateDialog reads it to find the
 * apps; a list position maps back to the app at the same index. answer guards with answered, so a
 * pick followed by the dismiss that closes the dialog gives a single callback.
 */
package com.lorvodex.xywebview.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import app.common.util.CommonUtils
import app.map.MapApps

/**
 * Lets the user pick the map app a web page's place opens in, among the apps that answer the
 * place's link. The listener hears (true, map name) for a pick and (false, "") when the chooser is
 * closed without one.
 */
class WebMapFragment : DialogFragment() {

    /**
     * Held only in memory, unlike the link kept in the arguments.
     */
    private var onMapSelected: ((Boolean, String) -> Unit)? = null
    /**
     * Once true it stays true, so each fragment answers at most once.
     */
    private var answered = false

    companion object {
        private const val KEY_URI = "map_uri"

        fun newInstance(uriString: String): WebMapFragment {
            val fragment = WebMapFragment()
            fragment.arguments = Bundle().apply { putString(KEY_URI, uriString) }
            return fragment
        }
    }

    fun setOnMapSelected(listener: (Boolean, String) -> Unit) {
        onMapSelected = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val apps = CommonUtils.getMapAppResolveInfos(activity, arguments?.getString(KEY_URI))
        // The labels keep the apps' order, so which indexes both arrays.
        val labels = apps.map { it.loadLabel(activity.packageManager).toString() }.toTypedArray()
        return AlertDialog.Builder(activity)
            .setItems(labels) { _, which ->
                answer(true, MapApps.getMapName(apps[which].activityInfo.packageName))
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Also runs after a pick; only a close without a pick reaches the listener as (false, "").
        answer(false, "")
    }

    private fun answer(selected: Boolean, type: String) {
        // Any later call is ignored.
        if (answered) return
        answered = true
        onMapSelected?.invoke(selected, type)
    }
}
