/*
 * Displays an image loaded through Fresco and applies zoom and pan through its own drawMatrix,
 * which onDraw concatenates onto the canvas before the drawee draws. The hierarchy's scale type
 * becomes an ImageScaleHelper whose listener wraps this view, and setImageBounds records where the
 * image lands. Until then imageBounds is null, scaled sizes are 0 and drawing is unmatrixed.
 * updateAnchor lets the superclass update first, then turns the change in scale and anchor into
 * matrix operations. isAtEdge shifts the matrix back so no gap opens at the view edges, and
 * getViewAnchor re-derives the anchor from drawMatrix on every read.
 */
package com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.fresco;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.ScaleViewAbs;

import app.album.preview.scale.AnimationLoopController;
import app.album.preview.scale.ImageScaleHelper;
import app.album.preview.scale.ScaleViewAdapter;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.common.ResizeOptions;

public class FrescoScaleView extends ScaleViewAbs {

    /**
     * Top-left of the scaled image in view coordinates; updateViewAnchor overwrites it from
     * drawMatrix, and isAtEdge and setImageBounds adjust it directly.
     */
    public PointF viewAnchor = new PointF();
    public Matrix drawMatrix = new Matrix();
    //原图边界信息
    public RectF imageBounds;
    /**
     * Attached as the listener of every controller built in setImageURI.
     */
    public AnimationLoopController animationLoopListener = new AnimationLoopController();

    public FrescoScaleView(Context context) {
        this(context, null);
    }

    public FrescoScaleView(Context context, AttributeSet attr) {
        super(context, attr);

        // The helper becomes the hierarchy's actual-image scale type, and the adapter routes its
        // callbacks back to this view.
        ImageScaleHelper scaleHelper = new ImageScaleHelper();
        ((GenericDraweeHierarchy) this.getHierarchy()).setActualImageScaleType(scaleHelper);
        scaleHelper.setListener(new ScaleViewAdapter(this));

    }

    /**
     * Builds a request that asks the pipeline to decode no larger than the view, e.g. 1080x1920;
     * returns null before layout, since a zero size cannot bound the decode.
     */
    public final com.facebook.imagepipeline.request.ImageRequest createImageRequest(Uri uri) {
        int width = getWidth();
        int height = getHeight();

        if (width == 0 || height == 0) {
            //图片还没测量
            return null;
        }

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        ResizeOptions resizeOptions = new ResizeOptions(width, height);
        requestBuilder.setResizeOptions(resizeOptions);

        return requestBuilder.build();
    }

    public void setImageBounds(float scale, int width, int height, float x, float y) {
        // Bounds take the scaled size at offset (x, y): scale 0.5 with 2000x1000 at (40, 100)
        // gives (40, 100, 1040, 600). The anchor is then forced to (x, y) after getViewAnchor has
        // recomputed it.
        imageBounds = new RectF(x, y, width * scale + x, height * scale + y);
        getViewAnchor().set(x, y);
        invalidate();
    }

    /**
     * 以矩阵映射后的视图中心为准，计算图片锚点
     */
    public final void updateViewAnchor(Matrix matrix) {
        RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(viewRect);
        // With an identity matrix the mapped rect is the view itself, so a 1080x1920 view and a
        // 1080x800 scaled image give an anchor of (0, 560), the image centred.
        viewAnchor.x = viewRect.left + viewRect.width() / 2.0F - getScaledWidth() / 2.0F;
        viewAnchor.y = viewRect.top + viewRect.height() / 2.0F - getScaledHeight() / 2.0F;
    }

    @Override
    public void updateAnchor(PointF focusPivot, PointF focusSource, float oldScaleFactor, float newScaleFactor, PointF gestureAnchor) {
        // Anchor and scale are copied before the superclass call so the deltas below are measured
        // against the state before this update.
        final PointF oldAnchor = new PointF(viewAnchor.x, viewAnchor.y);
        float lastScale = super.currentScale;

        super.updateAnchor(focusPivot, focusSource, oldScaleFactor, newScaleFactor, gestureAnchor);

        if (oldScaleFactor != newScaleFactor) {
            // Ratio to the previous scale, e.g. 1.0 to 1.5 posts a 1.5x scale around the pivot,
            // which keeps the pivot point fixed on screen.
            float deltaScale = newScaleFactor / lastScale;
            drawMatrix.postScale(deltaScale, deltaScale, focusPivot.x, focusPivot.y);
        }

        // Moves the drawing by however far the anchor moved during the update, keeping drawMatrix
        // in step with viewAnchor.
        drawMatrix.postTranslate(viewAnchor.x - oldAnchor.x, viewAnchor.y - oldAnchor.y);
    }

