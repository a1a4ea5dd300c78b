/*
 * Draws one album grid cell: either a fixed camera-entry tile or a media thumbnail with a
 * selection badge, a video duration and a mask. bind runs on each use of the holder and sets the
 * visibility of every overlay view and the image's click listener on both paths, so nothing from
 * an earlier item carries into a recycled cell. Taps go back to the AlbumPresenter: the image
 * calls onImageClicked and the select area toggles selection. The presenter also supplies the
 * theme name, which AlbumThemes turns into badge background and text colour.
 */
package com.lorvodex.xhs.v2.album.ui.view.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.album.view.AlbumPresenter;
import app.album.view.AlbumThemes;
import app.util.ScreenUtils;
import app.widgets.ImageParams;

import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.entities.ImageBean;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ImagesViewHolder extends RecyclerView.ViewHolder {

    /**
     * A quarter of the screen width, read once when the class loads, and used as both width and
     * height of every thumbnail request.
     */
    public static final int thumbnailSize;
    public final AlbumPresenter albumPresenter;

    static {
        // Only creates the empty Companion; the next line does the real static setup.
        new Companion(null);
        thumbnailSize = ScreenUtils.getScreenWidth() / 4;
    }

    public ImagesViewHolder(final View view, AlbumPresenter xhsAlbumPresent) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(xhsAlbumPresent, "xhsAlbumPresent");
        this.albumPresenter = xhsAlbumPresent;
    }

    /**
     * Looked up through the presenter's choose params on each call, so a theme change takes effect
     * on the next bind.
     */
    public final String getThemeName() {
        return this.albumPresenter.getChooseParams().getTheme().getName();
    }

    public final void bind(final ImageBean data, final boolean disabled) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        // The listener is cleared and the area hidden first; only the enabled media path turns it
        // back on, so camera tiles and disabled items never react to a select tap.
        this.itemView.findViewById(R.id.selectClickArea).setOnClickListener((View.OnClickListener) null);
        View clickArea = this.itemView.findViewById(R.id.selectClickArea);
        Intrinsics.checkExpressionValueIsNotNull((Object) clickArea, "itemView.selectClickArea");
        clickArea.setVisibility(View.GONE);

        String uriPrefix;
        if (data.isCameraEntry()) {
            XYImageView imageView = (XYImageView) this.itemView.findViewById(R.id.image);
            uriPrefix = "res://";
            Context context = this.itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            Context ctx = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(ctx, "itemView.context.applicationContext");
            String url = uriPrefix + ctx.getPackageName() + '/' + R.drawable.album_camera_entry;

            // the remaining image parameters keep their default values
            imageView.applyImageInfo(new ImageParams(url, thumbnailSize, thumbnailSize, null, 0, 0, null, 0, 0.0F, 504, null), null);

            ((XYImageView) this.itemView.findViewById(R.id.image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ImagesViewHolder.access$getPresenter$p(ImagesViewHolder.this).onImageClicked(data);
                }
            });

            TextView selectView = (TextView) this.itemView.findViewById(R.id.select);
            Intrinsics.checkExpressionValueIsNotNull(selectView, "itemView.select");
            selectView.setVisibility(View.GONE);

            TextView durationView = (TextView) this.itemView.findViewById(R.id.videoDuration);
            Intrinsics.checkExpressionValueIsNotNull(durationView, "itemView.videoDuration");
            durationView.setVisibility(View.GONE);

            View maskView = this.itemView.findViewById(R.id.mask);
            Intrinsics.checkExpressionValueIsNotNull(maskView, "itemView.mask");
            // INVISIBLE hides the mask while keeping its space in the layout.
            maskView.setVisibility(View.INVISIBLE);
        } else {
            // Used both for the badge number and for the mask decision below; only values above
            // zero are shown as a number.
            int selectedIndex = this.albumPresenter.getSelectedIndex(data);

            // A disabled cell shows no badge and leaves the select area hidden and without a
            // listener, so it cannot be toggled from the cell.
            if (disabled) {
                TextView selectView = (TextView) this.itemView.findViewById(R.id.select);
                Intrinsics.checkExpressionValueIsNotNull(selectView, "itemView.select");
                selectView.setVisibility(View.GONE);
            } else {
                TextView selectView = (TextView) this.itemView.findViewById(R.id.select);
                Intrinsics.checkExpressionValueIsNotNull(selectView, "itemView.select");
                selectView.setVisibility(View.VISIBLE);

                int selectedBackground = R.drawable.album_v2_image_unselect_bg;
                // For example an index of 2 gives the theme's select background and the text "2";
                // an index of 0 or less keeps the unselected background and blank text.
                if (selectedIndex > 0) {
                    selectedBackground = AlbumThemes.instance.themeFor(this.getThemeName()).getSelectBackground();
                    selectView = (TextView) this.itemView.findViewById(R.id.select);
                    Intrinsics.checkExpressionValueIsNotNull(selectView, "itemView.select");
                    selectView.setText(String.valueOf(selectedIndex));
                } else {
                    selectView = (TextView) this.itemView.findViewById(R.id.select);
                    Intrinsics.checkExpressionValueIsNotNull(selectView, "itemView.select");
                    selectView.setText((CharSequence) "");
                }

                TextView colorView = (TextView) this.itemView.findViewById(R.id.select);
                Context context = this.itemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                // getColor is given the theme's text colour resource id, not a colour value, so
                // the theme must return a colour resource.
                colorView.setTextColor(context.getResources().getColor(AlbumThemes.instance.themeFor(this.getThemeName()).getSelectTextColor()));

                ((TextView) this.itemView.findViewById(R.id.select)).setBackgroundResource(selectedBackground);

                clickArea = this.itemView.findViewById(R.id.selectClickArea);
                Intrinsics.checkExpressionValueIsNotNull(clickArea, "itemView.selectClickArea");
                clickArea.setVisibility(View.VISIBLE);

                this.itemView.findViewById(R.id.selectClickArea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The $default helper with mask 2 leaves the boolean argument to the
                        // method's own default, so the false passed here does not take effect.
                        AlbumPresenter.toggleImage$default(ImagesViewHolder.access$getPresenter$p(ImagesViewHolder.this), data, false, 2, (Object) null);
                    }
                });
            }

            XYImageView imageView = (XYImageView) this.itemView.findViewById(R.id.image);
            // The thumbnail comes from a file URI built from the item's path, requested at the
            // same square size as the camera tile.
            uriPrefix = Uri.fromFile(new File(data.getPath())).toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) uriPrefix, "Uri.fromFile(File(data.path)).toString()");

            imageView.applyImageInfo(new ImageParams(uriPrefix, thumbnailSize, thumbnailSize, null, 0, 0, null, 0, 0.0F, 504, null), null);

            ((XYImageView) this.itemView.findViewById(R.id.image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ImagesViewHolder.access$getPresenter$p(ImagesViewHolder.this).onImageClicked(data);
                }
            });

            // The MIME type is inferred from the path alone, so a video whose file name maps to no
            // video type shows no duration.
            if (com.facebook.common.media.MediaUtils.isVideo(com.facebook.common.media.MediaUtils.extractMime(data.getPath()))) {
                TextView durationView = (TextView) this.itemView.findViewById(R.id.videoDuration);
                Intrinsics.checkExpressionValueIsNotNull(durationView, "itemView.videoDuration");
                durationView.setVisibility(View.VISIBLE);
                // Divided by 1000 and floored at 1 before formatting as elapsed seconds, so 2500
                // shows as 00:02 and 400 is raised to 1, showing 00:01.
                long duration = data.getDuration() / (long) 1000;
                if (duration <= 0L) {
                    duration = 1L;
                }

                durationView = (TextView) this.itemView.findViewById(R.id.videoDuration);
                Intrinsics.checkExpressionValueIsNotNull(durationView, "itemView.videoDuration");
                durationView.setText((CharSequence) DateUtils.formatElapsedTime(duration));
            } else {
                TextView durationView = (TextView) this.itemView.findViewById(R.id.videoDuration);
                Intrinsics.checkExpressionValueIsNotNull((Object) durationView, "itemView.videoDuration");
                durationView.setVisibility(View.GONE);
            }

            // Runs last and overrides the badge visibility set above: an item that is neither
            // selected nor has a positive index gets the mask and no badge even when enabled;
            // otherwise the mask is hidden and the badge shown again unless disabled.
            if (!this.albumPresenter.isSelected(data) && selectedIndex <= 0) {
                View maskView = this.itemView.findViewById(R.id.mask);
                Intrinsics.checkExpressionValueIsNotNull(maskView, "itemView.mask");
                maskView.setVisibility(View.VISIBLE);

                TextView selectView = (TextView) this.itemView.findViewById(R.id.select);
                Intrinsics.checkExpressionValueIsNotNull(selectView, "itemView.select");
                selectView.setVisibility(View.GONE);
            } else {
                View maskView = this.itemView.findViewById(R.id.mask);
                Intrinsics.checkExpressionValueIsNotNull(maskView, "itemView.mask");
                maskView.setVisibility(View.INVISIBLE);

                if (!disabled) {
                    TextView selectView = (TextView) this.itemView.findViewById(R.id.select);
                    Intrinsics.checkExpressionValueIsNotNull(selectView, "itemView.select");
                    selectView.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Static accessor through which the anonymous click listeners reach the presenter field.
     */
    public static final AlbumPresenter access$getPresenter$p(ImagesViewHolder $this) {
        return $this.albumPresenter;
    }

    /**
     * Has no members; it is only created in the static initializer.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
