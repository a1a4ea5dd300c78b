/*
 * A single process-wide manager, created by obtain on the first init or getInstance(Context),
 * keeps the current skin, the attribute handlers by key, the listeners and weakly held views,
 * dialogs, fragments and activities. The start-up options decide the starting skin in
 * applyOptions; after that only switchTheme changes it, always on the main thread. A switch stores
 * the new index and walks every attached target's view tree, where applySkinRecursively parses
 * each view's tag and dispatches to the handlers. Only then are the listeners called. Registering
 * a target skins it at once, so a target registered after a switch still starts in the current
 * skin.
 */
package skin.settings;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import com.lorvodex.xhstheme.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.skin.attr.SkinAttr;
import app.skin.attr.SkinGuide;
import app.skin.attr.SkinRefreshable;
import app.skin.attr.SkinTheme;
import app.skin.handler.BackgroundSkinHandler;
import app.skin.handler.CompoundDrawableSkinHandler;
import app.skin.handler.DividerSkinHandler;
import app.skin.handler.HintColorSkinHandler;
import app.skin.handler.ImageSkinHandler;
import app.skin.handler.SkinHandler;
import app.skin.handler.TextColorSkinHandler;
import app.theme.skin.ThemeLog;
import app.theme.skin.support.attr.SkinTag;
import core.app.theme.options.SkinOptions;

/**
 * Holds the current skin (light or night) of the app and re-skins what is registered with it.
 * <p>
 * Night colours and drawables live in the app's own resources under the light name plus the
 * theme suffix (e.g. {@code xhsTheme_colorWhite_night}); ThemeUtils resolves them through
 * {@link #getSkinResources()}, {@link #getSkinPackageName()} and {@link #getSkinConfig()}.
 * Views carry their skin attributes in the tag {@code R.id.xhs_theme_skin_value}: entries
 * {@code key:resId-typeName} joined by '|', where key selects the handler (built-in handlers for
 * background, textColor, src, textColorHint, divider and compound drawables, plus the handlers
 * registered through {@link #registerAttrHandler}).
 * <p>
 * The chosen skin is stored through {@link SkinSettings#setAppSkinIndex}. Switching notifies every
 * listener with (manager, old skin index, new skin index) on the main thread.
 */
public class SkinManager {

    /**
     * Every listener kind of the callers; they all receive the same callback.
     */
    public interface ThemeChangeListener {
        /**
         * Called on the main thread after every attached target has been re-skinned; both values
         * are skin indexes, not themes.
         */
        void onSkinChange(SkinManager skinManager, int oldSkin, int newSkin);
    }

    /**
     * Both subinterfaces add nothing, so all three kinds go through the same register and
     * unregister.
     */
    public interface OnSkinChangeListener extends ThemeChangeListener {
    }

    public interface SkinChangeListener extends ThemeChangeListener {
    }

    private static final String TAG = "XYSkinManager";
    /**
     * Read without a lock by getInstance; volatile so a manager published by obtain is seen fully
     * built.
     */
    private static volatile SkinManager instance;

    private final Application application;
    /**
     * Used only to move switchTheme calls from other threads onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Handler per attribute key; several keys share one handler object, and a later put under the
     * same key replaces it.
     */
    private final SimpleArrayMap<String, SkinHandler> attrHandlers = new SimpleArrayMap<>();
    /**
     * Copy-on-write so the switch loop may iterate while a callback adds or removes listeners;
     * such changes take effect from the next switch.
     */
    private final List<ThemeChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Weakly keyed sets: being attached never keeps a view, dialog, fragment or activity alive,
     * and a collected one simply drops out.
     */
    private final Set<View> attachedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private final Set<Dialog> attachedDialogs = Collections.newSetFromMap(new WeakHashMap<Dialog, Boolean>());
    private final Set<Fragment> attachedFragments = Collections.newSetFromMap(new WeakHashMap<Fragment, Boolean>());
    private final Set<Activity> attachedActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    /**
     * True until the options say otherwise, so before init a switch to night is allowed.
     */
    private boolean nightModeEnabled = true;
    /**
     * Never DEFAULT and never null: every path that sets it maps DEFAULT and unknown indexes to
     * LIGHT.
     */
    private SkinTheme skinTheme;

