/*
 * Acts as a LayoutInflater factory that builds each view through the activity's AppCompat delegate
 * when one is available, and through ViewInflater otherwise, then reads skin-related attributes
 * from the view's XML. applySkin fills a pooled StyleBuilder in two passes: first the XhsThemeSkin
 * styleable entries whose values name theme attributes, then the raw attributes that SkinAttrUtils
 * accepts, including resources set through a style attribute and numeric resource references.
 * onCreateView runs that collection only in debug mode and for views not marked to skip, applies
 * the result, then recycles the builder. The skip flags and the lazily created theme are shared
 * fields that later calls rewrite or reuse.
 */
package app.skin2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.xhstheme.R;

import java.lang.ref.WeakReference;

import skin.settings.SkinSettings;
import app.skin.attr.StyleBuilder;
import app.skin.attr.ViewInflater;
import app.theme.skin.SkinAttrUtils;
import l.f0.w1.skin.AttrFilter;
import l.f0.w1.skin.TitleStyler;

/**
 * skin inflater
 */
public class ThemeSkinInflater implements LayoutInflater.Factory2 {
    /**
     * Created from the application resources on the first applySkin call and reused afterwards;
     * newTheme gives it no style of its own.
     */
    public Resources.Theme theme;
    /**
     * Held weakly so the factory does not keep the activity reachable; once the activity is
     * collected, onCreateView skips the AppCompat path.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Both flags are overwritten for every view that onCreateView builds, so they describe only
     * the most recently inflated view.
     */
    public boolean skipSkin = true;
    public boolean skipTextSkin = true;

    public ThemeSkinInflater(AppCompatActivity activity, LayoutInflater layoutInflater) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Collects skin attributes for one view into styleBuilder without touching the view itself;
     * the caller applies and recycles the builder. Values that cannot be resolved are skipped, not
     * reported.
     */
    public final void applySkin(Context context, AttributeSet attrs, @NonNull StyleBuilder styleBuilder) {
        if (theme == null) {
            theme = context.getApplicationContext().getResources().newTheme();
        }
        // defStyleAttr and defStyleRes are 0, so only values written in attrs, or in a style that
        // attrs names, are returned for the XhsThemeSkin entries.
        TypedArray arr = theme.obtainStyledAttributes(attrs, R.styleable.XhsThemeSkin, 0, 0);
        int count = arr.getIndexCount();
        for (int i = 0; i < count; i++) {
            // getIndex walks only the attributes that are actually present, so count can be
            // smaller than the styleable's length.
            int index = arr.getIndex(i);
            String value = arr.getString(index);
            if (AttrFilter.isEmpty(value)) {
                continue;
            }
            // A theme reference written as ?name is reduced to name before the lookup, e.g.
            // ?accent becomes accent; a value without ? is used unchanged.
            if (value.startsWith("?")) {
                value = value.substring(1);
            }
            // Looks the name up as an attr in the app's own package, so the result is an attribute
            // id; 0 means no such attr exists and the entry is dropped.
            int color = context.getResources().getIdentifier(value, "attr", context.getPackageName());
            if (color == 0) {
                continue;
            }
            //获取该资源id的类型名
            String mAttrValueTypeName = context.getResources().getResourceTypeName(color);
            // Only five styleable entries map to setters, and any other index is read and then
            // passes through. The type name is the one reported for an id found under type attr.
            if (index == R.styleable.XhsThemeSkin_xhs_theme_skin_background) {
                styleBuilder.setBackground(color, mAttrValueTypeName);
            } else if (index == R.styleable.XhsThemeSkin_xhs_theme_skin_text_color) {
                styleBuilder.setTextColor(color, mAttrValueTypeName);
            } else if (index == R.styleable.XhsThemeSkin_xhs_theme_skin_second_text_color) {
                styleBuilder.setSecondTextColor(color, mAttrValueTypeName);
            } else if (index == R.styleable.XhsThemeSkin_xhs_theme_skin_src) {
                styleBuilder.setSrc(color, mAttrValueTypeName);
            } else if (index == R.styleable.XhsThemeSkin_xhs_theme_skin_text_color_hint) {
                styleBuilder.setTextColorHint(color, mAttrValueTypeName);
            }
        }
        // Recycled before the second pass, because TypedArrays come from a shared pool and must
        // not be read after recycling.
        arr.recycle();

        // 解析 原生系统属性 & 自定义属性
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Second pass over the raw XML attributes by position, reading each name and its
            // unresolved string value.
            String attrKey = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);

