/*
 * Abstract Fresco drawee that adds double-tap zoom, pinch, pan, fling and drag-down gestures.
 * Subclasses supply the geometry: fit, min and max scale, scaled size, the live anchor, hit tests
 * and edge checks. onTouchEvent gives events to a GestureDetector first, for double tap, fling and
 * single tap; handleTouch then tracks raw pointers to choose pinch, pan or drag-down. Every change
 * goes through updateTransform, which sets currentScale, moves the anchor and invalidates. Shared
 * boolean flags keep gestures from overlapping. Animations are stepped from onDraw.
 */
package com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;

import album.preview.zoom.ZoomAnimator;
import app.album.preview.tile.TileStateListener;

public abstract class ScaleViewAbs extends SimpleDraweeView {
    /**
     * Holds the running animation, or null. While it is set, onTouchEvent consumes every event,
     * and each onDraw advances it.
     */
    public ZoomAnimator animator;
    /**
     * Initialized by calling the abstract getFitScale while the superclass constructor chain runs,
     * before subclass fields are assigned. The subclass answer must not depend on those fields.
     */
    public float currentScale = getFitScale();
    public final float density;
    public final GestureDetector gestureDetector;
    public boolean hasDragDownListener;
    /**
     * Offset of the pinch focus from the image center at pinch start. It is scaled with the zoom
     * to keep a narrower-than-view image centered.
     */
    public PointF imageOffset = new PointF();
    /**
     * Set by every updateTransform. While true, isPannable allows panning even when the image is
     * not taller than the view. It is cleared by resetZoom and by a finished zoom-out to minScale.
     */
    public boolean isAnimatingToFit;
    public boolean isDoubleTapZooming;
    public boolean isDragDownActive;
    public boolean isFlinging;
    public boolean isPanning;
    public boolean isPinching;
    public boolean isTouching = false;
    public PointF lastTouchOffset = new PointF();
    public TileStateListener mDragDownOutListener;
    /**
     * Anchor, focus and scale captured when a gesture starts. Each move recomputes the whole
     * transform from these values, rather than adding per-event deltas.
     */
    public PointF startAnchor = new PointF();
    public PointF startFocus = new PointF();
    /**
     * Finger distance at the second pointer down. A pinch scale is distance / startMidDistance ×
     * startScale.
     */
    public float startMidDistance;
    public float startScale = getFitScale();
    /**
     * Scratch offset shared by gestures and animation steps. Each user overwrites it before
     * reading it.
     */
    public PointF translation = new PointF();

    /**
     * Passes GestureDetector callbacks to the view, and refuses them while a conflicting gesture
     * flag is set.
     */
    public static final class ScaleGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final ScaleViewAbs view;

        public ScaleGestureListener(ScaleViewAbs view) {
            this.view = view;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            if (ScaleViewAbs.dragDownActiveOf(this.view) || ScaleViewAbs.pinchingOf(this.view) || ScaleViewAbs.flingingOf(this.view)) {
                return false;
            }
            this.view.zoomAt(new PointF(motionEvent.getX(), motionEvent.getY()));
            return true;
        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY) {
            if (ScaleViewAbs.dragDownActiveOf(this.view) || ScaleViewAbs.pinchingOf(this.view) || ScaleViewAbs.doubleTapZoomingOf(this.view)) {
                return false;
            }
            // A fling needs more than 50 px of travel on one axis and more than 500 px/s on one
            // axis, so a 30 px flick at 2000 px/s falls through to the default. The velocity is
            // cut to a quarter and used as the travel distance: 2000 px/s becomes a 500 px offset.
            if (downEvent != null && upEvent != null
                    && (Math.abs(downEvent.getX() - upEvent.getX()) > ((float) 50) || Math.abs(downEvent.getY() - upEvent.getY()) > ((float) 50))
                    && (Math.abs(velocityX) > 500.0f || Math.abs(velocityY) > 500.0f)) {
                return this.view.flingTo(new PointF(upEvent.getX(), upEvent.getY()), velocityX * 0.25f, velocityY * 0.25f);
            }
            return super.onFling(downEvent, upEvent, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            this.view.performClick();
            return true;
        }
    }

