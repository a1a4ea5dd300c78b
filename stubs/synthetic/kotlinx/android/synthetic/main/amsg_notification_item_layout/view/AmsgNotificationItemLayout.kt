// Stands for the view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// generates for layout amsg_notification_item_layout; the build has no such plugin. Each property
// finds the view of that id under the receiver (a row's container view, which Kotlin sees as
// nullable).
package kotlinx.android.synthetic.main.amsg_notification_item_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.xhs.R

/**
 * Each getter here throws NullPointerException when the receiver is null or the id is not found,
 * where the plugin's accessors give null for a missing view.
 */
val View?.msg_notification_time: TextView get() = this!!.findViewById<TextView>(R.id.msg_notification_time)!!
val View?.msg_imageMessageLayout: LinearLayout get() = this!!.findViewById<LinearLayout>(R.id.msg_imageMessageLayout)!!
val View?.msg_textMessageLayout: LinearLayout get() = this!!.findViewById<LinearLayout>(R.id.msg_textMessageLayout)!!
val View?.msg_image_title: TextView get() = this!!.findViewById<TextView>(R.id.msg_image_title)!!
val View?.msg_image_content: SimpleDraweeView get() = this!!.findViewById<SimpleDraweeView>(R.id.msg_image_content)!!
val View?.msg_text_title: TextView get() = this!!.findViewById<TextView>(R.id.msg_text_title)!!
val View?.msg_text_content: TextView get() = this!!.findViewById<TextView>(R.id.msg_text_content)!!
val View?.msg_user_avatar: SimpleDraweeView get() = this!!.findViewById<SimpleDraweeView>(R.id.msg_user_avatar)!!
val View?.msg_user_name: TextView get() = this!!.findViewById<TextView>(R.id.msg_user_name)!!
val View?.msg_dividingLine: View get() = this!!.findViewById<View>(R.id.msg_dividingLine)!!
val View?.msg_pageLinkLayout: LinearLayout get() = this!!.findViewById<LinearLayout>(R.id.msg_pageLinkLayout)!!
