/*
 * Static geometry helpers that turn a view's measured size plus fixed dp margins into XYPoint
 * offsets for placing a floating layer around it. Most helpers first call measure(0, 0) through
 * measuredWidth or measuredHeight, so they work on views that have not been laid out yet.
 * positionCenter and positionBelow read the last measured size without measuring again.
 */
package app.tab.view;

import android.view.View;

import app.util.ScreenUtils;
import guide.anim.point.XYPoint;

public abstract class PositionCalculator {
    public static int paddedWidth(View view) {
        // The measured width plus 5 dp on each side.
        return measuredWidth(view) + (ScreenUtils.dpToPx(5.0f) * 2);
    }

    public static XYPoint positionCenter(View view) {
        // No measuring is done here, so this returns (0, 0) until the view has been measured.
        return new XYPoint(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
    }

    public static XYPoint positionBelow(View view, int offset) {
        XYPoint point = new XYPoint();
        point.setX(offset + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(36.0f));
        // The Y terms add 5 + 10 + 36 - 10 = 41 dp to the view height; positionTopRight and
        // positionTopRightOffset use the same sum.
        point.setY(view.getMeasuredHeight() + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(10.0f) + ScreenUtils.dpToPx(36.0f) + (-ScreenUtils.dpToPx(10.0f)));
        return point;
    }

    public static XYPoint combineOffsets(XYPoint first, XYPoint second) {
        // x is second.x minus first.x, while y is the negated sum. For example, first (10, 20) and
        // second (30, 5) give (20, -25).
        return new XYPoint(-(first.getX() - second.getX()), -(first.getY() + second.getY()));
    }

    public static boolean arraysEqual(int[] first, int[] second) {
        // Two null arrays count as equal; a single null or a length mismatch is unequal before any
        // element is compared.
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null || first.length != second.length) {
            return false;
        }
        int length = first.length;
        for (int i = 0; i < length; i++) {
            if (first[i] != second[i]) {
                return false;
            }
        }
        return true;
    }

    public static XYPoint positionFromOffset(int offset) {
        XYPoint point = new XYPoint();
        point.setY(0);
        point.setX(offset + (ScreenUtils.dpToPx(10.0f) / 2));
        return point;
    }

    public static int measuredWidth(View view) {
        // A MeasureSpec of 0 means UNSPECIFIED with size 0, so the view reports its content size
        // with no parent limit.
        view.measure(0, 0);
        view.invalidate();
        return view.getMeasuredWidth();
    }

    public static int measuredHeight(View view) {
        view.measure(0, 0);
        view.invalidate();
        return view.getMeasuredHeight();
    }

    public static XYPoint positionTopRight(View view) {
        XYPoint point = new XYPoint();
        // X is at least 36 dp, because half the width is used only when it is larger; 5 dp is then
        // added.
        point.setX(Math.max(measuredWidth(view) / 2, ScreenUtils.dpToPx(36.0f)) + ScreenUtils.dpToPx(5.0f));
        point.setY(view.getMeasuredHeight() + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(10.0f) + ScreenUtils.dpToPx(36.0f) + (-ScreenUtils.dpToPx(10.0f)));
        return point;
    }

    public static XYPoint positionTopRightOffset(View view, int offset) {
        XYPoint point = new XYPoint();
        point.setX((measuredWidth(view) - ScreenUtils.dpToPx(36.0f) - offset) + ScreenUtils.dpToPx(5.0f));
        point.setY(measuredHeight(view) + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(10.0f) + ScreenUtils.dpToPx(36.0f) + (-ScreenUtils.dpToPx(10.0f)));
        return point;
    }

    public static XYPoint positionTopStart(View view) {
        XYPoint point = new XYPoint();
        point.setX(Math.max(measuredWidth(view) / 2, ScreenUtils.dpToPx(36.0f)) + ScreenUtils.dpToPx(5.0f));
        point.setY(ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(36.0f));
        return point;
    }

    public static XYPoint positionTopStartOffset(View view, int offset) {
        XYPoint point = new XYPoint();
        point.setX(offset + (ScreenUtils.dpToPx(10.0f) / 2));
        // Y is the height plus 5 + 10 + 5 + 5 = 25 dp, the same sum the bottom-center helpers use.
        point.setY(measuredHeight(view) + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(10.0f) + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(5.0f));
        return point;
    }

    public static XYPoint positionBottomCenter(View view) {
        XYPoint point = new XYPoint();
        point.setY(measuredHeight(view) + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(10.0f) + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(5.0f));
        point.setX((measuredWidth(view) / 2) + ScreenUtils.dpToPx(5.0f));
        return point;
    }

    public static XYPoint positionBottomCenterOffset(View view, int offset) {
        XYPoint point = new XYPoint();
        // 10 dp is added and half of it taken back, so X is the width plus 5 dp plus offset.
        point.setX((measuredWidth(view) + ScreenUtils.dpToPx(10.0f) + offset) - (ScreenUtils.dpToPx(10.0f) / 2));
        point.setY(measuredHeight(view) + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(10.0f) + ScreenUtils.dpToPx(5.0f) + ScreenUtils.dpToPx(5.0f));
        return point;
    }

    public static XYPoint positionCenterEnd(View view) {
        XYPoint point = new XYPoint();
        point.setY(0);
        point.setX((measuredWidth(view) / 2) + ScreenUtils.dpToPx(5.0f));
        return point;
    }

    public static XYPoint positionCenterEndOffset(View view, int offset) {
        XYPoint point = new XYPoint();
        point.setY(0);
        // The width is capped at screen width minus 10 dp. A view wider than that yields
        // screenWidth + offset - 5 dp.
        point.setX(Math.min(measuredWidth(view), ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10.0f)) + ScreenUtils.dpToPx(10.0f) + offset + (-(ScreenUtils.dpToPx(10.0f) / 2)));
        return point;
    }
}
