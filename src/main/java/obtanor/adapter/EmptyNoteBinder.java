/*
 * Binds a placeholder row for a ContentBean. The row spans every staggered-grid column and shows
 * the item's content text, or a fallback resource string when that text is blank, above a fixed
 * default image. The binder holds no state and emits no events.
 */
package obtanor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.xhs.R;

import l.f0.u1.r0.b.albumdetail.ContentBean;

import app.util.StringUtils;
import lib.common.framework.binder.BaseRecyclerBinder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class EmptyNoteBinder extends BaseRecyclerBinder<ContentBean, KotlinViewHolder> {

    @Override
    @NotNull
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates the layout without attaching it, since RecyclerView adds the view to parent
        // itself.
        View inflate = inflater.inflate(R.layout.xhsadapter_item_empty_note, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026mpty_note, parent, false)");
        return new KotlinViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder holder, @NotNull ContentBean item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Spanning all columns keeps the placeholder from sitting in a single staggered-grid cell.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        TextView textView = (TextView) holder.getContainerView().findViewById(R.id.emptyNoteTextView);
        ImageView imageView = (ImageView) holder.getContainerView().findViewById(R.id.emptyNoteImageView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "emptyNoteTextView");
        // isBlank counts empty and whitespace-only text as blank, so content "  " shows the
        // fallback string rather than spaces.
        if (StringsKt.isBlank((CharSequence) item.getContent())) {
            textView.setText(StringUtils.getResString(R.string.xhsadapter_board_title_empty));
        } else {
            textView.setText(item.getContent());
        }
        // The image does not depend on the item; every bind sets the same drawable.
        imageView.setImageResource(R.drawable.xhsacapterwishboard_default);
    }
}