    public boolean flingTo(PointF focus, float velocityX, float velocityY) {
        // Only a pannable image flings. The scaled velocity becomes the animator's end offset from
        // the current anchor and scale, and updateAnimation eases toward it.
        if (!isPannable(focus)) {
            return false;
        }
        this.isFlinging = true;
        this.translation.set(velocityX, velocityY);
        ZoomAnimator.Builder builder = new ZoomAnimator.Builder(this, getViewAnchor(), this.currentScale);
        builder.setFocus(focus, this.translation);
        builder.build().start();
        this.isTouching = true;
        return true;
    }

    public final boolean panBy(PointF focus, PointF anchor, PointF offset) {
        // A pan clears the drag-down flags, so the same gesture cannot switch to drag-down
        // afterwards.
        this.isPanning = true;
        this.hasDragDownListener = false;
        this.isDragDownActive = false;
        // Locks any axis on which the scaled image fits inside the view. For example, a 900 px
        // tall image in a 1600 px view keeps offset.y at 0 and can only move sideways. The result
        // is isAtEdge from updateTransform.
        if (getScaledHeight() < ((float) getHeight())) {
            offset.y = 0.0f;
        }
        if (getScaledWidth() < ((float) getWidth())) {
            offset.x = 0.0f;
        }
        return updateTransform(focus, anchor, this.currentScale, this.currentScale, offset, true);
    }