    @Override
    public boolean isDragDownAllowed() {
        // Exact float comparison: drag-down is allowed only at the fit scale, which is 1 here.
        return super.currentScale == getFitScale();
    }

    @Override
    public boolean containsPoint(PointF point) {
        // Always false here, whatever the point.
        return false;
    }

    /**
     * 只做适当的偏移
     */
    @Override
    public boolean isAtEdge() {
        // Reads through getViewAnchor, which first re-derives the anchor from drawMatrix.
        PointF anchor = getViewAnchor();
        float oldX = anchor.x;
        float oldY = anchor.y;
        float scaledWidth = getScaledWidth();

        float offX = 0, offY = 0;
        // Only a dimension at least as large as the view is corrected: with a 1080 wide view and
        // 2160 scaled width, anchor x 100 shifts by -100 and -1200 shifts by 120 to rest at -1080.
        if (scaledWidth >= getWidth()) {
            if (oldX > 0) {
                offX += -oldX;
            } else if (oldX < getWidth() - getScaledWidth()) {
                offX += (getWidth() - getScaledWidth() - oldX);
            }
        }

        if (getScaledHeight() >= getHeight()) {
            if (oldY > 0) {
                offY += -oldY;
            } else if (oldY < getHeight() - getScaledHeight()) {
                offY += (getHeight() - getScaledHeight() - oldY);
            }
        }

        viewAnchor.x += offX;
        viewAnchor.y += offY;

        // The same offset goes into the matrix so drawing matches the corrected anchor; true is
        // returned whether or not anything moved.
        drawMatrix.postTranslate(offX, offY);
        return true;
    }

    @Override
    public float getScaledHeight() {
        if (imageBounds == null) return 0;

        return super.currentScale * imageBounds.height();
    }

    @Override
    public float getScaledWidth() {
        if (imageBounds == null) return 0;

        return super.currentScale * imageBounds.width();
    }

    @Override
    public PipelineDraweeControllerBuilder getControllerBuilder() {
        // Reuses the superclass builder when it is a pipeline builder, otherwise starts a new one
        // from Fresco.
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = super.getControllerBuilder();

        if (controllerBuilder instanceof PipelineDraweeControllerBuilder) {
            return (PipelineDraweeControllerBuilder) controllerBuilder;
        }

        return Fresco.newDraweeControllerBuilder();
    }

    @Override
    public PointF getViewAnchor() {
        updateViewAnchor(drawMatrix);
        return viewAnchor;
    }

    @Override
    public float getFitScale() {
        return minScale();
    }

    @Override
    public float getMaxScale() {
        // With minScale fixed at 1 this caps zoom at 4.
        return minScale() + 3.0F;
    }

    @Override
    public void resetZoom() {
        // Drops every accumulated scale and translation before the superclass resets its own zoom
        // state.
        drawMatrix.reset();
        super.resetZoom();
    }

    @Override
    public float minScale() {
        //在默认实现下 这里应该为1,此处不允许缩小
        return 1f;
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (imageBounds != null) {
            int saveCount = canvas.save();
            // Save and restoreToCount keep the matrix from leaking into later drawing on the same
            // canvas.
            canvas.concat(drawMatrix);
            super.onDraw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }
    }


    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        PipelineDraweeControllerBuilder controllerBuilder = getControllerBuilder();
        controllerBuilder.setCallerContext(callerContext);

        controllerBuilder.setUri(uri);

        // Passing the current controller lets the builder reuse it rather than create a fresh one.
        controllerBuilder.setOldController(getController());

        controllerBuilder.setAutoPlayAnimations(true);

        // Once the view is measured, this request with resize options takes the place of the one
        // set from the URI; before layout the full-size URI request stays.
        com.facebook.imagepipeline.request.ImageRequest imageRequest = createImageRequest(uri);
        if (imageRequest != null) {
            controllerBuilder.setImageRequest(imageRequest);
        }

        controllerBuilder.setControllerListener(animationLoopListener);

        setController(controllerBuilder.build());
    }
}
