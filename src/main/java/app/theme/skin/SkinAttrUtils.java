/*
 * Holds the attribute names and ids that skinning recognises, and a registry from resource id to
 * name that putResourceName fills and hasResourceName searches. A view is skinned by storing
 * strings as view tags and then calling refresh. refresh reuses or creates the view's SkinTag and
 * asks SkinManager to apply the skin at that tag's index. getResourceIds copies the registry's ids
 * into cachedIds once and returns that array afterwards. The hasSkinDisableAttr and
 * hasFontDisableAttr helpers scan an inflated AttributeSet for an opt-out flag set to "true".
 */
package app.theme.skin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import com.lorvodex.xhstheme.R;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import skin.settings.SkinManager;
import app.theme.skin.support.attr.SkinTag;
import app.skin.attr.StyleBuilder;

public class SkinAttrUtils {

    static {
        // Static blocks and field initializers run in textual order, so this runs before the lists
        // and maps below are built.
        StyleBuilder.ensureInitialized();
    }

    /**
     * 所有支持换肤的属性名
     */
    public static List<String> skinAttrNames = Arrays.asList(
            "background",
            "textColor",
            "src",
            "textColorHint",
            "drawableLeft",
            "drawableTop",
            "drawableRight",
            "drawableBottom",
            "drawableStart",
            "drawableEnd",
            "divider",
            "style"
    );

    /**
     * 所有支持换肤的svg属性名
     */
    public static List<String> svgAttrNames = Arrays.asList(
            "xhs_theme_svg_stroke_width",
            "xhs_theme_svg_stroke_color",
            "xhs_theme_svg_stroke_color_night",
            "xhs_theme_svg_fill_color",
            "xhs_theme_svg_fill_color_night"
    );

    /**
     * The order here differs from skinAttrNames and svgAttrNames, so an index into this array does
     * not line up with an index into either list.
     */
    public static int[] attrIds = {
            android.R.attr.textColor,
            android.R.attr.background,
            android.R.attr.src,
            android.R.attr.textColorHint,
            16843119,
            16843120,
            16843117,
            16843118,
            android.R.attr.drawableStart,
            android.R.attr.drawableEnd,
            android.R.attr.divider,
            R.attr.xhs_theme_svg_fill_color,
            R.attr.xhs_theme_svg_fill_color_night,
            R.attr.xhs_theme_svg_stroke_color,
            R.attr.xhs_theme_svg_stroke_color_night,
            R.attr.xhs_theme_svg_stroke_width,
    };

    /**
     * Keyed by resource id. Putting an id again replaces its name, while one name under two ids is
     * stored twice.
     */
    public static ArrayMap<Integer, String> resourceNames = new ArrayMap<>();

    /**
     * Starts empty. Once getResourceIds fills it, that method returns it unchanged, so ids
     * registered later are left out.
     */
    public static int[] cachedIds = new int[]{};

    public static int[] getResourceIds() {
        // With an empty registry, the empty array is returned without being cached, so a call
        // after the first putResourceName still builds it.
        if (cachedIds.length > 0 || resourceNames.isEmpty()) {
            return cachedIds;
        }

        // Streams need API 24; older devices copy the keys by index in fillResourceIds instead.
        if (Build.VERSION.SDK_INT >= 24) {
            cachedIds = resourceNames.keySet().stream().mapToInt(IntegerUnboxer.instance).toArray();
        } else {
            fillResourceIds();
        }

        return cachedIds;
    }

