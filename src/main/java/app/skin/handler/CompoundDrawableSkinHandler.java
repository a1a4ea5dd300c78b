/*
 * Replaces one compound drawable of a TextView with the skin drawable for the attribute's resource
 * id and keeps the other three. It reads the current four drawables and swaps the slot named by
 * attrName. The relative order is start, top, end, bottom and the absolute one left, top, right,
 * bottom. All four are then set back with intrinsic bounds, while views that are not TextViews are
 * only logged.
 */
package app.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.skin.attr.SkinAttr;
import app.theme.skin.SkinAttrUtils;

public class CompoundDrawableSkinHandler extends BaseSkinHandler {


    @Override
    public void apply(SkinManager skinManager, View view, Resources.Theme resIdTheme, String attrName, SkinAttr skinAttr) {
        super.apply(skinManager, view, resIdTheme, attrName, skinAttr);
        if (!(view instanceof TextView)) {
            SkinAttrUtils.logUnsupported(view, attrName);
            return;
        }
        TextView textView = (TextView) view;

        Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
        // The relative order is used when a start or end drawable exists, otherwise the absolute
        // one. An attrName for the other order's sides, such as "android_drawableLeft" here,
        // matches no slot, and the drawables are set back unchanged.
        if (compoundDrawablesRelative.length == 4 && (compoundDrawablesRelative[0] != null || compoundDrawablesRelative[2] != null)) {
            applyRelativeDrawables(compoundDrawablesRelative, attrName, skinAttr.getResId());
            // Writing all four back applies the changed slot while reinstating the other three.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
        } else {
            Drawable[] skinDrawables = textView.getCompoundDrawables();
            applyDrawables(skinDrawables, attrName, skinAttr.getResId());
            textView.setCompoundDrawablesWithIntrinsicBounds(skinDrawables[0], skinDrawables[1], skinDrawables[2], skinDrawables[3]);
        }


    }

    public final void applyDrawables(Drawable[] drawables, String attrName, int resId) {
        // Guards the indexing below; the relative path relies on the caller's length check
        // instead.
        if (drawables.length != 4) {
            return;
        }
        // For example, "android_drawableTop" replaces only index 1, and a name matching no branch
        // changes nothing.
        if (TextUtils.equals("android_drawableLeft", attrName)) {
            drawables[0] = ThemeUtils.getSkinDrawableById(resId);
        } else if (TextUtils.equals("android_drawableTop", attrName)) {
            drawables[1] = ThemeUtils.getSkinDrawableById(resId);
        } else if (TextUtils.equals("android_drawableRight", attrName)) {
            drawables[2] = ThemeUtils.getSkinDrawableById(resId);
        } else if (TextUtils.equals("android_drawableBottom", attrName)) {
            drawables[3] = ThemeUtils.getSkinDrawableById(resId);
        }
    }

    public final void applyRelativeDrawables(Drawable[] drawables, String attrName, int resId) {
        if (TextUtils.equals("android_drawableStart", attrName)) {
            drawables[0] = ThemeUtils.getSkinDrawableById(resId);
        } else if (TextUtils.equals("android_drawableTop", attrName)) {
            drawables[1] = ThemeUtils.getSkinDrawableById(resId);
        } else if (TextUtils.equals("android_drawableEnd", attrName)) {
            drawables[2] = ThemeUtils.getSkinDrawableById(resId);
        } else if (TextUtils.equals("android_drawableBottom", attrName)) {
            drawables[3] = ThemeUtils.getSkinDrawableById(resId);
        }
    }
}
