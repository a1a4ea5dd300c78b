/*
 * Overlay that paints a mask color over the whole view except, when circle is set, a circular hole
 * centred on the bounds of the view passed to the constructor. dispatchTouchEvent keeps a copy of
 * the last ACTION_UP. When the click listener fires, handleClick tests that position against the
 * stored bounds and reports an inside or outside click to the MaskCallback set through
 * setOnMaskViewClick.
 */
package l.f0.t1.p.mask;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvodex.widgets.R;

public class MaskView extends View {
    public final Rect bounds = new Rect();
    public final Path clipPath = new Path();
    public final boolean circle;
    public final int maskColor;
    public final float radius;
    public final RectF boundsF = new RectF();
    public MaskCallback listener;
    public MotionEvent lastEvent;

    public interface MaskCallback {
        void onInsideClick();

        void onOutsideClick();
    }

    public MaskView(View view, boolean circle, float radius) {
        super(view.getContext());
        this.circle = circle;
        this.radius = Math.max(radius, 0.0f);
        // The global visible rect is captured once here, so later moves of that view are not
        // tracked. handleClick compares this rect directly with touch coordinates local to the
        // mask.
        view.getGlobalVisibleRect(this.bounds);
        this.boundsF.set(this.bounds);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.maskColor = ContextCompat.getColor(view.getContext(), R.color.widgets_masking);
        setOnClickListener(new MaskClickListener(this));
    }

    public void handleClick(View view) {
        // Nothing is reported until an ACTION_UP has been recorded and a callback has been
        // registered.
        if (this.lastEvent == null) {
            return;
        }
        if (this.listener == null) {
            return;
        }
        if (this.boundsF.contains(this.lastEvent.getX(), this.lastEvent.getY())) {
            this.listener.onInsideClick();
        } else {
            this.listener.onOutsideClick();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // A copy is kept because the dispatched event may be recycled after dispatch.
            // ACTION_DOWN clears it so that a new gesture does not reuse an old position.
            this.lastEvent = MotionEvent.obtain(motionEvent);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastEvent = null;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = this.bounds.top;
        int left = this.bounds.left;
        int saveCount = canvas.save();
        this.clipPath.reset();
        // Without circle the path stays empty, so the DIFFERENCE clip removes nothing and the
        // whole view is masked.
        if (this.circle) {
            this.clipPath.addCircle(this.boundsF.centerX(), this.boundsF.centerY(), this.radius, Path.Direction.CCW);
        }
        int clipSaveCount = canvas.save();
        // Fill the whole view with the mask color, leaving the clipped circle uncovered
        canvas.clipRect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.clipPath(this.clipPath, Region.Op.DIFFERENCE);
        canvas.drawColor(this.maskColor);
        canvas.restoreToCount(clipSaveCount);
        canvas.translate(left, top);
        canvas.restoreToCount(saveCount);
    }

    public void setOnMaskViewClick(MaskCallback maskCallback) {
        this.listener = maskCallback;
    }
}
