/*
 * Turns a page into route extras by reflection: toBundle reads every instance field from the
 * runtime class up to, but not including, Page, and putValue picks a typed Bundle put for each
 * value.
 */
package com.lorvodex.pages

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.lang.reflect.Modifier

/**
 * The page's fields as route extras, each under its field name; fields that are null, and
 * values a bundle cannot hold, are left out. Fields of subclasses come first, so a subclass field
 * hides a superclass field of the same name.
 */
fun Page.toBundle(): Bundle {
    val bundle = Bundle()
    var type: Class<*>? = javaClass
    while (type != null && type != Page::class.java) {
        for (field in type.declaredFields) {
            val modifiers = field.modifiers
            // Static, transient and synthetic fields, such as an inner class's reference to its
            // outer instance, never become extras.
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) {
                continue
            }
            // Only a stored value blocks a name, so a null subclass field lets a superclass field
            // of the same name through.
            if (bundle.containsKey(field.name)) {
                continue
            }
            field.isAccessible = true
            putValue(bundle, field.name, field.get(this))
        }
        type = type.superclass
    }
    return bundle
}

private fun putValue(bundle: Bundle, key: String, value: Any?) {
    // The order matters: a Bundle is also Parcelable, and a String or boxed number is also
    // Serializable, so the typed puts come first. Any other type is dropped silently.
    when (value) {
        null -> Unit
        is String -> bundle.putString(key, value)
        is Int -> bundle.putInt(key, value)
        is Long -> bundle.putLong(key, value)
        is Boolean -> bundle.putBoolean(key, value)
        is Float -> bundle.putFloat(key, value)
        is Double -> bundle.putDouble(key, value)
        is Bundle -> bundle.putBundle(key, value)
        is Parcelable -> bundle.putParcelable(key, value)
        is Serializable -> bundle.putSerializable(key, value)
    }
}
