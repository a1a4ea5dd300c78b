/*
 * Creates View instances by reflection from a layout tag name and its attributes, and caches their
 * constructors. createView resolves the name and tries the framework package prefixes for bare
 * names. It hands each attempt to tryCreateView, which loads the class, finds its (Context,
 * AttributeSet) constructor, caches it and calls it. Every failure comes back as null rather than
 * as an exception.
 */
package app.skin.attr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import androidx.collection.ArrayMap;

import java.lang.reflect.Constructor;
import java.util.Map;

public class ViewInflater {

    /**
     * Tried in this order for names without a dot.
     */
    public static final String[] sClassPrefixes = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * Shared by all calls: filled before construction and cleared in finally, so the array does
     * not keep the context or attributes reachable.
     */
    public static final Object[] constructorArgs = new Object[2];

    /**
     * Keyed by the tag name as written, without any prefix.
     */
    public static final Map<String, Constructor<? extends View>> constructorCache = new ArrayMap<>();

    public static final Class<?>[] constructorSignature = new Class[]{Context.class, AttributeSet.class};

    public static View createView(Context context, String name, AttributeSet attrs) {

        // For a "view" tag, the class to build comes from its "class" attribute.
        if (name.equals("view")) {
            name = attrs.getAttributeValue(null, "class");
        }

        try {
            constructorArgs[0] = context;
            constructorArgs[1] = attrs;

            // A name without a dot is bare. "WebView", for example, fails under android.widget.
            // and android.view. and is built under android.webkit.; null comes back if all three
            // fail.
            if (-1 == name.indexOf('.')) {
                for (int i = 0; i < sClassPrefixes.length; i++) {
                    final View view = tryCreateView(context, name, sClassPrefixes[i]);
                    if (view != null) {
                        return view;
                    }
                }
                return null;
            } else {
                return tryCreateView(context, name, null);
            }
        } catch (Exception e) {
            return null;
        } finally {
            constructorArgs[0] = null;
            constructorArgs[1] = null;
        }
    }

    public static View tryCreateView(Context context, String name, String className) throws ClassNotFoundException, InflateException {
        // A cached constructor is reused whatever prefix is passed, so after one success the first
        // prefix tried already returns the view.
        Constructor<? extends View> constructor = constructorCache.get(name);
        try {
            if (constructor == null) {
                ClassLoader loader = context.getClassLoader();
                String fullName = name;
                if (className != null) {
                    fullName = className + name;
                }
                // asSubclass throws for a class that is not a View, and loadClass throws for an
                // unknown name; the catch turns either into null so the next prefix is tried.
                Class<? extends View> clazz = loader.loadClass(fullName).asSubclass(View.class);
                constructor = clazz.getConstructor(constructorSignature);
                // 以不带前缀的名称缓存构造器
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
