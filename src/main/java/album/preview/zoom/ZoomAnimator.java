/*
 * Describes one zoom step for a ScaleViewAbs: start and end scale, start and end focus, a start
 * point, a duration and a start time. The start time is taken in milliseconds when the object is
 * built. Values are gathered on Builder, and start() hands the object to the view through
 * setAnimator. easeOut gives the quadratic ease-out progress for a given elapsed time.
 */
package album.preview.zoom;

import android.graphics.PointF;

import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.ScaleViewAbs;

public class ZoomAnimator {

    public final ScaleViewAbs view;

    public final PointF startFocus;

    public final PointF startPoint;

    public final float startScale;

    public final float endScale;

    public final PointF endFocus;

    public final long startTime;

    public final long duration;

    public ZoomAnimator(final Builder builder) {
        // The clock starts at construction, not at start(), so any delay before start() counts as
        // elapsed time.
        this.startTime = System.currentTimeMillis();
        this.duration = builder.duration;
        this.view = builder.view;
        // The PointF objects belong to the builder and are not copies, so changing the builder's
        // focus after build also moves this animator's points.
        this.startFocus = builder.startFocus;
        this.startPoint = builder.startPoint;
        this.startScale = builder.startScale;
        this.endScale = builder.endScale;
        this.endFocus = builder.endFocus;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getEndScale() {
        return this.endScale;
    }

    public float getStartScale() {
        return this.startScale;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public PointF getStartFocus() {
        return this.startFocus;
    }

    public PointF getEndFocus() {
        return this.endFocus;
    }

    public PointF getStartPoint() {
        return this.startPoint;
    }

    public void start() {
        this.view.setAnimator(this);
    }

    /**
     * Covers distance at timePassed equal to duration. For example, distance 100, duration 500 and
     * 250 elapsed gives f = 0.5 and a result of -100 * 0.5 * -1.5 = 75, ahead of the linear 50.
     */
    public static float easeOut(final long timePassed, final float distance, final long duration) {
        final float f = (float) timePassed / (float) duration;
        return -distance * f * (f - 2.0F);
    }

    public static class Builder {

        public final ScaleViewAbs view;

        /**
         * Default length, read against the millisecond start time.
         */
        public long duration = 500;

        public final PointF startFocus;

        public final PointF startPoint;

        public float startScale;

        public float endScale;

        public final PointF endFocus;

        /**
         * Copies the start point's coordinates. End scale starts equal to start scale, so without
         * scaleTo the scale does not change, and both focus points stay at (0,0) unless set.
         */
        public Builder(final ScaleViewAbs view, final PointF startPoint, final float startScale) {
            this.startFocus = new PointF();
            this.startPoint = new PointF();
            this.endFocus = new PointF();
            this.view = view;
            this.startPoint.set(startPoint.x, startPoint.y);
            this.startScale = startScale;
            this.endScale = startScale;
        }

        public Builder scaleTo(final float scale, final PointF startFocus, final PointF endFocus) {
            this.endScale = scale;
            this.setFocus(startFocus, endFocus);
            return this;
        }

        /**
         * Copies coordinates into the builder's own points, so the caller's PointF objects can be
         * reused afterwards.
         */
        public Builder setFocus(final PointF startFocus, final PointF endFocus) {
            this.endFocus.set(endFocus.x, endFocus.y);
            this.startFocus.set(startFocus.x, startFocus.y);
            return this;
        }

        public ZoomAnimator build() {
            return new ZoomAnimator(this);
        }
    }
}
