/*
 * Binds one NotificationBean to a card that shows an avatar, a note or board image, a name and a
 * description. Its four views are found lazily: the constructor creates a Lazy for each, and the
 * matching getter resolves it on first use through viewHolder.findView. Clicking the avatar opens
 * a user route, and clicking the card or the image opens a board route. Each route is built from
 * mData when the click happens.
 */
package app.message.notify.holder;

import com.lorvodex.xhs.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.redview.AvatarView;
import com.lorvodex.redview.RedViewUserNameView;
import com.lorvodex.widgets.XYImageView;

import java.util.Collection;

import app.image.util.ImageLoader;
import app.report.tag.NotificationBean;
import app.ui.ViewExtKt;
import app.widgets.ImageParams;
import app.widgets.adapter.SimpleAdapterItem;
import app.widgets.adapter.ViewHolder;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class NotifyCardHolder extends SimpleAdapterItem<NotificationBean> implements View.OnClickListener {
    /**
     * Property references for the four lazily found views. Indexes 0 to 3 are avatar, note image,
     * name and description, which match the getters.
     */
    public static final KProperty[] viewProperties;
    public final Lazy avatarView$Delegate;
    public final Lazy descView$Delegate;
    public final Lazy nameView$Delegate;
    public final Lazy noteView$Delegate;

    static {
        PropertyReference1Impl avatarProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifyCardHolder.class), "mUserIc", "getMUserIc()Lcom/lorvodex/redview/AvatarView;");
        Reflection.property1(avatarProperty);
        PropertyReference1Impl noteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifyCardHolder.class), "mNoteIv", "getMNoteIv()Lcom/lorvodex/widgets/XYImageView;");
        Reflection.property1(noteProperty);
        PropertyReference1Impl nameProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifyCardHolder.class), "mNameTv", "getMNameTv()Lcom/lorvodex/redview/RedViewUserNameView;");
        Reflection.property1(nameProperty);
        PropertyReference1Impl descProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotifyCardHolder.class), "mDescTv", "getMDescTv()Landroid/widget/TextView;");
        Reflection.property1(descProperty);
        viewProperties = new KProperty[]{avatarProperty, noteProperty, nameProperty, descProperty};
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_notify_container;
    }

    /**
     * Each Lazy runs its lookup on the first getter call and caches the view, so later binds of
     * this holder reuse the same view instances.
     */
    public NotifyCardHolder() {
        this.avatarView$Delegate = LazyKt.lazy(new AvatarLookup());
        this.noteView$Delegate = LazyKt.lazy(new NoteImageLookup());
        this.nameView$Delegate = LazyKt.lazy(new NameLookup());
        this.descView$Delegate = LazyKt.lazy(new DescLookup());
    }

    public final AvatarView getAvatarView() {
        Lazy lazy = this.avatarView$Delegate;
        KProperty kProperty = viewProperties[0];
        return (AvatarView) lazy.getValue();
    }

    public final XYImageView getNoteView() {
        Lazy lazy = this.noteView$Delegate;
        KProperty kProperty = viewProperties[1];
        return (XYImageView) lazy.getValue();
    }

    public final RedViewUserNameView getNameView() {
        Lazy lazy = this.nameView$Delegate;
        KProperty kProperty = viewProperties[2];
        return (RedViewUserNameView) lazy.getValue();
    }

    public final TextView getDescView() {
        Lazy lazy = this.descView$Delegate;
        KProperty kProperty = viewProperties[3];
        return (TextView) lazy.getValue();
    }

    @Override
    public void onBindDataView(ViewHolder viewHolder, NotificationBean msg, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Loads the user's avatar through the helper that fills the omitted arguments with their
        // defaults.
        AvatarView.loadAvatar$default(getAvatarView(), getAvatarView().buildImageInfo(msg.getUser().getImage()), null, null, null, 14, null);
        AvatarView avatarView = getAvatarView();
        Intrinsics.checkExpressionValueIsNotNull(avatarView, "mUserIc");
        ViewExtKt.throttleFirstClick(avatarView, new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                StringBuilder builder = new StringBuilder();
                builder.append("xhsdiscover://user/");
                Object data = mData;
                Intrinsics.checkExpressionValueIsNotNull(data, "mData");
                builder.append(((NotificationBean) data).getUser().getUserid());
                Routers.build(builder.toString()).open(mContext);
            }
        });
        Context context = this.mContext;
        String string = msg.getStringType();
        // A "liked/fls_comment" notification takes its image from the comment; any other type uses
        // the note's image.
        if (Intrinsics.areEqual(string, "liked/fls_comment")) {
            NotificationBean.CommentInfo comment = msg.getComment();
            Intrinsics.checkExpressionValueIsNotNull(comment, "msg.comment");
            string = comment.getImage();
        } else {
            string = msg.getNote().image;
        }
        ImageLoader.loadImage(context, string, getNoteView());
        ((ImageView) getNoteView()).setOnClickListener(this);
        getNameView().setName(msg.getUser().getNickname(), msg.getUser().getRedOfficialVerifyType());
        TextView descView = getDescView();
        Intrinsics.checkExpressionValueIsNotNull(descView, "mDescTv");
        // The description comes from a string resource formatted with the notification title and
        // time.
        descView.setText(this.mContext.getString(R.string.message_notify_card_desc, new Object[]{msg.title, msg.getTime()}));
        Object obj = this.mData;
        Intrinsics.checkExpressionValueIsNotNull(obj, "mData");
        // The board check runs after the note image is loaded, so it decides what the image view
        // finally shows.
        Collection collection = ((NotificationBean) obj).getBoard().images;
        boolean z = false;
        int i = 1;
        // z is true only when the board's image collection is non-null and non-empty, and i
        // mirrors it. For example, null images give z false and i 0, while one image gives z true
        // and i 1.
        if (!(collection == null || collection.isEmpty())) {
            Object obj2 = this.mData;
            Intrinsics.checkExpressionValueIsNotNull(obj2, "mData");
            if (((NotificationBean) obj2).getBoard().images.size() >= 1) {
                z = true;
            }
        }
        if (!z) {
            i = 0;
        }
        // With board images, the first one replaces the note or comment image loaded earlier.
        // Without them, the view is hidden whatever was loaded.
        if (i != 0) {
            XYImageView noteView = getNoteView();
            Object obj3 = this.mData;
            Intrinsics.checkExpressionValueIsNotNull(obj3, "mData");
            Object firstImage = ((NotificationBean) obj3).getBoard().images.get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstImage, "mData.board.images[0]");
            // Only the image URL is given; the other size and style arguments are zero, null or
            // the default style.
            noteView.setImageInfo(new ImageParams((String) firstImage, 0, 0, app.widgets.ImageStyle.DEFAULT, 0, 0, null, 0, 0.0f));
            ViewExtKt.setVisible(getNoteView());
        } else {
            ViewExtKt.setInvisible(getNoteView());
        }
        View view = viewHolder.getItemView();
        Intrinsics.checkExpressionValueIsNotNull(view, "viewHolder.convertView");
        // A throttled click anywhere on the item opens the board route built from mData's board
        // id.
        ViewExtKt.throttleFirstClick(view, new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                StringBuilder builder = new StringBuilder();
                builder.append("xhsdiscover://board/");
                Object data = mData;
                Intrinsics.checkExpressionValueIsNotNull(data, "mData");
                builder.append(((NotificationBean) data).getBoard().id);
                Routers.build(builder.toString()).open(mContext);
            }
        });
        view = getNoteView();
        Intrinsics.checkExpressionValueIsNotNull(view, "mNoteIv");
        // The image view opens the same board route as the whole item.
        ViewExtKt.throttleFirstClick(view, new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                StringBuilder builder = new StringBuilder();
                builder.append("xhsdiscover://board/");
                Object data = mData;
                Intrinsics.checkExpressionValueIsNotNull(data, "mData");
                builder.append(((NotificationBean) data).getBoard().id);
                Routers.build(builder.toString()).open(mContext);
            }
        });
    }

    /**
     * A zero-argument function that the avatar Lazy calls at most once. It passes arity 0 to the
     * Lambda base.
     */
    private final class AvatarLookup extends Lambda<AvatarView> implements Function0<AvatarView> {
        AvatarLookup() {
            super(0);
        }

        @Override
        public final AvatarView invoke() {
            // Reads the inherited viewHolder at call time, so the view must already be inflated
            // when the getter is first used.
            return (AvatarView) viewHolder.findView(2131300124);
        }
    }

    private final class NoteImageLookup extends Lambda<XYImageView> implements Function0<XYImageView> {
        NoteImageLookup() {
            super(0);
        }

        @Override
        public final XYImageView invoke() {
            return (XYImageView) viewHolder.findView(2131300123);
        }
    }

    private final class NameLookup extends Lambda<RedViewUserNameView> implements Function0<RedViewUserNameView> {
        NameLookup() {
            super(0);
        }

        @Override
        public final RedViewUserNameView invoke() {
            return (RedViewUserNameView) viewHolder.findView(2131300147);
        }
    }

    private final class DescLookup extends Lambda<TextView> implements Function0<TextView> {
        DescLookup() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            return (TextView) viewHolder.findView(2131300145);
        }
    }
}