    private SkinManager(Application application) {
        this.application = application;
        // The colour lookups of ThemeUtils need it before (or without) init's options.
        if (SkinSettings.appContext == null) {
            SkinSettings.appContext = application;
        }
        registerDefaultHandlers();
        // The stored index alone sets the first skin; the options are applied afterwards, and only
        // by init.
        this.skinTheme = themeOfIndex(SkinSettings.getAppSkinIndex(application));
    }

    /**
     * Creates the manager once, from the application's start-up options. Later calls keep the
     * existing manager and only apply the options again.
     */
    public static SkinManager init(Application application, SkinOptions options) {
        // The options are applied on every call, so a second init can change the skin without
        // notifying listeners or re-skinning attached targets.
        SkinManager manager = obtain(application);
        manager.applyOptions(options);
        return manager;
    }

    /**
     * Null until {@link #init} or {@link #getInstance(Context)} ran.
     */
    public static SkinManager getInstance() {
        return instance;
    }

    /**
     * Never null: creates the manager from the context's application when needed.
     */
    public static SkinManager getInstance(Context context) {
        // Fast path without the lock; obtain checks again under it.
        SkinManager manager = instance;
        if (manager != null) {
            return manager;
        }
        // The application context must be an Application, or the cast throws.
        return obtain((Application) context.getApplicationContext());
    }

    public static SkinManager from(Context context) {
        return getInstance(context);
    }

    public static SkinTag getSkinTag(View view) {
        // Returns the tag that applySkinRecursively stores; it is null for views not skinned yet.
        Object tag = view.getTag(R.id.xhs_theme_skin_current);
        return tag instanceof SkinTag ? (SkinTag) tag : null;
    }

    private static SkinManager obtain(Application application) {
        // The class lock ensures that only one manager is ever created, even when init and
        // getInstance(Context) race; the first caller's application wins.
        synchronized (SkinManager.class) {
            if (instance == null) {
                instance = new SkinManager(application);
            }
            return instance;
        }
    }

    private void applyOptions(SkinOptions options) {
        nightModeEnabled = options.isNightModeEnabled();
        SkinGuide guide = options.getSkinGuide();
        SkinSettings.SkinConfigBuilder builder = new SkinSettings.SkinConfigBuilder()
                .setContext(options.getApplication() != null ? options.getApplication() : application)
                .setEvents(options.getSkinEntries())
                .setSkinConfig(guide)
                .setGuideEnabled(guide != null)
                .setSkinEnabled(options.isSkinEnabled())
                .setDefaultLight(true)
                // The inflater collects skin attributes only while this flag is on.
                .setForceRefresh(options.isSkinEnabled() || options.isDebugEnabled());
        // Also registers the entries' handlers, which needs this manager to exist already.
        SkinSettings.applyConfig(builder);

        // Priority: disabled night mode forces light; following the system takes the
        // configuration's night bit; otherwise the stored index stands. Example: following the
        // system on a device in dark mode gives night even if light was stored.
        SkinTheme theme = themeOfIndex(SkinSettings.getAppSkinIndex(application));
        if (!nightModeEnabled) {
            theme = SkinTheme.SKIN_THEME_LIGHT;
        } else if (options.isFollowSystem()) {
            int uiMode = application.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            theme = uiMode == Configuration.UI_MODE_NIGHT_YES ? SkinTheme.SKIN_THEME_NIGHT : SkinTheme.SKIN_THEME_LIGHT;
        }
        skinTheme = theme;
        // Written back so the next start reads the skin chosen here.
        SkinSettings.setAppSkinIndex(application, theme.getSkin_index());
    }