    /**
     * Raw pointer state machine. A down captures start values, a move applies pinch, pan or
     * drag-down against them, and an up ends the gesture.
     */
    public final boolean handleTouch(MotionEvent motionEvent) {
        boolean handled;
        int pointerCount = motionEvent.getPointerCount();
        PointF viewAnchor = getViewAnchor();
        PointF viewCenter = getViewCenter();
        int actionMasked = motionEvent.getActionMasked();
        // Handles ACTION_UP and ACTION_POINTER_UP. An active drag-down gets one last
        // handleDragDown call with released true, so it can reset the zoom and notify the
        // listener.
        if (actionMasked == 1 || actionMasked == 6) {
            if (this.isPanning || this.isPinching || this.isDoubleTapZooming || this.isFlinging) {
                this.isPanning = false;
                this.isPinching = false;
            }
            if (this.isDragDownActive) {
                handleDragDown(motionEvent, Boolean.valueOf(true));
                this.isDragDownActive = false;
            }
            this.isTouching = false;
            return true;
        } else if (actionMasked == 2) {
            // Handles ACTION_MOVE, which is ignored here unless a down event was accepted.
            if (!this.isTouching) {
                return super.onTouchEvent(motionEvent);
            }
            if (pointerCount >= 2) {
                if (this.isPinching || containsPoint(this.startFocus)) {
                    float distance = distance(motionEvent.getX(0), motionEvent.getX(1), motionEvent.getY(0), motionEvent.getY(1));
                    float midX = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
                    float midY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
                    // A finger midpoint outside the image cancels the pinch, and stops tracking
                    // until the next down.
                    if (!containsPoint(new PointF(midX, midY))) {
                        this.startFocus.set(-1.0f, -1.0f);
                        this.isPinching = false;
                        this.isPanning = false;
                        this.isTouching = false;
                    } else if (Math.abs(distance - this.startMidDistance) > 5.0f) {
                        float startScale = this.startScale;
                        float min = Math.min(getMaxScale(), (distance / this.startMidDistance) * startScale);
                        float max = Math.max(minScale(), min);
                        this.translation.set(midX - this.startFocus.x, midY - this.startFocus.y);
                        // While the scaled image is narrower than the view, the horizontal
                        // translation is rebuilt from imageOffset scaled by max / startScale, not
                        // from finger movement.
                        if (((float) getWidth()) > getScaledWidth()) {
                            float offsetX = this.imageOffset.x;
                            if (offsetX != viewCenter.x) {
                                this.translation.x = viewCenter.x - this.startFocus.x + ((offsetX / startScale) * max);
                            } else {
                                this.translation.x = 0.0f;
                            }
                        }
                        if (((float) getHeight()) > getScaledHeight()) {
                            float focusY = this.startFocus.y;
                            float centerY = viewCenter.y;
                            if (focusY != centerY) {
                                this.translation.y = (centerY - focusY) + ((this.imageOffset.y / startScale) * max);
                            } else {
                                this.translation.y = 0.0f;
                            }
                        }
                        // Always scales from the values saved at pinch start, so rounding errors
                        // do not build up across move events.
                        applyScaleTransform(this.startFocus, this.startAnchor, this.startScale, max, this.translation, true);
                    }
                }
                handled = true;
            } else if (this.isPanning || isPannable(this.startFocus)) {
                requestParentDisallow(true);
                float dx = motionEvent.getX() - this.startFocus.x;
                float dy = motionEvent.getY() - this.startFocus.y;
                // Touch slop is 5 dp, so at density 3 a move must pass 15 px on some axis before a
                // pan starts.
                float touchSlop = this.density * ((float) 5);
                if (!(Math.abs(dx) > touchSlop) && !(Math.abs(dy) > touchSlop) && !this.isPanning) {
                    handled = false;
                } else {
                    this.translation.set(dx, dy);
                    // A move becomes a drag-down if one is already active, or if it is more
                    // downward than rightward (dy > dx), more than 10 dp down, and allowed by the
                    // subclass. At density 2, dx 5 and dy 30 qualifies, since 30 > 20.
                    if (!this.isDragDownActive && (!(dy > dx) || !(dy > ((float) 10) * this.density) || !isDragDownAllowed())) {
                        handled = panBy(this.startFocus, this.startAnchor, this.translation);
                    } else {
                        this.isPanning = false;
                        this.hasDragDownListener = true;
                        handled = handleDragDown(motionEvent, Boolean.valueOf(false));
                    }
                }
            } else {
                // A move on a point that isPannable rejects goes straight to drag-down, which may
                // refuse it.
                handled = handleDragDown(motionEvent, Boolean.valueOf(false));
            }
            // The parent may intercept only when this move was not consumed here.
            if (handled) {
                requestParentDisallow(true);
                return true;
            }
            requestParentDisallow(false);
            return false;
        } else if (actionMasked != 0 && actionMasked != 5) {
            return false;
        }
        this.startScale = this.currentScale;
        this.startAnchor.set(viewAnchor.x, viewAnchor.y);
        if (pointerCount >= 2) {
            float firstX = motionEvent.getX(0);
            float secondX = motionEvent.getX(1);
            float firstY = motionEvent.getY(0);
            float secondY = motionEvent.getY(1);
            this.startFocus.set((firstX + secondX) / 2.0f, (firstY + secondY) / 2.0f);
            // On an axis where the image is smaller than the view, the pinch focus is pinned to
            // the view center, so zooming keeps the image centered there.
            if (((float) getWidth()) > getScaledWidth()) {
                this.startFocus.x = viewCenter.x;
            }
            if (((float) getHeight()) > getScaledHeight()) {
                this.startFocus.y = viewCenter.y;
            }
            PointF imageCenter = getImageCenter();
            this.imageOffset.set(this.startFocus.x - imageCenter.x, this.startFocus.y - imageCenter.y);
            this.startMidDistance = distance(motionEvent.getX(0), motionEvent.getX(1), motionEvent.getY(0), motionEvent.getY(1));
        } else {
            this.startFocus.set(motionEvent.getX(), motionEvent.getY());
        }
        requestParentDisallow(true);
        this.isTouching = true;
        return true;
    }

    public final PointF getImageCenter() {
        // Center of the scaled image in view coordinates, truncated to whole pixels. Anchor (10,
        // 20) with scaled size 301 × 400 gives (160, 220).
        PointF viewAnchor = getViewAnchor();
        return new PointF((float) ((int) (viewAnchor.x + (getScaledWidth() / 2.0f))), (float) ((int) (viewAnchor.y + (getScaledHeight() / 2.0f))));
    }

