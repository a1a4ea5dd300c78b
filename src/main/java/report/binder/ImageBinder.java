/*
 * Fills a report row that collects up to three images. It titles the row, marking required entries
 * with a trailing drawable, decides whether the add button shows, then fills the fixed slots
 * reportImage1 to reportImage3 from the entry's image strings in order. Clicks on the add button
 * or on a slot go to ReportListener.onImageClick with a slot index, the adapter position and the
 * entry, and do nothing when the listener is null.
 */
package report.binder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import report.listener.ReportListener;
import app.util.ScreenUtils;
import app.ui.ViewExtKt;
import app.widgets.ImageParams;
import app.widgets.ImageStyle;

import com.lorvodex.entities.ReportContent;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.report.adapter.viewholder.ReportImageViewHolder;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ImageBinder {
    public static final void bind(ReportImageViewHolder holder, ReportContent data, final int position, final ReportListener listener) {
        boolean canAdd;

        // Required and optional entries use different title string resources, both formatted with
        // the title; only required ones get the end drawable, and the else branch clears it so a
        // reused view does not keep it from an earlier bind.
        if (data.isRequired()) {
            TextView reportItemName = (TextView) (holder.getView().findViewById(R.id.reportItemName));
            Context context = holder.getView().getContext();
            reportItemName.setText(context.getResources().getString(2131824451, data.getTitle()));
            android.content.Context context1 = holder.getView().getContext();
            Drawable drawable = context1.getResources().getDrawable(2131234879);
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to
            // its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) (holder.getView().findViewById(R.id.reportItemName))).setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        } else {
            TextView reportItemName = (TextView) (holder.getView().findViewById(R.id.reportItemName));
            Context context = holder.getView().getContext();
            reportItemName.setText(context.getResources().getString(2131824450, data.getTitle()));
            ((TextView) (holder.getView().findViewById(R.id.reportItemName))).setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }
        ImageView imageView = (ImageView) holder.getView().findViewById(R.id.reportImageAdd);
        // the add button stays visible until three images are present
        if (!data.getContent().isEmpty()) {
            if (data.getContent().size() < 3) {
                canAdd = true;
            } else {
                canAdd = false;
            }
        } else
            canAdd = true;
        ViewExtKt.setVisibilityWith(imageView, canAdd, null);
        // Hiding all three slots first means a slot with no matching string stays hidden, even if
        // the view last showed an entry with more images.
        ViewExtKt.setGone((XYImageView) holder.getView().findViewById(R.id.reportImage1));
        ViewExtKt.setGone((XYImageView) holder.getView().findViewById(R.id.reportImage2));
        ViewExtKt.setGone((XYImageView) holder.getView().findViewById(R.id.reportImage3));
        // The add button reports index -1, apart from the slot indices 0 to 2.
        imageView.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null)
                    listener.onImageClick(-1, position, data);
            }
        }));
        int index = 0;
        Iterator iterator = data.getContent().iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Guards the counter against wrapping past Integer.MAX_VALUE; throwIndexOverflow
            // throws, ending the loop.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            String it = (String) item;
            int current;
            // current is this string's place in the content; a fourth or later string (current 3
            // or more) matches no branch and is skipped.
            if ((current = index++) != 0) {
                if (current != 1) {
                    if (current == 2) {
                        XYImageView reportImage3 = (XYImageView) holder.getView().findViewById(R.id.reportImage3);
                        ViewExtKt.setVisible((android.widget.ImageView) reportImage3);
                        // All slots load the string as an image with 8 dp rounded corners and the
                        // same other parameters.
                        reportImage3.applyImageInfo(new ImageParams(it, 0, 0, ImageStyle.ROUNDED_RECT, ScreenUtils.dpToPx(8.0f), 0, null, 0, 0.0f, 486, null), null);
                        ((ImageView) reportImage3).setOnClickListener((new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                if (listener != null)
                                    listener.onImageClick(2, position, data);
                            }
                        }));
                    }
                } else {
                    XYImageView reportImage2 = (XYImageView) holder.getView().findViewById(R.id.reportImage2);
                    ViewExtKt.setVisible((android.widget.ImageView) reportImage2);
                    reportImage2.applyImageInfo(new ImageParams(it, 0, 0, ImageStyle.ROUNDED_RECT, ScreenUtils.dpToPx(8.0f), 0, null, 0, 0.0f, 486, null), null);
                    XYImageView reportImage3 = (XYImageView) holder.getView().findViewById(R.id.reportImage3);
                    ViewExtKt.setGone((android.widget.ImageView) reportImage3);
                    ((ImageView) reportImage2).setOnClickListener((new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (listener != null)
                                listener.onImageClick(1, position, data);
                        }
                    }));
                }
            } else {
                // The first string hides slots 2 and 3 and the second hides slot 3, but later
                // strings show them again; with two strings the loop ends with slots 1 and 2
                // visible and slot 3 gone.
                XYImageView reportImage1 = (XYImageView) holder.getView().findViewById(R.id.reportImage1);
                ViewExtKt.setVisible((android.widget.ImageView) reportImage1);
                reportImage1.applyImageInfo(new ImageParams(it, 0, 0, ImageStyle.ROUNDED_RECT, ScreenUtils.dpToPx(8.0f), 0, null, 0, 0.0f, 486, null), null);
                XYImageView reportImage2 = (XYImageView) holder.getView().findViewById(R.id.reportImage2);
                ViewExtKt.setGone((android.widget.ImageView) reportImage2);
                XYImageView reportImage3 = (XYImageView) holder.getView().findViewById(R.id.reportImage3);
                ViewExtKt.setGone((android.widget.ImageView) reportImage3);
                ((ImageView) reportImage1).setOnClickListener((new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (listener != null)
                            listener.onImageClick(0, position, data);
                    }
                }));
            }
        }
    }
}
