/*
 * Renders the corner icon of an album note cell in one of two modes, chosen by the note's status.
 * Status 0 hides the select button and may show a type badge. Any other status hides the badge and
 * shows the select button, whose image depends on whether the status is 2. In select mode,
 * debounced taps on the button become SelectClickInfo events pushed into one shared subject, which
 * clicks and getSelectClicks expose. A partial rebind carrying the SELECT payload reruns the same
 * branch as a full bind.
 */
package app.album.select;

import app.album.select.SelectItemDelegate.SelectClickInfo;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;
import app.main.widgets.adapter.multi.base.BaseItemDelegate;
import app.main.widgets.adapter.multi.base.BaseViewHolder;

import com.lorvodex.entities.MultiItemBean;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.album.entities.AlbumNoteItemBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

public final class SelectItemDelegate extends BaseItemDelegate<AlbumNoteItemBean> {

    /**
     * A PublishSubject, so only current subscribers see a tap; it is created once in the
     * constructor.
     */
    public final PublishSubject<SelectClickInfo> selectClicks ;

    /**
     * Returns the same subject as getSelectClicks, typed as Observable so callers can only observe
     * it.
     */
    public final Observable<SelectClickInfo> clicks() {
        return selectClicks;
    }

    public final void bindSelectIcon(final BaseViewHolder holder, AlbumNoteItemBean item) {
        // The badge is hidden before the button is shown, so the two never appear together.
        ViewExtKt.setGone((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type));
        // status 2: selected icon, otherwise unselected icon
        ((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.btn_select)).setImageResource(item.getStatus() == 2 ? 2131233314 : 2131233313);
        ViewExtKt.setVisible((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.btn_select));
    }

    public int getLayoutId() {
        return 2131493017;
    }

    public void bindItem(final BaseViewHolder holder, final AlbumNoteItemBean item) {
        // Status 0 takes the badge path; any other value, for example 1 or 2, takes the select
        // path and wires the tap stream.
        if(item.getStatus() == 0) {
            bindTypeIcon(holder, item);
        } else {
            bindSelectIcon(holder, item);
            bindSelectClick(holder, item);
        }

    }

    public void bindPayloads(BaseViewHolder holder, AlbumNoteItemBean item, List<? extends Object> payloads) {
        // Only the first payload is checked, and by identity against SELECT; any other first
        // payload leaves the view unchanged. An empty payload list throws
        // IndexOutOfBoundsException at get(0).
        if(payloads.get(0) == SelectItemDelegate.SelectEvent.SELECT) {
            if(item.getStatus() == 0) {
                bindTypeIcon(holder, item);
            } else {
                bindSelectIcon(holder, item);
                bindSelectClick(holder, item);
            }
        }
    }

    /**
     * Value type for one select tap; equality needs the same position and an equal note bean.
     */
    public static final class SelectClickInfo {
        public final int position;
    @NotNull
        public final AlbumNoteItemBean noteItemBean;

        public final int getPosition() {
            return this.position;
        }

        public SelectClickInfo(final int position, AlbumNoteItemBean noteItemBean) {
            Intrinsics.checkParameterIsNotNull(noteItemBean, "noteItemBean");
            this.position = position;
            this.noteItemBean = noteItemBean;
        }

        @Override
        public boolean equals(final Object other) {
            if(this != other) {
                if(other instanceof SelectItemDelegate.SelectClickInfo) {
                    SelectItemDelegate.SelectClickInfo info = (SelectItemDelegate.SelectClickInfo) other;
                    if(this.position == info.position && Intrinsics.areEqual(this.noteItemBean, info.noteItemBean)) {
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
            AlbumNoteItemBean bean = this.noteItemBean;
            int beanHash;
            if(bean != null) {
                beanHash = bean.hashCode();
            } else {
                beanHash = 0;
            }

            // For example, position 2 with a bean hash of 5 gives 2 * 31 + 5 = 67.
            return positionValue * 31 + beanHash;
        }

    @NotNull
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("SelectClickInfo(position=");
            builder.append(this.position);
            builder.append(", noteItemBean=");
            builder.append(this.noteItemBean);
            builder.append(")");
            return builder.toString();
        }
    }

    public int getViewType() {
        return R.id.albumItemNormal;
    }

    @NotNull
    public final Observable<SelectItemDelegate.SelectClickInfo> getSelectClicks() {
        return ((Observable<SelectItemDelegate.SelectClickInfo>) this.selectClicks);
    }

    /**
     * Picks one badge in priority order: the eco-officer flag first, then type "video", then
     * hasMusic together with type "normal"; otherwise the badge is hidden. A video note that also
     * has music gets the video badge, because that branch comes first.
     */
    public final void bindTypeIcon(final BaseViewHolder holder, AlbumNoteItemBean item) {
        ViewExtKt.setGone((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.btn_select));
        boolean isTopShowEcoOfficerNote = ((NoteItemBean)item).isTopShowEcoOfficerNote;
        ViewGroup.LayoutParams lp;
        if(isTopShowEcoOfficerNote) {
            ((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type)).setImageResource(2131234760);
            lp = ((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type)).getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; only this branch resets the badge size,
            // and the other branches keep the current params.
            lp.height = -2;
            lp.width = -2;
            ((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type)).setLayoutParams(lp);
            ViewExtKt.setVisible((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type));
        } else if(TextUtils.equals(((MultiItemBean) item).getType(), "video")) {
            ((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type)).setImageResource(2131234800);
            ViewExtKt.setVisible((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type));
        } else if(((NoteItemBean)item).hasMusic && TextUtils.equals(((MultiItemBean)item).getType(), "normal")) {
            ((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type)).setImageResource(2131234810);
            ViewExtKt.setVisible((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type));
        } else {
            // Reached, for example, by a "normal" note without music.
            ViewExtKt.setGone((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.iv_type));
        }

    }

    /**
     * In the $default call, mask 1 marks the first optional argument as omitted, so the 0L is
     * ignored and the default debounce window applies. The position is read when the tap happens,
     * via getItemPosition.
     */
    public final void bindSelectClick(final BaseViewHolder holder, final AlbumNoteItemBean item) {
        ObservableExtKt.clicksDebounced$default((ImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.btn_select), 0L, 1, null).map((Function)(new Function() {
        public Object apply(Object it) {
            return this.apply((Unit)it);
        }

    public final SelectItemDelegate.SelectClickInfo apply(@NotNull Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return new SelectItemDelegate.SelectClickInfo(holder.getItemPosition(), item);
        }
    })).subscribe((Observer)this.selectClicks);
    }

    public SelectItemDelegate() {
        super();
        // One subject for the whole delegate, so taps from every cell merge into one stream.
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<SelectClickInfo>()");
        this.selectClicks = subject;
    }

    /**
     * Payload marker that bindPayloads compares by identity to trigger a select-state refresh.
     */
    public static enum SelectEvent {
        SELECT;
    }
}