    // Shrinks the image while it is dragged down; a release after a real drag resets the zoom
    public final boolean handleDragDown(MotionEvent motionEvent, Boolean released) {
        boolean handled = false;
        // Any other running gesture or animation blocks drag-down and ends it.
        if (this.isPinching || this.isPanning || this.isFlinging || this.isDoubleTapZooming) {
            this.isDragDownActive = false;
            return false;
        }
        // Drag-down starts only when a listener exists and hasDragDownListener is true. Pans and
        // pinches clear that flag, and releases, zoom-outs and setDragDownOutListener set it
        // again.
        if (!this.isDragDownActive && canStartDragDown()) {
            this.isDragDownActive = true;
            this.startFocus.set(motionEvent.getX(), motionEvent.getY());
            PointF viewAnchor = getViewAnchor();
            this.startAnchor.set(viewAnchor.x, viewAnchor.y);
            this.startScale = this.currentScale;
        }
        if (!this.isDragDownActive) {
            return false;
        }
        float height = (float) getHeight();
        // Downward travel is capped at the view height, so progress never exceeds 1.
        float dragDistance = Math.min(motionEvent.getY() - this.startFocus.y, height);
        float progress;
        // Drags of 10 dp or less have no effect. Beyond that, the scale falls linearly toward half
        // of startScale: in a 1000 px view a 400 px drag gives progress 0.4 and scale startScale ×
        // 0.8.
        if (dragDistance > ((float) 10) * this.density) {
            progress = dragDistance / height;
            this.currentScale = this.startScale * (((1.0f - progress) / 2.0f) + 0.5f);
        } else {
            progress = 0.0f;
        }
        // A release after a real drag resets to the fit scale and reports progress 0, instead of
        // applying one more frame.
        if (released.booleanValue() && progress > 0.0f) {
            this.hasDragDownListener = true;
            resetZoom();
            progress = 0.0f;
        } else {
            if (progress > 0.0f) {
                // The image follows the finger horizontally, and moves down by the capped drag
                // distance.
                this.translation.set(motionEvent.getX() - this.startFocus.x, dragDistance);
                handled = true;
            } else {
                this.translation.set(0.0f, 0.0f);
            }
            updateTransform(this.startFocus, this.startAnchor, this.startScale, this.currentScale, this.translation, false);
        }
        // The listener hears the progress and the release state on every call that reaches this
        // point, including progress 0 for short drags.
        TileStateListener listener = this.mDragDownOutListener;
        if (listener != null) {
            listener.onStateChanged(progress, released);
        }
        return handled;
    }

    public abstract boolean isDragDownAllowed();

    public boolean zoomAt(PointF focus) {
        // Toggles the zoom. Any scale under 90% of maxScale zooms in to maxScale at the tap; for
        // example, with max 4 that means any scale under 3.6. Otherwise it zooms out to minScale,
        // with a translation that moves the tapped point toward the view center.
        if (containsPoint(focus)) {
            boolean zoomIn = ((double) this.currentScale) < ((double) getMaxScale()) * 0.9d;
            float targetScale = zoomIn ? getMaxScale() : minScale();
            this.translation.set(0.0f, 0.0f);
            if (!zoomIn) {
                PointF viewCenter = getViewCenter();
                this.translation.set(viewCenter.x - focus.x, viewCenter.y - focus.y);
                PointF imageCenter = getImageCenter();
                // The returned point is reused to hold the tap's offset from the image center,
                // which is then rescaled to the target scale.
                imageCenter.set(focus.x - imageCenter.x, focus.y - imageCenter.y);
                PointF translation = this.translation;
                translation.set(translation.x + ((imageCenter.x / this.currentScale) * targetScale), translation.y + ((imageCenter.y / this.currentScale) * targetScale));
            }
            ZoomAnimator.Builder builder = new ZoomAnimator.Builder(this, getViewAnchor(), this.currentScale);
            builder.scaleTo(targetScale, focus, this.translation);
            builder.build().start();
            // These flags make onTouchEvent skip the detector and make updateAnimation take its
            // scale branch until the animation finishes.
            this.isDoubleTapZooming = true;
            this.isTouching = true;
            return true;
        }
        return false;
    }

    public final boolean canStartDragDown() {
        if (this.mDragDownOutListener == null) {
            return false;
        }
        return this.hasDragDownListener;
    }

