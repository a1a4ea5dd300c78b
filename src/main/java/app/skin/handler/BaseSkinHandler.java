/*
 * Holds the SVG attribute lookup shared by the handlers that extend it. When the skin attribute's
 * value is "drawable", apply reads a "key:attrName|..." string stored as a tag on the view and
 * resolves each attr name into attrIds. Subclasses call super.apply first, then read those ids
 * through getAttrId. The map belongs to the handler instance and is overwritten by each load.
 */
package app.skin.handler;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import com.lorvodex.xhstheme.R;

import skin.settings.SkinManager;
import l.f0.w1.skin.AttrFilter;
import app.skin.attr.SkinAttr;
import app.theme.skin.ThemeLog;

public abstract class BaseSkinHandler implements SkinHandler {

    public static final String[] EMPTY_ARRAY = new String[0];

    public SimpleArrayMap<String, Integer> attrIds;

    public BaseSkinHandler() {
        this.attrIds = new SimpleArrayMap<>();
    }

    public int getAttrId(String name) {
        try {
            // A missing key gives null, and unboxing it to int throws; the catch turns that into
            // -1.
            Integer id = attrIds.get(name);
            return id;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获取当前view上的svg 属性
     */
    public final void loadSvgAttrs(View view) {
        if (view == null) {
            return;
        }
        String drawableSkinAttrData = (String) view.getTag(R.id.xhs_theme_skin_svg_data);
        // Cleared before parsing so ids from the previously loaded view do not carry over; with no
        // tag the split is skipped and the map stays empty.
        attrIds.clear();
        String[] attrs = !TextUtils.isEmpty(drawableSkinAttrData) ? drawableSkinAttrData.split("\\|") : EMPTY_ARRAY;
        for (String attr : attrs) {
            String[] defRes = attr.split(":");
            // Entries without exactly one ":" are ignored. For example, "fill:myColor" stores key
            // "fill" mapped to the id of attr myColor in the app's own package.
            if (defRes.length == 2) {
                String key = defRes[0].trim();
                if (!AttrFilter.isFiltered(key)) {
                    int id = view.getContext().getResources().getIdentifier(defRes[1].trim(), "attr", view.getContext().getPackageName());
                    // getIdentifier returns 0 for an unknown name; such entries are logged and
                    // skipped.
                    if (id == 0) {
                        ThemeLog.warn("SkinSVGAttrHandler", "Failed to get attr id from name: " + defRes[1]);
                        continue;
                    }
                    attrIds.put(key, id);
                }
            }
        }
    }

    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme resIdTheme, String attrName, SkinAttr skinAttr) {

        // For any other value, attrIds is not touched and keeps what the last load left.
        if (isDrawableAttr(skinAttr)) {
            //加载svg的attr
            loadSvgAttrs(view);
        }
    }

    public boolean isDrawableAttr(SkinAttr skinAttr) {
        return "drawable".equals(skinAttr.getValue());
    }
}
