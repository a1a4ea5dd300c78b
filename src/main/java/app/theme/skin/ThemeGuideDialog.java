/*
 * A dialog that shows an animated guide image with cancel and ok buttons. Cancel runs the
 * callback, if any, and closes the dialog; ok closes it and turns on dark mode through
 * SkinManager. The constructor must call initWindow before bindListeners, because initWindow sets
 * the content view that the button lookups need. The showing flag is set in show and cleared in
 * dismiss, and the image listener reads it to decide whether to start the animation.
 */
package app.theme.skin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorvodex.xhstheme.R;

import skin.settings.SkinManager;
import app.ui.ViewExtKt;

import io.reactivex.functions.Consumer;

public final class ThemeGuideDialog extends Dialog {

    public interface Callback {
        void onAction();
    }

    /**
     * Passed in at construction and copied into callback by loadImage when non-null.
     */
    public final Callback initCallback;
    /**
     * True between show and dismiss; the image listener starts the animation only while it is set.
     */
    public boolean showing;
    /**
     * Run by the cancel button only; the ok button never calls it.
     */
    public Callback callback;

    public ThemeGuideDialog(Context ctx, Callback initCallback) {
        super(ctx);

        this.initCallback = initCallback;

        // requestWindowFeature inside initWindow must run before any content is set, and the
        // content view must exist before bindListeners calls findViewById.
        initWindow();

        bindListeners();
    }

    public final void bindListeners() {

        TextView cancelView = findViewById(R.id.theme_guide_cancel);

        ViewExtKt.throttleFirstClick(cancelView, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                // The callback runs before the dialog closes; with no callback the click just
                // dismisses.
                if (callback != null) {
                    callback.onAction();
                }
                dismiss();
            }
        });

        TextView okView = findViewById(R.id.theme_guide_ok);

        ViewExtKt.throttleFirstClick(okView, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                // Dismisses first, then enables dark mode on the SkinManager found from this
                // dialog's context.
                dismiss();
                SkinManager.from(getContext()).enableDarkMode();
            }
        });
    }

    public final void initWindow() {
        // Must come before setContentView, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent background and 50% dim behind the dialog; each window call is null-checked
        // on its own.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        if (getWindow() != null) {
            getWindow().setDimAmount(0.5F);
        }
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setContentView(R.layout.xhs_theme_guide_dialog);

        loadImage();
    }

    public final void loadImage() {
        // Builds a Fresco local resource URI whose path is the drawable's numeric id, so the
        // drawable loads through the image pipeline.
        Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.xhs_theme_guide_dark_mode)).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // Starts the animation only while the dialog is showing and the animation
                        // is not already running; a null animatable, such as a still image, is
                        // skipped.
                        if (showing) {
                            if (animatable != null) {
                                if (animatable.isRunning()) {
                                    return;
                                }

                                animatable.start();
                            }
                        }
                    }
                })
                .build();

        SimpleDraweeView imageView = findViewById(R.id.theme_guide_image);
        imageView.setController(controller);

        // A null initCallback leaves callback as it was, null unless set from outside.
        if (initCallback != null)
            callback = initCallback;
    }


    @Override
    public void dismiss() {
        // Cleared before the dialog closes, so a late image callback does not start the animation.
        showing = false;
        super.dismiss();
    }

    @Override
    public void show() {
        // Set before super.show, so an image that finishes while the dialog appears can start its
        // animation.
        showing = true;
        super.show();
    }

    public static final boolean isShown(ThemeGuideDialog dialog) {
        return dialog.showing;
    }

    public static final Callback getCallback(ThemeGuideDialog dialog) {
        return dialog.callback;
    }
}
