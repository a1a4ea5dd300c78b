/*
 * Binds one row of the V2 message list and turns taps into presenter actions. onBindDataView fills
 * the views from the NotifyItem and installs listeners that capture that item and position, so
 * every bind replaces the previous row's actions. The avatar and name send OpenIndicatorAction,
 * the item image sends OpenItemAction, the reply button ShowReplyAction, the like button
 * LikeCommentAction, a long press ShowMenuAction, and a row click OpenLinkAction. Without a
 * presenter, all actions are dropped.
 */
package message.list.refresh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.entities.BaseUserBean;
import com.lorvodex.xhs.R;

import app.core.main.message.notify.inner.v2.item.MsgV2ItemView;
import app.report.tag.NotifyItem;
import app.widgets.adapter.SimpleAdapterItem;
import app.widgets.adapter.ViewHolder;
import message.item.presenter.BaseMsgV2ItemPresenter;

/**
 * One message of the V2 list (a like, collect, comment or mention): who did it, what, when, and
 * the note it concerns. Taps go to the presenter: the avatar and name open the user, the row the
 * item, the reply button the reply page, the like button (for comments) the comment like, a long
 * press the comment menu.
 */
public class CommonMsgItem extends SimpleAdapterItem<NotifyItem> implements MsgV2ItemView {

    private BaseMsgV2ItemPresenter presenter;

    public void setPresenter(BaseMsgV2ItemPresenter presenter) {
        this.presenter = presenter;
    }

    public BaseMsgV2ItemPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_msg_v2_common;
    }

    @Override
    public void onBindDataView(ViewHolder vh, final NotifyItem item, final int position) {
        BaseUserBean user = item.getUser_info();
        SimpleDraweeView avatar = vh.findView(R.id.msg_v2_avatar);
        // A missing user leaves the avatar without an image and the name empty.
        avatar.setImageURI(user != null ? user.getImages() : null);
        vh.getTextView(R.id.msg_v2_user_name).setText(user != null ? user.getNickname() : "");
        vh.getTextView(R.id.msg_v2_title).setText(item.getTitle());
        NotifyItem.CommentInfo comment = item.getComment_info();
        TextView content = vh.getTextView(R.id.msg_v2_content);
        content.setText(comment != null ? comment.getContent() : "");
        // The content is hidden when there is no comment or when its text is empty.
        content.setVisibility(comment != null && !TextUtils.isEmpty(comment.getContent()) ? View.VISIBLE : View.GONE);
        vh.getTextView(R.id.msg_v2_time).setText(item.getFormateMsgTime());
        NotifyItem.ItemInfo itemInfo = item.getItem_info();
        SimpleDraweeView image = vh.findView(R.id.msg_v2_item_image);
        image.setImageURI(itemInfo != null ? itemInfo.getImage() : null);

        // The avatar and the name share one listener, so both send the same action for the same
        // item.
        View.OnClickListener openUser = v -> dispatch(new BaseMsgV2ItemPresenter.OpenIndicatorAction(item));
        avatar.setOnClickListener(openUser);
        vh.findView(R.id.msg_v2_user_name).setOnClickListener(openUser);
        image.setOnClickListener(v -> dispatch(new BaseMsgV2ItemPresenter.OpenItemAction(item)));
        // The reply and like buttons only appear for a message that carries a comment.
        vh.findView(R.id.msg_v2_reply).setVisibility(comment != null ? View.VISIBLE : View.GONE);
        vh.findView(R.id.msg_v2_reply).setOnClickListener(v -> dispatch(new BaseMsgV2ItemPresenter.ShowReplyAction(item)));
        TextView like = vh.getTextView(R.id.msg_v2_like);
        like.setVisibility(comment != null ? View.VISIBLE : View.GONE);
        // The like listener is only set when a comment exists; without a comment the button is
        // hidden.
        if (comment != null) {
            like.setSelected(comment.getLiked());
            like.setText(String.valueOf(comment.getLike_count()));
            like.setOnClickListener(v -> dispatch(new BaseMsgV2ItemPresenter.LikeCommentAction(
                    itemInfo != null ? itemInfo.getType() : null, comment)));
        }
        // Returning true consumes the long press, so no click follows it.
        vh.getItemView().setOnLongClickListener(v -> {
            dispatch(new BaseMsgV2ItemPresenter.ShowMenuAction(item, position));
            return true;
        });
    }

    /**
     * A row tap opens the message's link (or its item).
     */
    @Override
    public void onClick(View v) {
        // A row click before any item is bound does nothing.
        if (mData != null) {
            dispatch(new BaseMsgV2ItemPresenter.OpenLinkAction(mData));
        }
    }

    private void dispatch(app.lifecycle.PayloadHolder<?> action) {
        if (presenter != null) {
            presenter.bindPayload(action);
        }
    }

    /**
     * The like of this row's comment changed: the like button shows the new state and count.
     */
    @Override
    public void onRefreshStateChanged(boolean liked) {
        // Nothing happens before a view holder and an item are bound.
        if (viewHolder == null || mData == null) {
            return;
        }
        NotifyItem.CommentInfo comment = mData.getComment_info();
        TextView like = viewHolder.getTextView(R.id.msg_v2_like);
        like.setSelected(liked);
        // The count is not changed here: the button shows the comment's stored like_count, while
        // the selected state comes from liked.
        if (comment != null) {
            like.setText(String.valueOf(comment.getLike_count()));
        }
    }
}
