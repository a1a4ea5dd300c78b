/*
 * Captures an activity's screen into a Bitmap by reading the window manager's private root list
 * through reflection. getRootViews pairs each shown root view with its layout params, shifts all
 * frames so the smallest left and top become zero, and moves an activity root ahead of a dialog
 * that shares its token. takeBitmapUnchecked sizes an ARGB_8888 bitmap to the largest right and
 * bottom edges and draws the roots in list order, so later roots paint over earlier ones.
 * takeScreenshotBitmap turns any failure into null.
 */
package com.lorvodex.xhs.develop.bugreport.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Falcon is a simple library to deal with screen capture
 */

@SuppressWarnings ("rawtypes")
public final class Falcon {
    // Returns null for a null activity and for any Exception thrown while capturing, including
    // UnableToTakeScreenshotException.
    public static Bitmap takeScreenshotBitmap(Activity activity) {
        if (activity == null) {
            return null;
        }

        try {
            return takeBitmapUnchecked(activity);
        } catch (Exception e) {
            // capture failures are reported as a null bitmap
        }

        return null;
    }

    // For each dialog root with a token, the first later activity root sharing that token is moved
    // to index i, just ahead of the dialog, and the items from i on shift one place. Example:
    // [dialog A, activity A] becomes [activity A, dialog A]. The outer loop stops at the first
    // dialog whose token is null, and a list of zero or one root is left as is.
    public static void ensureDialogsAreAfterItsParentActivities(List<ViewRootData> viewRootsData) {
        if (viewRootsData.size() <= 1) {
            return;
        }

        for (int i = 0; i < viewRootsData.size() - 1; i++) {
            ViewRootData vrd = viewRootsData.get(i);
            if (vrd.isDialogType()) {
                if (vrd.getWindowToken() != null) {
                    for (int j = i + 1; j < viewRootsData.size(); j++) {
                        ViewRootData otherVRD = viewRootsData.get(j);
                        if (otherVRD.isActivityType() && otherVRD.getWindowToken() == vrd.getWindowToken()) {
                            viewRootsData.remove(otherVRD);
                            viewRootsData.add(i, otherVRD);
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        }
    }

    // Finds the smallest top and left over all frames and shifts every frame by their negation.
    // Example: frames with left/top (0,63) and (40,200) give offsets 0 and 63, leaving (0,0) and
    // (40,137).
    public static void offsetRootsTopLeft(List<ViewRootData> viewRootsData) {
        int offsetX = Integer.MAX_VALUE, offsetY = Integer.MAX_VALUE;

        for (ViewRootData g : viewRootsData) {
            if (g._winFrame.top < offsetY) {
                offsetY = g._winFrame.top;
            }
            if (g._winFrame.left < offsetX) {
                offsetX = g._winFrame.left;
            }
        }

        for (ViewRootData g : viewRootsData) {
            g._winFrame.offset(-offsetX, -offsetY);
        }
    }

    // A root flagged FLAG_DIM_BEHIND first darkens everything already in the bitmap with black at
    // alpha dimAmount × 255 (0.6 gives 153), so only roots drawn before it are dimmed. The view is
    // then drawn translated to its frame's top-left.
    public static void drawRootToBitmap(ViewRootData viewRootData, Bitmap outBitmap) {
        if ((viewRootData._layoutParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
            Canvas canvas = new Canvas(outBitmap);
            int alpha = (int) (255.0f * viewRootData._layoutParams.dimAmount);
            canvas.drawARGB(alpha, 0, 0, 0);
        }

        Canvas canvas = new Canvas(outBitmap);
        canvas.translate(viewRootData._winFrame.left, viewRootData._winFrame.top);
        viewRootData._view.draw(canvas);
    }

    public static void drawRootsToBitmap(List<ViewRootData> viewRootsData, Bitmap outBitmap) {
        for (ViewRootData viewRootData : viewRootsData) {
            drawRootToBitmap(viewRootData, outBitmap);
        }
    }

    // Because frames were already shifted to start at zero, maxX and maxY are the overall width
    // and height: a single 1080×1920 root at (0,0) gives a 1080×1920 bitmap. An empty root list
    // throws instead.
    public static Bitmap takeBitmapUnchecked(Activity activity) {

        List<ViewRootData> viewRootDataList = getRootViews(activity);
        if (viewRootDataList.isEmpty()) {
            throw new UnableToTakeScreenshotException("Unable to capture any view data in " + activity);
        } else {
            int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
            for (ViewRootData g : viewRootDataList) {
                if (g._winFrame.right > maxX) {
                    maxX = g._winFrame.right;
                }
                if (g._winFrame.bottom > maxY) {
                    maxY = g._winFrame.bottom;
                }
            }

            Bitmap result = Bitmap.createBitmap(maxX, maxY, Bitmap.Config.ARGB_8888);
            drawRootsToBitmap(viewRootDataList, result);
            return result;
        }
    }

    // The window manager's mGlobal object holds mRoots and mParams, which the code pairs by index;
    // it reads them as Lists from API 19 and as arrays below it. Any reflection failure surfaces
    // as UnableToTakeScreenshotException.
    public static List<ViewRootData> getRootViews(Activity activity) {
        Object windowManager = activity.getWindowManager();
        Object globalWindowManager;
        Object roots;
        Object params;

        globalWindowManager = getFieldValue("mGlobal", windowManager);

        roots = getFieldValue("mRoots", globalWindowManager);
        params = getFieldValue("mParams", globalWindowManager);

        Object[] rootObjects;
        WindowManager.LayoutParams[] paramsObjects;

        if (Build.VERSION.SDK_INT >= 19) {
            rootObjects = ((List) roots).toArray();
            paramsObjects = ((List<WindowManager.LayoutParams>) params).toArray(new WindowManager.LayoutParams[((List<WindowManager.LayoutParams>) params).size()]);
        } else {
            rootObjects = (Object[]) roots;
            paramsObjects = (WindowManager.LayoutParams[]) params;
        }

        List<ViewRootData> viewRootsData = viewRootData(rootObjects, paramsObjects);
        if (viewRootsData.isEmpty()) {
            return Collections.emptyList();
        } else {
            offsetRootsTopLeft(viewRootsData);

            // Make sure that dialogs are always after their parent activities
            ensureDialogsAreAfterItsParentActivities(viewRootsData);
            return viewRootsData;
        }
    }

    /**
     * Returns the value of a field using reflection.
     *
     * @param fieldName       The name of the field.
     * @param objectContainer The object that contains the field.
     * @return The value of the field.
     */
    public static Object getFieldValue(String fieldName, Object objectContainer) {
        try {
            return getFieldValueUnchecked(fieldName, objectContainer);
        } catch (Exception e) {
            throw new UnableToTakeScreenshotException(e);
        }
    }

    // Keeps only roots whose mView is non-null and shown. The frame is the on-screen location plus
    // the view's size: a view at (0,63) sized 1080×1794 gives Rect(0, 63, 1080, 1857).
    public static List<ViewRootData> viewRootData(Object[] roots, WindowManager.LayoutParams[] params) {
        List<ViewRootData> result = new ArrayList<ViewRootData>();
        for (int i = 0; i < roots.length; i++) {
            final View view = (View) getFieldValue("mView", roots[i]);
            if (view != null && view.isShown()) {
                final int[] xy = new int[2];
                view.getLocationOnScreen(xy);
                int x = xy[0];
                int y = xy[1];
                final Rect rect = new Rect(x, y, x + view.getWidth(), y + view.getHeight());
                ViewRootData data = new ViewRootData(view, rect, params[i]);
                result.add(data);
            }
        }
        return result;
    }

    // setAccessible(true) lets private fields of framework classes be read.
    public static Object getFieldValueUnchecked(String fieldName, Object objectContainer) throws NoSuchFieldException, IllegalAccessException {
        final Field field = findField(fieldName, objectContainer.getClass());
        field.setAccessible(true);

        return field.get(objectContainer);
    }

    // Searches declared fields, private ones included, from the given class up through its
    // superclasses, stopping before Object, and returns the first name match, so a subclass field
    // hides a same-named superclass one.
    public static Field findField(String fieldName, Class type) throws NoSuchFieldException {
        Class clazz = type;
        while (clazz != null && clazz != Object.class) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (fieldName.equals(field.getName())) {
                    return field;
                }
            }

            clazz = clazz.getSuperclass();
        }

        throw new NoSuchFieldException("Field " + fieldName + " not found for class " + type);
    }

    public static class UnableToTakeScreenshotException extends RuntimeException {
        private UnableToTakeScreenshotException(String detailMessage) {
            super(detailMessage);
        }

        private UnableToTakeScreenshotException(Exception exception) {
            super(extractException(exception));
        }

        public UnableToTakeScreenshotException(String detailMessage, Exception exception) {
            super(detailMessage, extractException(exception));
        }

        /**
         * Unwraps one level when the exception is already this type, so its cause is used instead
         * of nesting the wrapper again.
         */
        public static Throwable extractException(Exception exception) {
            Throwable target;
            if (exception instanceof UnableToTakeScreenshotException) {
                target = exception.getCause();
            } else {
                target = exception;
            }
            return target;
        }
    }

    // One captured window: its root view, its on-screen frame (later shifted by
    // offsetRootsTopLeft) and its layout params, whose type and token drive the activity/dialog
    // reordering.
    public static class ViewRootData {
        public final View _view;
        public final Rect _winFrame;
        public final WindowManager.LayoutParams _layoutParams;

        public ViewRootData(View v, Rect wf, WindowManager.LayoutParams lp) {
            this._view = v;
            this._winFrame = wf;
            this._layoutParams = lp;
        }

        public Context context() {
            return _view.getContext();
        }

        public IBinder getWindowToken() {
            return _layoutParams.token;
        }

        public boolean isActivityType() {
            return (_layoutParams.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        }

        public boolean isDialogType() {
            return (_layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION);
        }
    }
}
