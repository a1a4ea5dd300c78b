/*
 * Binds one notification row: the time, the sender's avatar and name, either an image block or a
 * text block, and a row of link buttons. Each click stream is mapped to a bean that carries the
 * item, plus the row position or the chosen button, and is subscribed straight into one of three
 * shared subjects. A subscriber to a subject therefore hears the clicks of every bound row. Rows
 * are recycled, so each bind sets the visibility of both blocks and resets the button children.
 */
package app.notification.binder.component

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.notification.model.MsgNotificationJumpButton
import app.notification.model.NotificationBean
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.xhs.R
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.amsg_notification_item_layout.view.*
import utils.string.parseLongSafe
import utils.time.DateFormatter
import utils.view.clicksDebounced
import utils.view.gone
import utils.view.visible
import lib.common.framework.binder.BaseRecyclerBinder
import widgets.richtext.RichTextBuilder
import widgets.richtext.style.TextStyle

class MsgNotificationBinder : BaseRecyclerBinder<NotificationBean, KotlinViewHolder>(){

    /**
     * Emits the pressed link button together with its notification.
     */
    val linkJumpSubject: PublishSubject<LinkJumpBean> = PublishSubject.create()
    /**
     * Emits clicks on whichever message block, image or text, is shown.
     */
    val contentClickSubject: PublishSubject<IncludePosBean> = PublishSubject.create()
    /**
     * Emits clicks anywhere on the row.
     */
    val itemClickSubject: PublishSubject<IncludePosBean> = PublishSubject.create()
    override fun onBindViewHolder(holder: KotlinViewHolder, item: NotificationBean) {
        // The time field holds seconds, so it is scaled to milliseconds before formatting; for
        // example "90" becomes 90000.
        holder.containerView!!.findViewById<TextView>(R.id.msg_notification_time)!!.run {
            // time is given in seconds
            this.text = DateFormatter.formatTime(item.time.parseLongSafe() * 1000)
        }
        if (item.isImage){
            holder.containerView.msg_imageMessageLayout.visible()
            holder.containerView.msg_textMessageLayout.gone()
            // The map lambda reads holder.adapterPosition each time a click arrives, not when the
            // row is bound, so a row that has moved reports its current position.
            holder.containerView.msg_imageMessageLayout.clicksDebounced().map {
                IncludePosBean(holder.adapterPosition, item)
            }.subscribe(contentClickSubject)
            holder.containerView.msg_image_title.run {
                // Only the title is rich text here; the image block has no text content.
                this.text = RichTextBuilder(context, false).apply {
                    addStyle(TextStyle(context, true))
                }.build(context, item.title)
            }
            holder.containerView.msg_image_content.run {
                setImageURI(item.contentImage)
            }
        }else{
            holder.containerView.msg_imageMessageLayout.gone()
            holder.containerView.msg_textMessageLayout.visible()
            holder.containerView.msg_textMessageLayout.clicksDebounced().map {
                IncludePosBean(holder.adapterPosition, item)
            }.subscribe(contentClickSubject)
            holder.containerView.msg_text_title.run {
                // One builder with the same style renders both the title and the content.
                val richTextBuilder = RichTextBuilder(context, false).apply {
                    addStyle(TextStyle(context, true))
                }
                this.text = richTextBuilder.build(context, item.title)
                holder.containerView.msg_text_content.run {
                    this.text = richTextBuilder.build(context, item.content)
                }
            }
        }

        holder.containerView.msg_user_avatar.run {
            setImageURI(item.sender.avatar)
        }

        holder.containerView.msg_user_name.run {
            this.text = item.sender.name
        }


        // A null or empty button list hides the divider and the link row together.
        if (item.buttons.isNullOrEmpty()) {
            holder.containerView.msg_dividingLine.gone()
            holder.containerView.msg_pageLinkLayout.gone()
        } else {
            holder.containerView.msg_dividingLine.visible()
            holder.containerView.msg_pageLinkLayout.visible()
            holder.containerView.msg_pageLinkLayout.run {
                // A recycled row may still show children from an earlier bind with more buttons,
                // so those are hidden. With 2 buttons and 4 children, children 2 and 3 are hidden,
                // and children 0 and 1 are refilled below.
                for (index in item.buttons.size until childCount) {
                    getChildAt(index).gone()
                }
                // Button i goes into child i, so the link row must hold at least as many TextView
                // children as there are buttons.
                item.buttons.forEachIndexed { index, button ->
                    (getChildAt(index) as TextView).run {
                        // This undoes a gone() left by an earlier bind with fewer buttons.
                        visible()
                        this.text = button.desc
                        clicksDebounced().map {
                            LinkJumpBean(button, item)
                        }.subscribe(linkJumpSubject)
                    }
                }
            }
        }
        // The whole itemView takes row clicks, apart from the content block clicks sent to
        // contentClickSubject.
        holder.itemView.clicksDebounced().map {
            IncludePosBean(holder.adapterPosition, item)
        }.subscribe(itemClickSubject)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        return KotlinViewHolder(inflater.inflate(R.layout.amsg_notification_item_layout, parent,false))
    }

    /**
     * The payload of linkJumpSubject.
     */
    data class LinkJumpBean(val button: MsgNotificationJumpButton, val msgNotificationBean: NotificationBean){
        override fun toString(): String {
            return "LinkJumpBean(button=$button, msgNotificationBean=$msgNotificationBean)"
        }
    }

    /**
     * The payload of contentClickSubject and itemClickSubject; postion is the adapter position
     * read at click time.
     */
    data class IncludePosBean(val postion: Int, val item: NotificationBean){
        override fun toString(): String {
            return "IncludePosBean(postion=$postion, item=$item)"
        }
    }
}