    public final void setAnimator(ZoomAnimator zoomAnimator) {
        this.animator = zoomAnimator;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public final float distance(float x0, float x1, float y0, float y1) {
        // Euclidean distance with both x values first, then both y values: distance(0, 4, 3, 0) is
        // 5.
        float exponent = (float) 2;
        return (float) Math.sqrt((double) (((float) Math.pow((double) (x0 - x1), (double) exponent)) + ((float) Math.pow((double) (y0 - y1), (double) exponent))));
    }

    public abstract float getFitScale();

    public abstract float getMaxScale();

    public abstract float getScaledHeight();

    public abstract float getScaledWidth();

    public abstract PointF getViewAnchor();

    public abstract boolean isAtEdge();

    public abstract float minScale();

    public final boolean isPannable(PointF point) {
        // Panning needs a hit on the image, and either a transform applied since the last reset or
        // an image taller than the view.
        return containsPoint(point) && (this.isAnimatingToFit || getScaledHeight() > ((float) getHeight()));
    }

    public final void applyScaleTransform(PointF focus, PointF anchor, float fromScale, float toScale, PointF offset, boolean checkEdge) {
        // Used both by pinches and by double-tap steps. It sets the pinch flag and disables
        // drag-down before transforming.
        this.isPinching = true;
        this.hasDragDownListener = false;
        this.isDragDownActive = false;
        updateTransform(focus, anchor, fromScale, toScale, offset, checkEdge);
    }

    public final PointF getViewCenter() {
        // Uses integer halves, so a 1081 px wide view has center x 540.
        PointF center = new PointF((float) (getWidth() / 2), (float) (getHeight() / 2));
        return center;
    }

    public final void requestParentDisallow(boolean disallow) {
        // A view with no parent skips the request.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public ScaleViewAbs(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float displayDensity = getResources().getDisplayMetrics().density;
        this.density = displayDensity;
        // The detector is created once per instance, with a listener that holds this view.
        this.gestureDetector = new GestureDetector(context, new ScaleGestureListener(this));
    }

    public static boolean dragDownActiveOf(ScaleViewAbs view) {
        return view.isDragDownActive;
    }

    public static boolean pinchingOf(ScaleViewAbs view) {
        return view.isPinching;
    }

    public static boolean doubleTapZoomingOf(ScaleViewAbs view) {
        return view.isDoubleTapZooming;
    }

    public static boolean flingingOf(ScaleViewAbs view) {
        return view.isFlinging;
    }

    public abstract boolean containsPoint(PointF point);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // While an animation runs, every event is consumed and kept from the parent.
        if (this.animator != null) {
            requestParentDisallow(true);
            return true;
        }
        if (!this.isDoubleTapZooming && !this.isFlinging) {
            GestureDetector gestureDetector = this.gestureDetector;
            // Outside a double-tap zoom or fling, the detector sees each event first. An event it
            // consumes resets pinch and pan and never reaches handleTouch.
            if (gestureDetector == null || gestureDetector.onTouchEvent(motionEvent)) {
                this.isPinching = false;
                this.isPanning = false;
                return true;
            }
        }
        return handleTouch(motionEvent) || super.onTouchEvent(motionEvent);
    }

    public boolean updateTransform(PointF focus, PointF anchor, float fromScale, float toScale, PointF offset, boolean checkEdge) {
        // Every transform path ends here. With checkEdge false, the result is always true.
        this.lastTouchOffset.set(focus.x + offset.x, focus.y + offset.y);
        updateAnchor(focus, anchor, fromScale, toScale, offset);
        boolean atEdge = checkEdge ? isAtEdge() : true;
        this.isAnimatingToFit = true;
        invalidate();
        return atEdge;
    }

    public void updateAnchor(PointF focus, PointF anchor, float fromScale, float toScale, PointF offset) {
        // Moves the anchor's distance from the fixed focus by toScale / fromScale, then adds the
        // offset. Focus 100, anchor 0, scale 1 to 2 and offset 10 give x = 100 − 200 + 10 = −90.
        // The anchor is written in place through the object the subclass returns.
        this.currentScale = toScale;
        PointF viewAnchor = getViewAnchor();
        viewAnchor.x = focus.x + (((anchor.x - focus.x) * toScale) / fromScale) + offset.x;
        viewAnchor.y = focus.y + (((anchor.y - focus.y) * toScale) / fromScale) + offset.y;
    }