    private void registerDefaultHandlers() {
        BackgroundSkinHandler background = new BackgroundSkinHandler();
        TextColorSkinHandler textColor = new TextColorSkinHandler();
        ImageSkinHandler image = new ImageSkinHandler();
        HintColorSkinHandler hint = new HintColorSkinHandler();
        DividerSkinHandler divider = new DividerSkinHandler();
        CompoundDrawableSkinHandler compound = new CompoundDrawableSkinHandler();
        // The background, text colour, image and hint handlers are reachable with and without the
        // android_ prefix, and secondTextColor shares the text colour handler. Divider and the
        // compound drawables have only prefixed keys.
        attrHandlers.put("background", background);
        attrHandlers.put("android_background", background);
        attrHandlers.put("textColor", textColor);
        attrHandlers.put("secondTextColor", textColor);
        attrHandlers.put("android_textColor", textColor);
        attrHandlers.put("src", image);
        attrHandlers.put("android_src", image);
        attrHandlers.put("textColorHint", hint);
        attrHandlers.put("android_textColorHint", hint);
        attrHandlers.put("android_divider", divider);
        attrHandlers.put("android_drawableLeft", compound);
        attrHandlers.put("android_drawableTop", compound);
        attrHandlers.put("android_drawableRight", compound);
        attrHandlers.put("android_drawableBottom", compound);
        attrHandlers.put("android_drawableStart", compound);
        attrHandlers.put("android_drawableEnd", compound);
    }

    private static SkinTheme themeOfIndex(int index) {
        // Linear search over the enum; an index that matches no theme falls back to light.
        for (SkinTheme theme : SkinTheme.values()) {
            if (theme.getSkin_index() == index) {
                // The default entry is drawn as light.
                return theme == SkinTheme.SKIN_THEME_DEFAULT ? SkinTheme.SKIN_THEME_LIGHT : theme;
            }
        }
        return SkinTheme.SKIN_THEME_LIGHT;
    }

    // ---- current skin ----

    public SkinTheme getSkinTheme() {
        return skinTheme;
    }

    /**
     * Returns the same value as getSkinTheme, under the name the colour lookups use.
     */
    public SkinTheme getSkinConfig() {
        return skinTheme;
    }

    public String getSkinName() {
        // The enum constant's name, which is also written into every SkinTag.
        return skinTheme.name();
    }

    /**
     * The resources the skin colours and drawables are looked up in.
     */
    public Resources getSkinResources() {
        return application.getResources();
    }

    public String getSkinPackageName() {
        return application.getPackageName();
    }

    // ---- switching ----

