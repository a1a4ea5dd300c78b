/*
 * Supplies SkinAttr entries keyed by string through one SimpleArrayMap getter.
 */
package app.skin.attr;

import androidx.collection.SimpleArrayMap;

public interface SkinAttrProvider {
    SimpleArrayMap<String, SkinAttr> getAttrs();
}
