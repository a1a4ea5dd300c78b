/*
 * Carries the contents of an action sheet (optional title, optional description and a list of
 * actions) as a Parcelable. writeToParcel writes title, desc, then actions, and the Parcel
 * constructor reads them back in that same order.
 */
package com.lorvodex.xywebview.entities

import android.os.Parcel
import android.os.Parcelable

class ActionSheet(val title: String?, val desc: String?, val actions: ArrayList<ItemAction>) : Parcelable {

    var names: Array<String>? = null

    /**
     * The names array is built from actions on the first call and then reused, so later changes to
     * actions are not reflected.
     */
    fun getActionNames(): Array<String>? {
        if (names == null) {
            names = actions.map { it.name }.toTypedArray()
        }
        return names
    }

    /**
     * This throws if the actions list cannot be read from the parcel.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.createTypedArrayList(ItemAction.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(desc)
        writeTypedList(actions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionSheet> = object : Parcelable.Creator<ActionSheet> {
            override fun createFromParcel(source: Parcel): ActionSheet = ActionSheet(source)
            override fun newArray(size: Int): Array<ActionSheet?> = arrayOfNulls(size)
        }
    }
}
