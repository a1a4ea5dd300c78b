/*
 * Binds board detail items into a recycler list. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder first wires the row's clicks, then fills the cover image and the name. Each row
 * click becomes a BoardClickInfo with the row's adapter position at click time and the bound
 * board. It is pushed into the one clicks subject that the constructor creates, so every row feeds
 * a single stream that outside code reads through getClicks.
 */
package album.movecollect;

import album.movecollect.ObtaNorAdapter.BoardClickInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.common.framework.binder.BaseRecyclerBinder;

import com.jakewharton.rxbinding3.view.RxView;
import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.R;

import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

/**
 * Description: board列表的adapter
 * <p>
 */
public final class ObtaNorAdapter extends BaseRecyclerBinder<ObtaNorDetail, KotlinViewHolder> {

    /**
     * As a PublishSubject, it delivers only clicks made after a subscriber subscribes; earlier
     * clicks are not replayed.
     */
    public final PublishSubject<ObtaNorAdapter.BoardClickInfo> clicks ;

    public final PublishSubject<ObtaNorAdapter.BoardClickInfo> getClicks() {
            return this.clicks;
        }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, ObtaNorDetail item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Runs for every bind, so the click mapping always captures the item currently shown in
        // this recycled holder.
        this.bindClickEvent(holder, item);
        this.bindBoardView(holder, item);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false, so the parent only supplies layout params; the RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(2131494080, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ple_board, parent, false)");
        return (KotlinViewHolder)(new KotlinViewHolder(view));
    }

    public final void bindClickEvent(final KotlinViewHolder holder, final ObtaNorDetail board) {
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        // The position is read inside the mapping, when the click happens, so it reflects moves
        // since binding. It can be -1 (RecyclerView.NO_POSITION) while the row is being removed.
        RxView.clicks(itemView).map((Function)(new Function() {
        public Object apply(Object it) {
            return this.apply((Unit)it);
        }

    public final ObtaNorAdapter.BoardClickInfo apply(@NotNull Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return new ObtaNorAdapter.BoardClickInfo(holder.getAdapterPosition(), board);
        }
    })).subscribe((Observer)this.clicks);
    }

    /**
     * Looks up both views by id on each bind; the cover URI and the name come straight from the
     * board.
     */
    public final void bindBoardView(KotlinViewHolder holder, ObtaNorDetail board) {
        ((XYImageView)((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_board_name)).setImageURI(board.getCoverImage());
        TextView nameView = (TextView)((LayoutContainer) holder).getContainerView().findViewById(R.id.tv_board_name);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "holder.tv_board_name");
        nameView.setText(board.getName());
    }

    public ObtaNorAdapter() {
        super();
        // Created once per adapter; every row's clicks are subscribed into this same subject.
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<ClickInfo>()");
        this.clicks = subject;
    }

    /**
     * Value type for one board click; equality needs both the same position and an equal board.
     */
    public static final class BoardClickInfo {
        public final int position;
    @NotNull
        public final ObtaNorDetail detail;

        @NotNull
        public final ObtaNorDetail getDetail() {
            return this.detail;
        }

        @Override
        public boolean equals(final Object other) {
            if(this != other) {
                if(other instanceof ObtaNorAdapter.BoardClickInfo) {
                    ObtaNorAdapter.BoardClickInfo info = (ObtaNorAdapter.BoardClickInfo) other;
                    if(this.position == info.position && Intrinsics.areEqual(this.detail, info.detail)) {
                        return true;
                    }
                }
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int positionValue = this.position;
            ObtaNorDetail board = this.detail;
            int boardHash;
            if(board != null) {
                boardHash = ((Object)board).hashCode();
            } else {
                boardHash = 0;
            }

            // For example, position 3 with a board hash of 10 gives 3 * 31 + 10 = 103.
            return positionValue * 31 + boardHash;
        }

    @NotNull
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ClickInfo(pos=");
            builder.append(this.position);
            builder.append(", albumDetail=");
            builder.append(this.detail);
            builder.append(")");
            return builder.toString();
        }

        /**
         * A null detail throws at once, reported under the name "albumDetail".
         */
        public BoardClickInfo(final int position, @NotNull ObtaNorDetail detail) {
            Intrinsics.checkParameterIsNotNull(detail, "albumDetail");
            this.position = position;
            this.detail = detail;
        }
    }
}
