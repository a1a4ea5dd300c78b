/*
 * Wraps a VectorDrawableCompat so that single named paths can be recoloured at runtime. inflate
 * parses a vector XML resource into the wrapper and returns null when the root is not a vector tag
 * or parsing fails. findPath looks up a target by name through VectorDrawableCompat's non-public
 * getTargetByName, using reflection, and wraps it only if it is a full path. Each VectorPath
 * setter calls the matching hidden method on that path by reflection and then invalidates the
 * drawable so the change is drawn.
 */
package com.lorvodex.xhstheme.skin.svg;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;

/**
 * A vector drawable whose named paths the skin engine can recolour one by one. It is inflated with
 * VectorDrawableCompat's own renderer on every API level (the platform VectorDrawable does not
 * give access to its paths), and reaches a path's colours through VectorDrawableCompat's
 * package-level path accessors.
 */
public final class XYThemeVectorDrawable {

    /**
     * Binary name of the one target class findPath accepts; targets of any other class are
     * rejected.
     */
    private static final String FULL_PATH_CLASS =
            "androidx.vectordrawable.graphics.drawable.VectorDrawableCompat$VFullPath";

    private final VectorDrawableCompat drawable;

    private XYThemeVectorDrawable(VectorDrawableCompat drawable) {
        this.drawable = drawable;
    }

    /**
     * Inflates the vector resource {@code resId}; null when it is not a vector drawable.
     */
    public static XYThemeVectorDrawable inflate(Resources resources, int resId, Resources.Theme theme) {
        try (XmlResourceParser parser = resources.getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            // Skips leading events such as the XML declaration and whitespace until the first
            // start tag or the end of the document.
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            // A document with no start tag, or with a root other than vector, yields null.
            if (type != XmlPullParser.START_TAG || !"vector".equals(parser.getName())) {
                return null;
            }
            return new XYThemeVectorDrawable(VectorDrawableCompat.createFromXmlInner(resources, parser, attrs, theme));
        } catch (Exception e) {
            return null;
        }
    }

    public VectorDrawableCompat getDrawable() {
        return drawable;
    }

    /**
     * The path called {@code name} (android:name in the vector XML); null when there is none.
     */
    public VectorPath findPath(String name) {
        try {
            Method getTarget = VectorDrawableCompat.class.getDeclaredMethod("getTargetByName", String.class);
            getTarget.setAccessible(true);
            Object target = getTarget.invoke(drawable, name);
            // A null target, or one of another class, falls through to the final return null.
            if (target != null && target.getClass().getName().equals(FULL_PATH_CLASS)) {
                return new VectorPath(drawable, target);
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return null;
    }

    /**
     * One named path of the drawable. Each change redraws the drawable.
     */
    public static final class VectorPath {

        private final VectorDrawableCompat owner;
        private final Object path;

        VectorPath(VectorDrawableCompat owner, Object path) {
            this.owner = owner;
            this.path = path;
        }

        public void setFillColor(int color) {
            call("setFillColor", int.class, color);
        }

        public void setStrokeColor(int color) {
            call("setStrokeColor", int.class, color);
        }

        /**
         * {@code alpha} from 0 (transparent) to 255 (opaque).
         */
        public void setFillAlpha(int alpha) {
            // The 0 to 255 alpha is passed as a float from 0 to 1: 255 becomes 1.0 and 128 about
            // 0.502.
            call("setFillAlpha", float.class, clamp(alpha) / 255f);
        }

        /**
         * {@code alpha} from 0 (transparent) to 255 (opaque).
         */
        public void setStrokeAlpha(int alpha) {
            call("setStrokeAlpha", float.class, clamp(alpha) / 255f);
        }

        private static int clamp(int alpha) {
            // Out-of-range alphas are pinned to the ends: -5 becomes 0 and 300 becomes 255.
            return Math.max(0, Math.min(255, alpha));
        }

        private void call(String setter, Class<?> type, Object value) {
            try {
                Method method = path.getClass().getDeclaredMethod(setter, type);
                method.setAccessible(true);
                method.invoke(path, value);
                // Runs only after the setter succeeded, so the drawable redraws with the new
                // value.
                owner.invalidateSelf();
            } catch (ReflectiveOperationException e) {
                // Unlike findPath, which returns null, a reflective failure here is thrown as an
                // IllegalStateException that wraps the cause.
                throw new IllegalStateException("Cannot call " + setter + " on a vector path", e);
            }
        }
    }
}
