/*
 * Binds the album header row of a RecyclerView list: avatar, nickname, description, title, counts,
 * an illegal-content banner and one action button that reads as either edit or follow. Ownership,
 * decided by BoardOwnershipKt.isMyBoard, picks both the button's look (bindButtonState) and which
 * click mapper feeds clickSubject (bindOwnerActions). A full bind runs both paths, while a partial
 * bind driven by a PayloadType payload redoes just one part. Clicks leave the binder only through
 * clickSubject as ClickInfo values, built by EditClickMapper or FollowClickMapper, so callers
 * subscribe via getClickSubject() to react.
 */
package obtanor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.redview.AvatarView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.xhs.R;

import java.util.List;

import app.account.AccountManager;
import app.experiment.ExperimentSwitch;
import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;
import l.f0.u1.r0.b.albumdetail.AlbumDetail;
import l.f0.u1.r0.b.albumdetail.BoardOwnershipKt;
import lib.common.framework.binder.BaseRecyclerBinder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoardItemBinder extends BaseRecyclerBinder<AlbumDetail, KotlinViewHolder> {
    /**
     * One subject is shared by every row this binder binds; as a PublishSubject it delivers only
     * clicks made after a subscriber joins, and each ClickInfo carries just the click type, not
     * the row it came from.
     */
    public final PublishSubject<ClickInfo> clickSubject;

    /**
     * Payload tags for RecyclerView partial refreshes; the three-argument onBindViewHolder reads
     * only the first payload in the list.
     */
    public enum PayloadType {
        FOLLOW,
        EDIT_ALBUM,
        ALBUM_INFO
    }

    /**
     * Value object emitted on clickSubject; two instances are equal when their types match, so two
     * EDIT_ALBUM clicks produce equal ClickInfo values.
     */
    public static final class ClickInfo {
        @NotNull
        public final ClickType type;

        public ClickInfo(@NotNull ClickType type) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.type = type;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                return (obj instanceof ClickInfo) && Intrinsics.areEqual(this.type, ((ClickInfo) obj).type);
            }
            return true;
        }

        @Override
        public int hashCode() {
            ClickType clickType = this.type;
            // The constructor rejects a null type, so in practice the hash is the enum constant's
            // own hash and equal types give equal hashes.
            if (clickType != null) {
                return clickType.hashCode();
            }
            return 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "ClickInfo(type=" + this.type + ")";
        }
    }

    /**
     * What a button tap means: EDIT_ALBUM on the user's own board, FOLLOW otherwise; both come
     * from the same tv_follow view.
     */
    public enum ClickType {
        FOLLOW,
        EDIT_ALBUM
    }

    public BoardItemBinder() {
        PublishSubject<ClickInfo> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create<ClickInfo>()");
        this.clickSubject = create;
    }

    @NotNull
    public final PublishSubject<ClickInfo> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    @NotNull
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates without attaching to parent, since RecyclerView attaches the item view itself.
        View inflate = inflater.inflate(R.layout.xhsadapter_item_wish_board_info_layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026fo_layout, parent, false)");
        return new KotlinViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder holder, @NotNull AlbumDetail item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // In a staggered grid the header must span all columns; under other layout managers the
        // params are left untouched.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        // bindAlbumInfo also renders the button's text and state through bindButtonState;
        // bindOwnerActions then wires the click stream of that same view.
        bindAlbumInfo(holder, item);
        bindOwnerActions(holder, item);
    }

    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder holder, @NotNull AlbumDetail item, @NotNull List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // With no payloads there is nothing to refresh partially, so the base binder's own
        // handling runs instead.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
            return;
        }
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        // Full span is set again here because this path does not go through the two-argument bind.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        // Partial refresh: only the part named by the first payload is rebound.
        Object obj = payloads.get(0);
        // Identity comparison works because the payloads are enum constants. FOLLOW redraws the
        // follow text and selection and re-wires the follow click; EDIT_ALBUM does the same for
        // the edit state; ALBUM_INFO redraws all text and the button look but leaves the click
        // wiring as it is. Any other payload changes nothing.
        if (obj == PayloadType.FOLLOW) {
            renderFollowState(holder, item);
            bindFollowClick(holder);
        } else if (obj == PayloadType.EDIT_ALBUM) {
            renderEditState(holder, item);
            bindEditClick(holder);
        } else if (obj == PayloadType.ALBUM_INFO) {
            bindAlbumInfo(holder, item);
        }
    }

    public final void bindOwnerActions(KotlinViewHolder kotlinViewHolder, AlbumDetail albumDetail) {
        // Ownership decides which ClickType a tap emits: a board with id "default" or one owned by
        // the current account maps to EDIT_ALBUM, any other board to FOLLOW.
        if (BoardOwnershipKt.isMyBoard(albumDetail.getAlbumData())) {
            bindEditClick(kotlinViewHolder);
        } else {
            bindFollowClick(kotlinViewHolder);
        }
    }

    public final void bindEditClick(KotlinViewHolder kotlinViewHolder) {
        // Each call adds a new subscription that feeds clickSubject from the throttled tap stream
        // of tv_follow, with every tap mapped to an EDIT_ALBUM ClickInfo.
        ObservableExtKt.throttleClicks((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_follow), 0L, 1, null).map(EditClickMapper.INSTANCE).subscribe((Observer) this.clickSubject);
    }

    public final void bindFollowClick(KotlinViewHolder kotlinViewHolder) {
        // Same wiring as bindEditClick on the same tv_follow view, but each tap becomes a FOLLOW
        // ClickInfo.
        ObservableExtKt.throttleClicks((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_follow), 0L, 1, null).map(FollowClickMapper.INSTANCE).subscribe((Observer) this.clickSubject);
    }

    public final void bindAlbumInfo(KotlinViewHolder kotlinViewHolder, AlbumDetail albumDetail) {
        // The avatar image is built from the board owner's image list.
        AvatarView.setAvatarWithDefaults((AvatarView) kotlinViewHolder.getContainerView().findViewById(R.id.iv_avatar), ((AvatarView) kotlinViewHolder.getContainerView().findViewById(R.id.iv_avatar)).buildAvatarInfo(albumDetail.getAlbumData().getUser().getImages()), null, null, null, 14, null);
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_nickname);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.tv_nickname");
        textView.setText(albumDetail.getAlbumData().getUser().getNickname());
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_desc);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.tv_desc");
        textView2.setText(albumDetail.getAlbumData().getDesc());
        // Status 0 hides the illegal-content banner; any other status shows it, filled with the
        // description from the same illegal info.
        if (albumDetail.getAlbumData().getIllegalInfo().getStatus() == 0) {
            ViewExtKt.setGone((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.board_illegal_show));
        } else {
            ViewExtKt.setVisible((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.board_illegal_show));
            TextView textView3 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.board_illegal_info);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.board_illegal_info");
            textView3.setText(albumDetail.getAlbumData().getIllegalInfo().getDesc());
        }
        TextView textView4 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "holder.tv_title");
        textView4.setText(albumDetail.getAlbumData().getName());
        TextView textView5 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_total_count);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "holder.tv_total_count");
        // Formats the album's fans value into the total-collection string. Visibility depends on
        // getUser().getId() passed to AccountManager.isMe, not on isMyBoard, so a board with id
        // "default" does not by itself show this count.
        textView5.setText(kotlinViewHolder.getContext().getString(R.string.xhsadapter_wish_board_notes_item_total_collection_count, new Object[]{Integer.valueOf(albumDetail.getAlbumData().getFans())}));
        ViewExtKt.setVisibleIf((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_total_count), AccountManager.isMe(albumDetail.getAlbumData().getUser().getId()));
        TextView textView6 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_fans_count);
        Intrinsics.checkExpressionValueIsNotNull(textView6, "holder.tv_fans_count");
        // Fills the collection-count string with the album's total value.
        textView6.setText(kotlinViewHolder.getContext().getString(R.string.xhsadapter_wish_board_notes_item_collection_count, new Object[]{Integer.valueOf(albumDetail.getAlbumData().getTotal())}));
        bindButtonState(kotlinViewHolder, albumDetail);
    }

    public final void bindButtonState(KotlinViewHolder kotlinViewHolder, AlbumDetail albumDetail) {
        // Uses the same ownership test as bindOwnerActions, so the button's look matches the click
        // type it will emit.
        if (BoardOwnershipKt.isMyBoard(albumDetail.getAlbumData())) {
            renderEditState(kotlinViewHolder, albumDetail);
        } else {
            renderFollowState(kotlinViewHolder, albumDetail);
        }
    }

    public final void renderFollowState(KotlinViewHolder kotlinViewHolder, AlbumDetail albumDetail) {
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_follow);
        Intrinsics.checkExpressionValueIsNotNull(textView, "followView");
        // The text switches between the followed and follow strings according to isFollowed, and
        // the view is then made visible.
        textView.setText(kotlinViewHolder.getContext().getString(albumDetail.getAlbumData().isFollowed() ? R.string.xhsadapter_followed : R.string.xhsadapter_follow));
        ViewExtKt.setVisible(textView);
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_follow);
        textView2.setText(kotlinViewHolder.getContext().getString(albumDetail.getAlbumData().isFollowed() ? R.string.xhsadapter_followed : R.string.xhsadapter_follow));
        // Selected is the inverse of followed: an unfollowed board gets the selected style, so
        // isFollowed false gives setSelected(true).
        textView2.setSelected(!albumDetail.getAlbumData().isFollowed());
        ViewExtKt.setVisible(textView2);
    }

    public final void renderEditState(KotlinViewHolder kotlinViewHolder, AlbumDetail albumDetail) {
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.tv_follow);
        textView.setText(kotlinViewHolder.getContext().getString(R.string.xhsadapter_wish_board_notes_edit_board));
        textView.setSelected(true);
        // The edit button shows only when the album allows editing and the experiment switch does
        // not hide it; the result, true or false, is passed to setVisibilityWith.
        boolean z = albumDetail.isEdit() && !ExperimentSwitch.INSTANCE.shouldHideBoardEdit();
        ViewExtKt.setVisibilityWith(textView, z, null);
    }
}