    public final void setDragDownOutListener(TileStateListener tileStateListener) {
        // A null listener only turns the flag off. A non-null listener both stores the listener
        // and enables drag-down.
        if (tileStateListener == null) {
            this.hasDragDownListener = false;
            return;
        }
        this.hasDragDownListener = true;
        this.mDragDownOutListener = tileStateListener;
    }

    /**
     * On any axis where the scaled image covers the view, cuts the offset so the image edge leaves
     * no gap: left stays within [width − scaledWidth, 0]. With width 1000, scaledWidth 1500,
     * anchor −200 and offset 300, left is 100, so the offset becomes 200.
     */
    public void clampTranslation(PointF anchor, PointF offset) {
        float left = anchor.x + offset.x;
        float top = anchor.y + offset.y;
        float scaledWidth = getScaledWidth();
        float scaledHeight = getScaledHeight();
        float offsetX = offset.x;
        float offsetY = offset.y;
        if (scaledWidth >= ((float) getWidth())) {
            if (left > 0.0f) {
                offsetX -= left;
            } else if (left < ((float) getWidth()) - scaledWidth) {
                offsetX += (((float) getWidth()) - scaledWidth) - left;
            }
        }
        if (scaledHeight >= ((float) getHeight())) {
            if (top > 0.0f) {
                offsetY -= top;
            } else if (top < ((float) getHeight()) - scaledHeight) {
                offsetY += (((float) getHeight()) - scaledHeight) - top;
            }
        }
        offset.set(offsetX, offsetY);
    }

    public void resetZoom() {
        // Drops any running animation and restores the fit scale. The anchor is not changed here.
        this.animator = null;
        this.currentScale = getFitScale();
        this.isAnimatingToFit = false;
        invalidate();
    }

    /**
     * Each frame eases the offset, and the scale for a double tap, from the animator's start
     * values by elapsed time capped at the duration. Because the transform calls invalidate, the
     * next onDraw runs the next step.
     */
    public final void updateAnimation() {
        if (this.animator != null) {
            boolean finished = true;
            long elapsed = System.currentTimeMillis() - this.animator.getStartTime();
            // The frame at exactly the duration is still drawn, and the animation ends on the
            // first frame after it.
            if (elapsed <= this.animator.getDuration()) {
                finished = false;
            }
            long min = Math.min(elapsed, this.animator.getDuration());
            long duration = this.animator.getDuration();
            if (this.isDoubleTapZooming) {
                float startScale = this.animator.getStartScale();
                float scaleDelta = ZoomAnimator.easeOut(min, this.animator.getEndScale() - this.animator.getStartScale(), duration);
                float offsetX = ZoomAnimator.easeOut(min, this.animator.getEndFocus().x, duration);
                float offsetY = ZoomAnimator.easeOut(min, this.animator.getEndFocus().y, duration);
                this.translation.set(offsetX, offsetY);
                applyScaleTransform(this.animator.getStartFocus(), this.animator.getStartPoint(), this.animator.getStartScale(), startScale + scaleDelta, this.translation, true);
            } else {
                float offsetX = ZoomAnimator.easeOut(min, this.animator.getEndFocus().x, duration);
                float offsetY = ZoomAnimator.easeOut(min, this.animator.getEndFocus().y, duration);
                this.translation.set(offsetX, offsetY);
                clampTranslation(this.animator.getStartPoint(), this.translation);
                // A fling also stops early when panBy returns false from isAtEdge.
                if (!panBy(this.animator.getStartFocus(), this.animator.getStartPoint(), this.translation)) {
                    finished = true;
                }
            }
            if (finished) {
                // A finished zoom-out to minScale turns drag-down back on and clears
                // isAnimatingToFit, so panning again requires an image taller than the view.
                if (this.isDoubleTapZooming && this.animator.getEndScale() == minScale()) {
                    this.hasDragDownListener = true;
                    this.isAnimatingToFit = false;
                }
                // Clears every gesture flag and the animator, so the next down starts from a clean
                // state.
                this.isDoubleTapZooming = false;
                this.isFlinging = false;
                this.animator = null;
                this.isTouching = false;
                this.isPinching = false;
                this.isPanning = false;
            }
        }
    }
}