    /**
     * Stores the new skin, re-skins the attached views, dialogs, fragments and activities and
     * notifies the listeners. The same skin again does nothing; night is refused while night mode
     * is disabled by the start-up options.
     */
    public void switchTheme(final SkinTheme theme) {
        if (theme == null) {
            return;
        }
        // Off the main thread the call is re-posted and returns at once, so the caller still sees
        // the old skin until the main thread runs it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    switchTheme(theme);
                }
            });
            return;
        }
        // DEFAULT is treated as light, so asking for DEFAULT while light is current changes
        // nothing.
        SkinTheme newTheme = theme == SkinTheme.SKIN_THEME_DEFAULT ? SkinTheme.SKIN_THEME_LIGHT : theme;
        if (newTheme == SkinTheme.SKIN_THEME_NIGHT && !nightModeEnabled) {
            ThemeLog.warn(TAG, "night mode is disabled, skin not switched");
            return;
        }
        // The same skin again means no store, no re-skin and no listener call.
        if (newTheme == skinTheme) {
            return;
        }
        int oldIndex = skinTheme.getSkin_index();
        // The field changes before any view is touched, so handlers, which receive this manager,
        // already see the new skin.
        skinTheme = newTheme;
        SkinSettings.setAppSkinIndex(application, newTheme.getSkin_index());
        int newIndex = newTheme.getSkin_index();

        // Each set is copied first, because re-skinning may register or unregister targets and a
        // weak set can lose collected entries during the loop.
        for (View view : new ArrayList<>(attachedViews)) {
            applySkin(view, newIndex);
        }
        for (Dialog dialog : new ArrayList<>(attachedDialogs)) {
            applySkin(dialog);
        }
        // Fragments without a view, not yet created or already destroyed, are skipped this time
        // and stay attached for the next switch.
        for (Fragment fragment : new ArrayList<>(attachedFragments)) {
            View view = fragment.getView();
            if (view != null) {
                applySkin(view, newIndex);
            }
        }
        for (Activity activity : new ArrayList<>(attachedActivities)) {
            // Activities that listen re-skin themselves in their callback.
            if (!listeners.contains(activity)) {
                applySkin(activity);
            }
        }
        // Listeners come last, so they see every attached target already in the new skin.
        for (ThemeChangeListener listener : listeners) {
            listener.onSkinChange(this, oldIndex, newIndex);
        }
    }

    public void applyTheme(SkinTheme theme) {
        switchTheme(theme);
    }

    /**
     * This and the two dark-mode methods below all request night and are refused in the same way
     * while night mode is disabled.
     */
    public void applyDarkTheme() {
        switchTheme(SkinTheme.SKIN_THEME_NIGHT);
    }

    public void switchToDarkTheme() {
        switchTheme(SkinTheme.SKIN_THEME_NIGHT);
    }

    public void enableDarkMode() {
        switchTheme(SkinTheme.SKIN_THEME_NIGHT);
    }

    // ---- listeners ----

    public void register(ThemeChangeListener listener) {
        // Null and duplicates are ignored, so registering twice still gives one callback per
        // switch.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(ThemeChangeListener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    public void addListener(ThemeChangeListener listener) {
        register(listener);
    }

    public void removeListener(ThemeChangeListener listener) {
        unregister(listener);
    }

    public void addSkinChangeListener(ThemeChangeListener listener) {
        register(listener);
    }

    public void removeSkinChangeListener(ThemeChangeListener listener) {
        unregister(listener);
    }

    // ---- attached targets ----

    /**
     * The dialog is skinned now and again on every switch until it is unregistered.
     */
    public void register(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        attachedDialogs.add(dialog);
        applySkin(dialog);
    }

    public void unregister(Dialog dialog) {
        attachedDialogs.remove(dialog);
    }

    /**
     * Like {@link #register(Dialog)}; the dialog is forgotten once it is collected.
     */
    public void attachDialog(Dialog dialog) {
        register(dialog);
    }

    public void attachView(View view) {
        if (view == null) {
            return;
        }
        // Nothing in this class removes a view again; it leaves the weak set only once it is
        // collected.
        attachedViews.add(view);
        applySkin(view, skinTheme.getSkin_index());
    }

    public void registerFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        attachedFragments.add(fragment);
        View view = fragment.getView();
        // A fragment registered before its view exists is skinned only at the next switch.
        if (view != null) {
            applySkin(view, skinTheme.getSkin_index());
        }
    }

    public void unregisterFragment(Fragment fragment) {
        attachedFragments.remove(fragment);
    }

    /**
     * The only removal for activities; applySkin(Activity) is what adds them.
     */
    public void detachActivity(Activity activity) {
        attachedActivities.remove(activity);
    }

    public void registerAttrHandler(String name, SkinHandler handler) {
        // Empty names and null handlers are ignored; an existing key, built-in or not, is
        // replaced.
        if (TextUtils.isEmpty(name) || handler == null) {
            return;
        }
        attrHandlers.put(name, handler);
    }

    // ---- applying ----

    public void applySkin(Activity activity) {
        if (activity == null) {
            return;
        }
        // Skinning an activity also attaches it, so every later switch re-skins it until
        // detachActivity is called or it is collected.
        attachedActivities.add(activity);
        Window window = activity.getWindow();
        if (window != null) {
            applySkin(window.getDecorView(), skinTheme.getSkin_index());
        }
    }

    private void applySkin(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            applySkin(window.getDecorView(), skinTheme.getSkin_index());
        }
    }

    /**
     * Applies the skin attributes stored on the view and its descendants and records the skin in
     * each view's tag. Nothing happens while skinning is disabled.
     */
    public void applySkin(View view, int skinIndex) {
        // While skinning is disabled nothing is walked, so views get no SkinTag and are not
        // refreshed.
        if (view == null || !SkinSettings.isSkinEnabled()) {
            return;
        }
        // The root view's context theme is used for the whole subtree.
        Resources.Theme theme = view.getContext().getTheme();
        applySkinRecursively(view, skinIndex, theme);
    }

    private void applySkinRecursively(View view, int skinIndex, Resources.Theme theme) {
        // The tag is written before the attributes are applied, so it is set even if every
        // attribute fails.
        view.setTag(R.id.xhs_theme_skin_current, new SkinTag(getSkinName(), skinIndex));
        Object value = view.getTag(R.id.xhs_theme_skin_value);
        if (value instanceof String) {
            applyValue(view, (String) value, theme);
        }
        // Custom views refresh after their tagged attributes are applied, so they see the new
        // values.
        if (view instanceof SkinRefreshable) {
            ((SkinRefreshable) view).refresh();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, parent before children; the child count is read at every step, so
            // children added during the walk are also skinned.
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkinRecursively(group.getChildAt(i), skinIndex, theme);
            }
        }
    }

    private void applyValue(View view, String value, Resources.Theme theme) {
        for (Map.Entry<String, SkinAttr> entry : parseValue(value).entrySet()) {
            // The key before the colon selects the handler; an unknown key is logged and skipped,
            // and the view's other attributes are still applied.
            SkinHandler handler = attrHandlers.get(entry.getKey());
            if (handler == null) {
                ThemeLog.warn(TAG, "no skin handler for " + entry.getKey());
                continue;
            }
            try {
                handler.apply(this, view, theme, entry.getKey(), entry.getValue());
            } catch (RuntimeException e) {
                // One bad attribute must not stop the rest of the view tree from being skinned.
                ThemeLog.warn(TAG, "failed to apply " + entry.getKey() + " on " + view.getClass().getSimpleName() + ": " + e);
            }
        }
    }

    /**
     * Parses {@code key:resId-typeName|key:resId-typeName}; a missing type name leaves the value
     * null, and entries whose id is not a number are skipped.
     */
    private static Map<String, SkinAttr> parseValue(String value) {
        // LinkedHashMap keeps the tag's order; a key given twice keeps its first position but
        // takes the last value.
        Map<String, SkinAttr> attrs = new LinkedHashMap<>();
        if (TextUtils.isEmpty(value)) {
            return attrs;
        }
        for (String item : value.split("\\|")) {
            int colon = item.indexOf(':');
            // A colon in first position (empty key) or last position (empty value) skips the item.
            if (colon <= 0 || colon == item.length() - 1) {
                continue;
            }
            String key = item.substring(0, colon).trim();
            String rest = item.substring(colon + 1).trim();
            // Only the first dash splits: "src:12-a-b" gives id 12 and type "a-b", while
            // "src:-5-x" gives an empty id, which fails to parse and is skipped.
            int dash = rest.indexOf('-');
            String idText = dash >= 0 ? rest.substring(0, dash) : rest;
            String typeName = dash >= 0 ? rest.substring(dash + 1) : null;
            try {
                // Example: "background:12-color|src:x-drawable|textColor:7" yields background (12,
                // "color") and textColor (7, null); src is logged and skipped.
                attrs.put(key, new SkinAttr(Integer.parseInt(idText.trim()), typeName));
            } catch (NumberFormatException e) {
                ThemeLog.warn(TAG, "bad skin value " + item);
            }
        }
        return attrs;
    }
}