            // Only names that SkinAttrUtils classifies as Android, compat or custom attributes are
            // handled; all other names are skipped.
            if (SkinAttrUtils.isAndroidAttr(attrKey)
                    || SkinAttrUtils.isCompatAttr(attrKey)
                    || SkinAttrUtils.isCustomAttr(attrKey)) {
                // A style attribute is expanded through the context theme, so resources that the
                // named style sets are collected as well as values written directly on the view.
                if ("style".equals(attrKey)) {
                    TypedArray arr2 = context.getTheme().obtainStyledAttributes(attrs, SkinAttrUtils.attrIds, 0, 0);
                    // Positions 0 to 15 follow the order of SkinAttrUtils.attrIds; -1 marks an
                    // attribute that is absent or is not a resource reference, such as a literal
                    // color.
                    int android_textColor = arr2.getResourceId(0, -1);
                    int android_background = arr2.getResourceId(1, -1);
                    int android_src = arr2.getResourceId(2, -1);
                    // 索引 3 读取后未使用
                    int xhs_theme_style = arr2.getResourceId(3, -1);

                    int android_drawableLeft = arr2.getResourceId(4, -1);
                    int android_drawableRight = arr2.getResourceId(5, -1);
                    int android_drawableTop = arr2.getResourceId(6, -1);
                    int android_drawableBottom = arr2.getResourceId(7, -1);
                    int android_drawableStart = arr2.getResourceId(8, -1);
                    int android_drawableEnd = arr2.getResourceId(9, -1);
                    int android_divider = arr2.getResourceId(10, -1);
                    int xhs_theme_svg_fill_color = arr2.getResourceId(11, -1);
                    int xhs_theme_svg_fill_color_night = arr2.getResourceId(12, -1);
                    int xhs_theme_svg_stroke_color = arr2.getResourceId(13, -1);
                    int xhs_theme_svg_stroke_color_night = arr2.getResourceId(14, -1);
                    int xhs_theme_svg_stroke_width = arr2.getResourceId(15, -1);
                    // Each id that is present is forwarded with its resource type name, e.g. color
                    // or drawable.
                    if (android_textColor != -1) {
                        styleBuilder.setAndroidTextColor(android_textColor, context.getResources().getResourceTypeName(android_textColor));
                    }
                    if (android_background != -1) {
                        styleBuilder.setAndroidBackground(android_background, context.getResources().getResourceTypeName(android_background));
                    }
                    if (android_src != -1) {
                        styleBuilder.setAndroidSrc(android_src, context.getResources().getResourceTypeName(android_src));
                    }
                    if (android_drawableLeft != -1) {
                        styleBuilder.setAndroidDrawableLeft(android_drawableLeft, context.getResources().getResourceTypeName(android_drawableLeft));
                    }
                    if (android_drawableRight != -1) {
                        styleBuilder.setAndroidDrawableRight(android_drawableRight, context.getResources().getResourceTypeName(android_drawableRight));
                    }
                    if (android_drawableTop != -1) {
                        styleBuilder.setAndroidDrawableTop(android_drawableTop, context.getResources().getResourceTypeName(android_drawableTop));
                    }
                    if (android_drawableBottom != -1) {
                        styleBuilder.setAndroidDrawableBottom(android_drawableBottom, context.getResources().getResourceTypeName(android_drawableBottom));
                    }
                    if (android_drawableStart != -1) {
                        styleBuilder.setAndroidDrawableStart(android_drawableStart, context.getResources().getResourceTypeName(android_drawableStart));
                    }
                    if (android_drawableEnd != -1) {
                        styleBuilder.setAndroidDrawableEnd(android_drawableEnd, context.getResources().getResourceTypeName(android_drawableEnd));
                    }
                    if (android_divider != -1) {
                        styleBuilder.setAndroidDivider(android_divider, context.getResources().getResourceTypeName(android_divider));
                    }
                    // The svg values have no dedicated setter, so they go through addStyle under a
                    // fixed key.
                    if (xhs_theme_svg_fill_color != -1) {
                        styleBuilder.addStyle("xhs_theme_svg_fill_color", xhs_theme_svg_fill_color);
                    }
                    if (xhs_theme_svg_fill_color_night != -1) {
                        styleBuilder.addStyle("xhs_theme_svg_fill_color_night", xhs_theme_svg_fill_color_night);
                    }
                    if (xhs_theme_svg_stroke_color != -1) {
                        styleBuilder.addStyle("xhs_theme_svg_stroke_color", xhs_theme_svg_stroke_color);
                    }
                    if (xhs_theme_svg_stroke_color_night != -1) {
                        styleBuilder.addStyle("xhs_theme_svg_stroke_color_night", xhs_theme_svg_stroke_color_night);
                    }
                    if (xhs_theme_svg_stroke_width != -1) {
                        styleBuilder.addStyle("xhs_theme_svg_stroke_width", xhs_theme_svg_stroke_width);
                    }
                    arr2.recycle();
                    //自定义属性
                    TypedArray custArray = context.getTheme().obtainStyledAttributes(attrs, SkinAttrUtils.getResourceIds(), 0, 0);
                    // Custom attribute ids are read the same expanded way;
                    // getResourceNames().valueAt(p) is taken as the name at the same position as
                    // getResourceIds()[p].
                    for (int p = 0; p < SkinAttrUtils.getResourceIds().length; p++) {
                        int id = custArray.getResourceId(p, -1);
                        if (id != -1) {
                            styleBuilder.putAttr(SkinAttrUtils.getResourceNames().valueAt(p), id,
                                    context.getResources().getResourceTypeName(id));
                        }
                    }
                }

                // Runs for every accepted attribute, style included. A value such as @123 parses
                // to id 123, while a literal such as #fff, a null value or an unknown id throws,
                // and the catch swallows it, leaving that attribute uncollected.
                try {
                    // 属性值的首字符之后是资源id
                    int id = Integer.parseInt(attrValue.substring(1));
                    // 0 stands for no resource, so such a value is passed over.
                    if (id != 0) {
                        //获取该资源id的类型名
                        String typeName = context.getResources().getResourceTypeName(id);
                        // Matching tests whether the literal contains attrKey, and the first hit
                        // wins: textColor matches android_textColor, while textColorHint fails
                        // that test and reaches the hint branch. Custom and then compat keys are
                        // tried only after every Android name has failed.
                        if ("android_textColor".contains(attrKey)) {
                            styleBuilder.setAndroidTextColor(id, typeName);
                        } else if ("android_background".contains(attrKey)) {
                            styleBuilder.setAndroidBackground(id, typeName);
                        } else if ("android_src".contains(attrKey)) {
                            styleBuilder.setAndroidSrc(id, typeName);
                        } else if ("android_textColorHint".contains(attrKey)) {
                            styleBuilder.setAndroidTextColorHint(id, typeName);
                        } else if ("android_drawableLeft".contains(attrKey)) {
                            styleBuilder.setAndroidDrawableLeft(id, typeName);
                        } else if ("android_drawableRight".contains(attrKey)) {
                            styleBuilder.setAndroidDrawableRight(id, typeName);
                        } else if ("android_drawableTop".contains(attrKey)) {
                            styleBuilder.setAndroidDrawableTop(id, typeName);
                        } else if ("android_drawableBottom".contains(attrKey)) {
                            styleBuilder.setAndroidDrawableBottom(id, typeName);
                        } else if ("android_drawableStart".contains(attrKey)) {
                            styleBuilder.setAndroidDrawableStart(id, typeName);
                        } else if ("android_drawableEnd".contains(attrKey)) {
                            styleBuilder.setAndroidDrawableEnd(id, typeName);
                        } else if ("android_divider".contains(attrKey)) {
                            styleBuilder.setAndroidDivider(id, typeName);
                        } else if (SkinAttrUtils.isCustomAttr(attrKey)) {
                            // 自定义属性
                            styleBuilder.putAttr(attrKey, id, typeName);
                        } else if (SkinAttrUtils.isCompatAttr(attrKey)) {
                            // 兼容属性
                            styleBuilder.addStyle(attrKey, id);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Builds the view first and collects skin data afterwards, so skinning never decides which
     * view class is created.
     */
    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View view = null;
        // Once the activity has been collected, or if it is not an AppCompatActivity, creation
        // goes straight to ViewInflater.
        Activity activity = activityRef.get();
        if (activity instanceof AppCompatActivity) {
            view = (((AppCompatActivity) activity).getDelegate()).createView(parent, name, context, attrs);
        }
        // app compat view
        if (null == view) {
            view = ViewInflater.createView(context, name, attrs);
        }
        // Returning null lets LayoutInflater fall back to its own creation for tags that neither
        // path handled, and no skin work is done then.
        if (null == view) {
            return view;
        }
        // 查看是否跳过换肤
        skipSkin = SkinAttrUtils.isSkinSkipped(view.getContext(), attrs);
        skipTextSkin = SkinAttrUtils.isTextSkinSkipped(view.getContext(), attrs);
        // 不跳过换肤时，收集并应用皮肤属性
        if (SkinSettings.isDebugMode() && !skipSkin) {
            // The builder comes from a pool and is handed back by recycle below even when empty,
            // so it must not be kept after this block.
            StyleBuilder skinStyleBuilder = StyleBuilder.obtain();
            applySkin(view.getContext(), attrs, skinStyleBuilder);
            if (!skinStyleBuilder.isEmpty()) {
                SkinAttrUtils.applyStyle(view, skinStyleBuilder);
            }
            StyleBuilder.recycle(skinStyleBuilder);
        }
        // Text styling is gated separately: it depends on skipTextSkin and the guide setting, not
        // on debug mode or skipSkin.
        if (view instanceof TextView && !skipTextSkin) {
            if (SkinSettings.isGuideEnabled()) {
                TitleStyler.apply(((TextView) view));
            }
        }
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Two-argument factory entry point; it delegates to the four-argument form with a null
        // parent.
        return onCreateView(null, name, context, attrs);
    }

}
