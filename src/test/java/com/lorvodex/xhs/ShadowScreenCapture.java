/*
 * Acts out a granted screen capture in three steps. Manager turns an OK result that has data into
 * a MediaProjection, and Projection empties that projection's constructor.
 * Projection.createVirtualDisplay draws every window onto a white bitmap of the requested size,
 * keeps the bitmap in lastFrame and copies it onto the target surface. Frame then builds the
 * single RGBA plane of the next ImageReader image from lastFrame. createVirtualDisplay therefore
 * has to run before an image's planes are made, and all projections in the JVM share one
 * lastFrame.
 */
package com.lorvodex.xhs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

/**
 * The phone's screen capture (the system's media-projection service), which Robolectric does not
 * have: a capture the user granted (RESULT_OK from the capture consent) gives a projection whose
 * virtual display draws the windows on screen, bottom to top, into the surface it mirrors to, one
 * frame, as the system does; the ImageReader image of that frame carries its pixels (one RGBA
 * plane). Used in a test's shadows as Manager, Projection and Frame.
 */
public final class ShadowScreenCapture {

    /** The pixels of the frame the virtual display drew last. */
    private static volatile Bitmap lastFrame;

    private ShadowScreenCapture() {
    }

    @Implements(MediaProjectionManager.class)
    public static class Manager {

        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            // Any result other than RESULT_OK, or missing result data, gives null, as a declined
            // capture does.
            if (resultCode != Activity.RESULT_OK || resultData == null) {
                return null;
            }
            // The null binder and display manager are never used, because the Projection shadow
            // empties the constructor.
            return ReflectionHelpers.callConstructor(MediaProjection.class,
                    ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                    ClassParameter.from(IMediaProjection.class, null),
                    ClassParameter.from(DisplayManager.class, null));
        }
    }

    @Implements(MediaProjection.class)
    public static class Projection {

        /**
         * The constructor is empty, so the null service arguments from Manager are not touched.
         */
        @Implementation
        protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                      Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            // ARGB_8888 takes four bytes a pixel, which matches the pixel stride of 4 that Frame
            // gives the plane.
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas screen = new Canvas(frame);
            // White goes down first, so any area no window covers reads as white.
            screen.drawColor(Color.WHITE);
            // Windows are drawn in the order the window manager lists them, each one over the
            // last.
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                window.draw(screen);
            }
            // The frame is stored before the surface is posted, so an image made from that post
            // already finds it.
            lastFrame = frame;
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawBitmap(frame, 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
            return null;
        }

        @Implementation
        protected void stop() {
        }
    }

    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {

        @RealObject
        private Image image;

        @Implementation
        protected Image.Plane[] nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long usage) throws Exception {
            // The volatile field is read once, so the whole plane comes from a single frame.
            Bitmap frame = lastFrame;
            // getByteCount is rowBytes times height; a 100×50 frame gives 400 × 50 = 20000 bytes.
            ByteBuffer pixels = ByteBuffer.allocateDirect(frame.getByteCount());
            frame.copyPixelsToBuffer(pixels);
            // copyPixelsToBuffer leaves the position at the end, so rewinding lets readers start
            // at the first pixel.
            pixels.rewind();
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            // SurfacePlane is an inner class, so its constructor's first parameter is the
            // enclosing SurfaceImage.
            Constructor<?> plane = planeClass.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            plane.setAccessible(true);
            Image.Plane[] planes = (Image.Plane[]) Array.newInstance(planeClass, 1);
            // The row stride comes from the bitmap and the pixel stride is 4, one RGBA pixel.
            planes[0] = (Image.Plane) plane.newInstance(image, frame.getRowBytes(), 4, pixels);
            return planes;
        }
    }
}