    public static void fillResourceIds() {
        try {
            if (resourceNames.size() == 0) {
                return;
            }
            Set<Integer> keySet = resourceNames.keySet();
            if (keySet.size() == 0) {
                return;
            }
            // Example: with ids 7 and 9 registered, the array has length 2 and gets keyAt(0) and
            // keyAt(1). If anything throws, the exception is dropped and cachedIds keeps whatever
            // was assigned before it.
            cachedIds = new int[resourceNames.size()];
            for (int i = 0; i < resourceNames.size(); i++) {
                cachedIds[i] = resourceNames.keyAt(i);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns the live map, so changes made through it affect hasResourceName and any later
     * getResourceIds build.
     */
    public static ArrayMap<Integer, String> getResourceNames() {
        return resourceNames;
    }

    /**
     * 判断是否是换肤属性
     */
    public static boolean isSkinAttr(String attrName) {
        // Exact, case-sensitive match against the fixed list; a null name gives false.
        return skinAttrNames.contains(attrName);
    }

    /**
     * A platform attribute the skin engine follows (background, textColor, src, ...).
     */
    public static boolean isAndroidAttr(String attrName) {
        return isSkinAttr(attrName);
    }

    /**
     * A vector tint attribute of the theme library (xhs_theme_svg_*).
     */
    public static boolean isCompatAttr(String attrName) {
        return isSvgAttr(attrName);
    }

    /**
     * An attribute registered by the application as a skin entry (putResourceName).
     */
    public static boolean isCustomAttr(String attrName) {
        // Matches by registered name, not id, by scanning every value; a null or empty name is
        // rejected before the scan.
        return !TextUtils.isEmpty(attrName) && hasResourceName(attrName);
    }

    public static boolean isSkinDisableAttr(String attrName, String value) {
        // The constants sit on the left, so a null name or value gives false instead of throwing;
        // only the exact lowercase "true" counts.
        if ("xhs_theme_disable".equals(attrName) && "true".equals(value)) {
            return true;
        }
        return false;
    }

    public static boolean isSvgAttr(String attrName) {
        return svgAttrNames.contains(attrName);
    }


    /**
     * 刷新控件皮肤
     */
    public static void refresh(View view) {
        SkinTag tag = SkinManager.getSkinTag(view);
        if (SkinManager.getInstance() == null) {
            return;
        }
        // A view with no tag gets one built from the current skin name and index, stored under
        // xhs_theme_skin_current.
        if (tag == null) {
            tag = new SkinTag(SkinManager.getInstance().getSkinName(), SkinManager.getInstance().getSkinConfig().getSkin_index());
            view.setTag(R.id.xhs_theme_skin_current, tag);
        }

        // The index comes from the tag, not from a fresh read of the skin config.
        SkinManager.getInstance().applySkin(view, tag.skinIndex);
    }

    public static void putResourceName(String resourceName, int resourceId) {
        // Null or empty names are ignored, so they can never be found by hasResourceName.
        if (TextUtils.isEmpty(resourceName)) {
            return;
        }
        resourceNames.put(resourceId, resourceName);
    }

    public static boolean hasResourceName(String resourceName) {
        return resourceNames.containsValue(resourceName);
    }

    public static void applyValue(View view, String value) {
        // The value tag is written before refresh, so it is already on the view when applySkin
        // runs.
        view.setTag(R.id.xhs_theme_skin_value, value);
        refresh(view);
    }

    /**
     * Stores the attributes a view was inflated with and skins it at once.
     */
    public static void applyStyle(View view, StyleBuilder styleBuilder) {
        // Only the svg path is taken; every style goes through applySvg.
        applySvg(view, styleBuilder);
    }

    public static void applySvg(final View view, StyleBuilder styleBuilder) {
        // The svg data tag is set first; applyValue then stores the attribute string and
        // refreshes, so both tags are present when the skin is applied.
        view.setTag(R.id.xhs_theme_skin_svg_data, styleBuilder.getStyleString());
        String value = styleBuilder.toAttrString();
        applyValue(view, value);
    }


    public static boolean isFontDisableAttr(String attrName, String value) {
        if ("xhs_theme_font_disable".equals(attrName) && "true".equals(value)) {
            return true;
        }
        return false;
    }

    public static boolean hasSkinDisableAttr(Context context, AttributeSet attrs) {
        // Returns at the first attribute that disables skinning; attrs must not be null, and
        // context is not read.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            if (SkinAttrUtils.isSkinDisableAttr(attrName, attrValue)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasFontDisableAttr(Context context, AttributeSet attrs) {
        // Same scan as hasSkinDisableAttr, but checks the font opt-out flag.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            if (SkinAttrUtils.isFontDisableAttr(attrName, attrValue)) {
                return true;
            }
        }

        return false;
    }


    /**
     * True when the view's XML turns skinning off (xhs_theme_disable="true").
     */
    public static boolean isSkinSkipped(Context context, AttributeSet attrs) {
        return hasSkinDisableAttr(context, attrs);
    }

    /**
     * True when the view's XML turns the font styling off (xhs_theme_font_disable="true").
     */
    public static boolean isTextSkinSkipped(Context context, AttributeSet attrs) {
        return hasFontDisableAttr(context, attrs);
    }

    public static void logUnsupported(View view, String elememt) {
        // Produces a message such as "ImageView does't support divider", logged under the tag
        // XYSkinManager, which ThemeLog's default logger prefixes further.
        StringBuilder builder = new StringBuilder();
        builder.append(view.getClass().getSimpleName());
        builder.append(" does't support ");
        builder.append(elememt);
        ThemeLog.warn("XYSkinManager", builder.toString());
    }
}
