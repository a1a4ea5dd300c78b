/*
 * Resolves colours, colour state lists, drawables and strings for the current skin and sets the
 * status bar's look. Skin lookups start from an app resource id and return the app's own value in
 * the light theme, with no skin loaded, or when nothing matches. Otherwise they append an
 * underscore and a suffix, taken from SkinManager's skin config or from the caller, to the id's
 * entry name and look that name up in the skin package or the context's own package. The vector
 * helpers recolour paths named path1, path2 and onward through VectorPathLoader. setStatusBarMode
 * orders the status bar helpers so that the last visibility mask set is the one that remains.
 */
package l.f0.w1.skin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.lorvodex.xhstheme.R;
import com.lorvodex.xhstheme.skin.svg.XYThemeVectorDrawable;

import skin.settings.SkinManager;
import skin.settings.SkinSettings;
import app.ui.theme.drawable.vector.VectorPathLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ThemeUtils {

    /**
     * System-wide display metrics from Resources.getSystem(), read once when the class loads; they
     * ignore any per-app configuration and feed dpToPx.
     */
    public static final DisplayMetrics displayMetrics;
    static {
        Resources mainResources = Resources.getSystem();
        displayMetrics = mainResources.getDisplayMetrics();
    }

    /**
     * Before SkinSettings has an app context this returns plain white instead of attempting a skin
     * lookup that needs that context.
     */
    public static int getWhiteColor() {
        if (SkinSettings.getAppContext() == null) {
            return Color.WHITE;
        }
        return getSkinColor(R.color.xhsTheme_colorWhite);
    }

    /**
     * dp转成px
     *
     * @param dp dp大小
     * @return px 大小
     */
    public static int dpToPx(float dp) {
        // Uses density 1 if the metrics are missing; adding 0.5 before the int cast rounds
        // positive results to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.0, so 28.
        final float scale = null != displayMetrics ? displayMetrics.density : 1.0f;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Resolves an app colour id against the loaded skin. The app's own colour is read first as the
     * fallback; then the id's entry name, suffixed with the skin config's suffix, is looked up as
     * a colour in the skin package.
     */
    public static int getSkinColor(int colorId) {
        //获取默认颜色
        int defaultColor;
        try {
            defaultColor = ContextCompat.getColor(SkinSettings.getAppContext(), colorId);
        } catch (Exception e) {
            // If even the app colour cannot be read, for example with no app context or an unknown
            // id, the result is white rather than an exception.
            return Color.WHITE;
        }
        try {
            // Without a skin manager or skin Resources there is nothing to look up, so the app
            // colour stands.
            if (SkinManager.getInstance() == null
                    || SkinManager.getInstance().getSkinResources() == null) {
                return defaultColor;
            }
            // The light theme always uses the app's own colours; only other themes reach the skin
            // package.
            if (SkinSettings.isLightTheme()) {
                return defaultColor;
            }
            //根据resId得到当前颜色的name
            String colorName = SkinManager.getInstance().getSkinResources().getResourceEntryName(colorId);
            // The entry name is read from the skin Resources for the app's id; an empty name
            // leaves the app colour.
            if (TextUtils.isEmpty(colorName)) {
                return defaultColor;
            }

            //用当前主题的后缀拼装name_xxx
            if (!TextUtils.isEmpty(SkinManager.getInstance().getSkinConfig().getSkin_suffix())) {
                // An entry name colorA with suffix s1 becomes colorA_s1; with an empty suffix the
                // bare name is searched.
                StringBuilder builder = new StringBuilder();
                builder.append(colorName);
                builder.append("_");
                builder.append(SkinManager.getInstance().getSkinConfig().getSkin_suffix());
                colorName = builder.toString();
            }

            //根据name和包名得到换肤包名上对应的color资源
            int trueResId = SkinManager.getInstance().getSkinResources().getIdentifier(
                    colorName,
                    "color", SkinManager.getInstance().getSkinPackageName());

            // getIdentifier returns 0 rather than throwing when the skin package has no colour of
            // that name, so a missing skinned colour falls back quietly.
            if (trueResId == 0) {
                return defaultColor;
            }

            //如果找到了，返回新的颜色
            int trueColor = SkinManager.getInstance().getSkinResources().getColor(trueResId);

            //最终获取返回颜色值
            return trueColor;
        } catch (Exception e) {
            // Any failure in the skin lookup, such as a null skin config, returns the app colour.
            return defaultColor;
        }
    }

    /**
     * Same lookup as getSkinColor(int), but on the given context's own Resources and package. The
     * light-theme test is made for that context, and the suffix comes from the caller instead of
     * the skin config.
     */
    public static int getSkinColor(Context context, int colorId, String suffix) {
        int defaultColor;
        try {
            defaultColor = ContextCompat.getColor(context, colorId);
        } catch (Exception e) {
            return Color.WHITE;
        }
        try {
            String colorName = context.getResources().getResourceEntryName(colorId);
            if (TextUtils.isEmpty(colorName)) {
                return defaultColor;
            }

            // In the light theme for this context the suffix is ignored and the app colour is
            // returned.
            if (SkinSettings.isLightThemeFor(context)) {
                return defaultColor;
            }
            // With a null or empty suffix the bare entry name is searched in the context's own
            // package. That normally finds colorId again and yields the same colour.
            if (!TextUtils.isEmpty(suffix)) {
                StringBuilder builder = new StringBuilder();
                builder.append(colorName);
                builder.append("_");
                builder.append(suffix);
                colorName = builder.toString();
            }

            //根据name和包名得到换肤包名上对应的color资源
            int trueResId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());

            // If this package has no resource with the suffixed name, the unsuffixed app colour is
            // kept.
            if (trueResId == 0) {
                return defaultColor;
            }

            //如果找到了，返回新的颜色
            int trueColor = context.getResources().getColor(trueResId);

            //最终获取返回颜色值
            return trueColor;
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * Returns the vector at iconResId tinted with the skinned colour for colorId. The plain
     * drawable is fetched first, outside the try, so an unknown iconResId throws there. That plain
     * drawable is returned untinted if building or tinting the vector throws.
     */
    public static Drawable getTintedDrawable(int iconResId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(SkinSettings.getAppContext(), iconResId);
        try {
            VectorDrawableCompat vectorDrawableCommon = VectorDrawableCompat.create(
                    SkinSettings.getAppContext().getResources(),
                    iconResId,
                    SkinSettings.getAppContext().getTheme());
            // SRC_IN paints the colour over every drawn pixel while keeping each pixel's alpha, so
            // the icon's shape stays and only its colour changes.
            vectorDrawableCommon.setColorFilter(getSkinColor(colorId), PorterDuff.Mode.SRC_IN);
            return vectorDrawableCommon;
        } catch (Exception e) {
            return drawable;
        }
    }

    /**
     * Tints the vector with one of two app colours, chosen by whether the skin config has a
     * suffix; both colours are read straight from the app, not through the skin lookup.
     */
    public static Drawable getTintedDrawableWithSuffix(int iconResId, int colorId, int suffixColorId) {
        Drawable drawable = ContextCompat.getDrawable(SkinSettings.getAppContext(), iconResId);

        try {
            VectorDrawableCompat vectorDrawableCommon = VectorDrawableCompat.create(
                    SkinSettings.getAppContext().getResources(),
                    iconResId,
                    SkinSettings.getAppContext().getTheme());
            int color;
            // A non-empty skin suffix selects suffixColorId, otherwise colorId is used; a null
            // skin manager or config throws here, and the untinted drawable is returned.
            if (TextUtils.isEmpty(SkinManager.getInstance().getSkinConfig().getSkin_suffix())) {
                color = ContextCompat.getColor(SkinSettings.getAppContext(), colorId);
            } else {
                color = ContextCompat.getColor(SkinSettings.getAppContext(), suffixColorId);
            }
            vectorDrawableCommon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            return vectorDrawableCommon;
        } catch (Exception e) {
            return drawable;
        }
    }

    /**
     * 将状态栏字体设置为浅色模式
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) return;

        // On the manufacturers checked here, the vendor dark-icon flag is cleared by reflection;
        // other devices rely only on the platform flag below.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            setMiuiStatusBarDarkMode(activity, false);
        } else if ("Meizu".equals(Build.MANUFACTURER)) {
            setMeizuStatusBarDarkMode(activity, false);
        }

        // On API 23 and above the visibility mask is replaced, not OR-ed, with LAYOUT_FULLSCREEN
        // alone. Leaving out LIGHT_STATUS_BAR gives light status bar icons, and any flags set
        // earlier are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // M+ 可以修改状态栏字体颜色
            activity
                    .getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Colours the status bar. API 21 and above use the window's own status bar colour. API 19 and
     * 20 make the bar transparent and place a tint behind it through ContentHost. Older versions
     * are left unchanged.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so the flag is added first.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置透明状态栏
            ThemeUtils.setTransparentStatusBar(activity);
            //创建着色条设置着色
            ContentHost contentHost = new ContentHost(activity);
            contentHost.setStatusBarTintEnabled(true);
            contentHost.setStatusBarTintColor(color);
        }
    }

    /**
     * Sets or clears a vendor window's status bar dark-mode flag by reflection. The flag's int
     * value is read from a static field of the vendor LayoutParams class and applied through the
     * window's setExtraFlags. The activity must not be null, because its window is read before the
     * try.
     */
    @SuppressLint("PrivateApi")
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            //只需要状态栏字体颜色
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            // On devices without that class or method the reflection throws; the error is printed
            // and ignored, and the window is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Recolours the paths of the vector bgResId shown on view. Each present path gets a fill from
     * node1Id and a stroke from node2Id, each skipped when its id is -1, plus a stroke alpha
     * unless alpha is -1. With a non-empty suffix and node1NightId set, the night ids are used
     * instead. Every colour is resolved through getSkinColor with the view's context and that
     * suffix.
     */
    public static void applySkinPaths(View view, int bgResId, int node1Id, int node1NightId, int node2Id, int nodeNightId, int alpha, String suffix) {
        if (bgResId == -1) {
            return;
        }
        try {
            VectorPathLoader vectorPathLoader = new VectorPathLoader(view.getContext(), bgResId, view);
            XYThemeVectorDrawable.VectorPath compatPath;
            // Paths are tried as path1 through path9, and the method returns at the first name the
            // loader cannot find. For a vector with path1 to path3, three paths are coloured and
            // the call ends at path4.
            for (int i = 1; i < 10; i++) {
                compatPath = vectorPathLoader.getPathDrawable("path" + i);
                if (compatPath == null || node1Id == -1) {
                } else {
                    // A null or empty suffix, or a node1NightId of -1, picks node1Id; otherwise
                    // node1NightId is used.
                    compatPath.setFillColor(TextUtils.isEmpty(suffix) || node1NightId == -1 ? getSkinColor(view.getContext(), node1Id, suffix) : getSkinColor(view.getContext(), node1NightId, suffix));
                }
                if (compatPath == null || node2Id == -1) {
                } else {
                    // The stroke uses the same suffix and node1NightId test as the fill to choose
                    // between node2Id and nodeNightId.
                    compatPath.setStrokeColor(TextUtils.isEmpty(suffix) || node1NightId == -1 ? getSkinColor(view.getContext(), node2Id, suffix) : getSkinColor(view.getContext(), nodeNightId, suffix));
                }
                if (compatPath != null && alpha != -1) {
                    // The alpha argument goes to the stroke, not the fill.
                    compatPath.setStrokeAlpha(alpha);
                }
                if (compatPath == null) {
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure while loading or colouring ends the call silently, and paths already
            // coloured keep their new colours.
            return;
        }
    }


    /**
     * Fills only the path named path1 with the skinned colour and leaves its alpha unchanged.
     */
    public static void tintVectorImage(ImageView imageView, int bgResId, int bgColorId) {
        tintVectorPath(imageView, bgResId, bgColorId, "path1", 0);
    }

    /**
     * Fills every path from path1 up to the first missing one, at most nine, with the skinned
     * colour of bgColorId. The fill alpha is set to bgColorAlphaId when it is not 0. A colour id
     * of 0 or a resource of -1 does nothing.
     */
    public static void tintVectorImageWithAlpha(ImageView imageView, int bgResId, int bgColorId, int bgColorAlphaId) {
        if (bgColorId == 0) return;
        if (bgResId == -1) {
            return;
        }
        // The loader gets the app context rather than the view's, and nothing here catches
        // exceptions, so a loader failure reaches the caller.
        VectorPathLoader vectorPathLoader = new VectorPathLoader(SkinSettings.getAppContext(), bgResId, imageView);
        XYThemeVectorDrawable.VectorPath compatPath;
        for (int i = 1; i < 10; i++) {
            compatPath = vectorPathLoader.getPathDrawable("path" + i);
            if (compatPath != null) {
                compatPath.setFillColor(getSkinColor(bgColorId));
            }
            if (compatPath != null && bgColorAlphaId != 0) {
                // bgColorAlphaId is passed to setFillAlpha as the alpha value itself. Because 0
                // means leave the alpha as it is, this method cannot make the fill fully
                // transparent.
                compatPath.setFillAlpha(bgColorAlphaId);
            }
            if (compatPath == null) {
                return;
            }
        }
    }

    /**
     * Works like applySkinPaths on an ImageView. bgColorId and borderColorId drive the fill and
     * stroke. Their night ids are used when the suffix is non-empty and bgNightColorId is set, and
     * bgColorAlphaId, unless -1, becomes the stroke alpha.
     */
    public static void applySkinPathsToImage(ImageView view, int bgResId, int bgColorId, int bgNightColorId, int borderColorId, int borderNightColorId, int bgColorAlphaId, String suffix) {
        if (bgResId == -1) {
            return;
        }
        try {
            VectorPathLoader vectorPathLoader = new VectorPathLoader(view.getContext(), bgResId, view);
            XYThemeVectorDrawable.VectorPath compatPath;
            for (int i = 1; i < 10; i++) {
                compatPath = vectorPathLoader.getPathDrawable("path" + i);
                if (compatPath == null || bgColorId == -1) {
                } else {
                    compatPath.setFillColor(TextUtils.isEmpty(suffix) || bgNightColorId == -1 ? getSkinColor(view.getContext(), bgColorId, suffix) : getSkinColor(view.getContext(), bgNightColorId, suffix));
                }
                if (compatPath == null || borderColorId == -1) {
                } else {
                    compatPath.setStrokeColor(TextUtils.isEmpty(suffix) || bgNightColorId == -1 ? getSkinColor(view.getContext(), borderColorId, suffix) : getSkinColor(view.getContext(), borderNightColorId, suffix));
                }
                if (compatPath != null && bgColorAlphaId != -1) {
                    compatPath.setStrokeAlpha(bgColorAlphaId);
                }
                if (compatPath == null) {
                    // Leaving the loop at the first missing path ends the method, just as the
                    // return in applySkinPaths does.
                    break;
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Fills one path chosen by name instead of path1.
     */
    public static void tintVectorImageByPath(ImageView imageView, int bgResId, int bgColorId, String pathName) {
        tintVectorPath(imageView, bgResId, bgColorId, pathName, 0);
    }

    /**
     * Fills the single path pathName with the skinned colour of bgColorId through
     * getSkinColor(int), so the current skin's suffix applies; an unknown path name does nothing.
     */
    public static void tintVectorPath(ImageView imageView, int bgResId, int bgColorId, String pathName, int bgColorAlphaId) {
        if (bgColorId == 0) return;
        if (bgResId == -1) {
            return;
        }
        VectorPathLoader vectorDrawableLoaderCompat = new VectorPathLoader(SkinSettings.getAppContext(), bgResId, imageView);
        XYThemeVectorDrawable.VectorPath compatPath = vectorDrawableLoaderCompat.getPathDrawable(pathName);
        if (compatPath != null) {
            compatPath.setFillColor(getSkinColor(bgColorId));
        }
        // An alpha of 0 is treated as not given, so the path keeps its alpha.
        if (compatPath != null && bgColorAlphaId != 0) {
            compatPath.setFillAlpha(bgColorAlphaId);
        }
    }

    /**
     * Colour state list for the current skin. The suffixed name is looked up in the skin package
     * only when both the skin suffix and the entry name are non-empty; otherwise, or when nothing
     * is found, the app's own list is returned. Unlike getSkinColor(int) there is no light-theme
     * check and no catch, so a missing app context or skin manager throws to the caller.
     */
    public static ColorStateList getSkinColorStateList(int colorId) {
        // The entry name is read from the app Resources here, while getSkinColor(int) reads it
        // from the skin Resources.
        String colorName = SkinSettings.getAppContext().getResources().getResourceEntryName(colorId);
        if (!TextUtils.isEmpty(SkinManager.getInstance().getSkinConfig().getSkin_suffix()) && !TextUtils.isEmpty(colorName)) {
            StringBuilder builder = new StringBuilder();
            builder.append(colorName);
            builder.append("_");
            builder.append(SkinManager.getInstance().getSkinConfig().getSkin_suffix());
            colorName = builder.toString();
            int trueResId = SkinManager.getInstance()
                    .getSkinResources()
                    .getIdentifier(
                            colorName,
                            "color",
                            SkinManager.getInstance().getSkinPackageName());
            if (trueResId == 0) {
                return ContextCompat.getColorStateList(SkinSettings.getAppContext(), colorId);
            }
            return SkinManager.getInstance().getSkinResources().getColorStateList(trueResId);
        } else {
            return ContextCompat.getColorStateList(SkinSettings.getAppContext(), colorId);
        }
    }

    /**
     * Context-based colour state list lookup that matches getSkinColor(Context, int, String),
     * except that it returns null when the app's own list cannot be read.
     */
    public static ColorStateList getSkinColorStateList(Context context, int colorId, String suffix) {
        ColorStateList defaultColor;
        try {
            defaultColor = ContextCompat.getColorStateList(context, colorId);
        } catch (Exception e) {
            return null;
        }
        try {
            String colorName = context.getResources().getResourceEntryName(colorId);
            if (TextUtils.isEmpty(colorName)) {
                return defaultColor;
            }

            if (SkinSettings.isLightThemeFor(context)) {
                return defaultColor;
            }
            if (!TextUtils.isEmpty(suffix)) {
                StringBuilder builder = new StringBuilder();
                builder.append(colorName);
                builder.append("_");
                builder.append(suffix);
                colorName = builder.toString();
            }

            //根据name和包名得到换肤包名上对应的color资源
            int trueResId = context.getResources().getIdentifier(colorName, "color", context.getPackageName());

            if (trueResId == 0) {
                return defaultColor;
            }

            //如果找到了，返回新的颜色
            ColorStateList trueColor = context.getResources().getColorStateList(trueResId);

            //最终获取返回颜色值
            return trueColor;
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * 将状态栏字体设置为深色模式
     */
    public static void setDarkStatusBar(Activity activity) {
        if (activity == null) return;

        // On the manufacturers checked here, the vendor dark-icon flag is set before the platform
        // flags are applied.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            setMiuiStatusBarDarkMode(activity, true);
        } else if ("Meizu".equals(Build.MANUFACTURER)) {
            setMeizuStatusBarDarkMode(activity, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LIGHT_STATUS_BAR asks for dark icons on a light bar. This mask replaces any earlier
            // one but keeps LAYOUT_FULLSCREEN, so content still lays out under the bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置魅族状态栏亮色/暗色模式，也就是状态栏图标黑色/白色
     *
     * @param activity       需要设置的 activity
     * @param dark           是否将状态栏图标设为深色
     */
    public static void setMeizuStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Both fields are looked up on the platform LayoutParams class and made accessible.
            // Where they do not exist, NoSuchFieldException is caught and printed, and nothing
            // changes.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit comes from a static field, hence getInt(null). The flags value is read from
            // this window's own LayoutParams, so other bits are kept while only this one is set or
            // cleared.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Changing the LayoutParams object alone does not update the window, so the object is
            // written back with setAttributes.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取皮肤对应的drawable
     */
    public static Drawable getSkinDrawable(int drawableId) {
        //获取默认drawable
        Drawable defaultDrawable = ContextCompat.getDrawable(SkinSettings.getAppContext(), drawableId);
        try {
            // Without a skin manager or skin Resources, or in the light theme for the app context,
            // the app's own drawable is returned.
            if (SkinManager.getInstance() == null ||
                    SkinManager.getInstance().getSkinResources() == null) {
                return defaultDrawable;
            }

            if (SkinSettings.isLightThemeFor(SkinSettings.getAppContext())) {
                return defaultDrawable;
            }

            //根据resId得到当前drawable的name
            String drawableName = SkinSettings.getAppContext().getResources().getResourceEntryName(drawableId);
            // Here the entry name comes from the app Resources, unlike in getSkinColor(int), and
            // an empty name keeps the default.
            if (TextUtils.isEmpty(drawableName)) {
                return defaultDrawable;
            }

            //用当前主题的后缀拼装name_xxx
            if (!TextUtils.isEmpty(SkinManager.getInstance().getSkinConfig().getSkin_suffix())) {
                StringBuilder builder = new StringBuilder();
                builder.append(drawableName);
                builder.append("_");
                builder.append(SkinManager.getInstance().getSkinConfig().getSkin_suffix());
                drawableName = builder.toString();
            }

            // The suffixed name is searched as a drawable, then as a mipmap, then as a color in
            // the skin package, and the first non-zero id is taken. If all three give 0,
            // getDrawable(0) throws Resources.NotFoundException and the catch returns the app
            // drawable.
            int trueResId = SkinManager.getInstance().getSkinResources().getIdentifier(drawableName, "drawable", SkinManager.getInstance().getSkinPackageName());
            //去mipmap里找
            if (trueResId == 0) {
                trueResId = SkinManager.getInstance().getSkinResources().getIdentifier(drawableName, "mipmap", SkinManager.getInstance().getSkinPackageName());
            }
            //去color里找
            if (trueResId == 0) {
                trueResId = SkinManager.getInstance().getSkinResources().getIdentifier(drawableName, "color", SkinManager.getInstance().getSkinPackageName());
            }

            //返回换肤包里的drawable
            final int sdk = Build.VERSION.SDK_INT;
            Drawable trueDrawable;
            // Below API 22 the one-argument getDrawable is used; from API 22 the two-argument form
            // is called with no theme.
            if (sdk < Build.VERSION_CODES.LOLLIPOP_MR1) {
                trueDrawable = SkinManager.getInstance().getSkinResources().getDrawable(trueResId);
            } else {
                trueDrawable = SkinManager.getInstance().getSkinResources().getDrawable(trueResId, null);
            }
            return trueDrawable;
        } catch (Exception e) {
            return defaultDrawable;
        }
    }

    /**
     * Same search as getSkinDrawable(int), but on the given context's Resources and own package,
     * with a suffix from the caller and a light-theme test for that context.
     */
    public static Drawable getSkinDrawable(Context context, int drawableId, String suffix) {
        //获取默认drawable
        Drawable defaultDrawable = ContextCompat.getDrawable(context, drawableId);
        try {
            //根据resId得到当前drawable的name
            String drawableName = context.getResources().getResourceEntryName(drawableId);
            if (TextUtils.isEmpty(drawableName)) {
                return defaultDrawable;
            }

            if (SkinSettings.isLightThemeFor(context)) {
                return defaultDrawable;
            }
            if (!TextUtils.isEmpty(suffix)) {
                StringBuilder builder = new StringBuilder();
                builder.append(drawableName);
                builder.append("_");
                builder.append(suffix);
                drawableName = builder.toString();
            }

            int trueResId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            //去mipmap里找
            if (trueResId == 0) {
                trueResId = context.getResources().getIdentifier(drawableName, "mipmap", context.getPackageName());
            }
            //去color里找
            if (trueResId == 0) {
                trueResId = context.getResources().getIdentifier(drawableName, "color", context.getPackageName());
            }

            //返回找到的drawable
            final int sdk = Build.VERSION.SDK_INT;
            Drawable trueDrawable;
            if (sdk < Build.VERSION_CODES.LOLLIPOP_MR1) {
                trueDrawable = context.getResources().getDrawable(trueResId);
            } else {
                trueDrawable = context.getResources().getDrawable(trueResId, null);
            }
            return trueDrawable;
        } catch (Exception e) {
            // Any failure, including getDrawable(0) when no type matched, returns the app
            // drawable. That drawable is fetched before the try, so fetching it can itself throw
            // to the caller.
            return defaultDrawable;
        }
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) return;

        // On API 19 and above the content is laid out behind the status bar. API 21 and above then
        // draw a transparent bar, while API 19 and 20 use the translucent-status flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This call replaces the visibility mask, so setLightStatusBar or setDarkStatusBar
            // called afterwards overrides these flags.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Works like getTintedDrawable with the skinned gray-level colour as the tint; the untinted
     * drawable is returned if the vector cannot be built.
     */
    public static Drawable getGrayTintedDrawable(int iconResId) {
        Drawable drawable = ContextCompat.getDrawable(SkinSettings.getAppContext(), iconResId);

        try {
            VectorDrawableCompat vectorDrawableCommon = VectorDrawableCompat.create(
                    SkinSettings.getAppContext().getResources(),
                    iconResId,
                    SkinSettings.getAppContext().getTheme());
            vectorDrawableCommon.setColorFilter(getSkinColor(R.color.xhsTheme_colorGrayLevel1), PorterDuff.Mode.SRC_IN);
            return vectorDrawableCommon;
        } catch (Exception e) {
            return drawable;
        }
    }

    /**
     * 根据当前主题判断状态栏字体颜色
     */
    public static void setStatusBarMode(Activity activity) {
        if (activity == null) return;
        // The transparent bar has to come first, because the light or dark call that follows
        // replaces the visibility mask again and its flags are the ones that remain.
        setTransparentStatusBar(activity);
        // A light theme for this activity gets dark icons through setDarkStatusBar; any other
        // theme gets light icons.
        if (SkinSettings.isLightThemeFor(activity)) {
            setDarkStatusBar(activity);
        } else {
            setLightStatusBar(activity);
        }
    }

    /**
     * Resolves a string for the current skin in the same way as getSkinColor(int), with the
     * suffixed entry name looked up as a string in the skin package.
     */
    public static String getSkinString(int strId) {
        // If the app string itself cannot be read, the catch returns this empty string.
        String defaultString = "";
        try {
            //获取默认字符串
            defaultString = SkinSettings.getAppContext().getResources().getString(strId);
            // A null skin manager throws here, and the catch returns the app string.
            if (SkinManager.getInstance().getSkinResources() == null) {
                return defaultString;
            }
            if (SkinSettings.isLightTheme()) {
                return defaultString;
            }
            // The entry name is taken from the skin Resources for the app id, as in
            // getSkinColor(int).
            String stringName = SkinManager.getInstance().getSkinResources().getResourceEntryName(strId);
            if (TextUtils.isEmpty(stringName)) {
                return defaultString;
            }

            //用当前主题的后缀拼装name_xxx
            if (!TextUtils.isEmpty(SkinManager.getInstance().getSkinConfig().getSkin_suffix())) {
                StringBuilder builder = new StringBuilder();
                builder.append(stringName);
                builder.append("_");
                builder.append(SkinManager.getInstance().getSkinConfig().getSkin_suffix());
                stringName = builder.toString();
            }

            int resId = SkinManager.getInstance().getSkinResources().getIdentifier(stringName, "string", SkinManager.getInstance().getSkinPackageName());
            if (resId == 0) {
                return defaultString;
            }
            return SkinManager.getInstance().getSkinResources().getString(resId);
        } catch (Exception e) {
            return defaultString;
        }
    }

    /**
     * The colour of the current skin for an app colour id, as {@link #getSkinColor(int)}.
     */
    public static int getColor(int colorId) {
        return getSkinColor(colorId);
    }

    /**
     * The drawable of the current skin for an app drawable id, as {@link #getSkinDrawable(int)}.
     */
    public static Drawable getDrawable(int drawableId) {
        return getSkinDrawable(drawableId);
    }

    /**
     * Another alias of getSkinDrawable(int).
     */
    public static Drawable getSkinDrawableById(int drawableId) {
        return getSkinDrawable(drawableId);
    }
}
