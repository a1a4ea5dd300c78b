/*
 * Helpers that build Intents and Bundles from key/value pairs and run code on the main thread.
 * createIntent hands its pairs to the Intent.putExtras extension. That extension and bundleOf both
 * walk each Pair and choose the platform put method from the value's runtime type. A type that
 * matches no branch makes them throw a plain Exception naming the key or class.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import java.io.Serializable

/**
 * 通过上下文以及类信息创建 Intent
 * @param ctx 上下文
 * @param clazz 指定通过 Intent 启动的类
 * @param params 要传递的参数信息
 */
fun <T> createIntent(
    ctx: Context,
    clazz: Class<out T>,
    params: Array<out Pair<String, Any?>>
): Intent {
    val intent = Intent(ctx, clazz)
    // Extras are only written when there are pairs, so an empty array leaves the Intent without
    // any extras.
    if (params.isNotEmpty()) intent.putExtras(params)
    return intent
}


/** 替代Activity的 runOnUiThread 方法 */
fun Context.runOnUiThread(f: (Context) -> Unit) {
    // The check compares the main looper's thread with the caller's. On the main thread f runs
    // before this returns. From any other thread it is posted and runs later, so callers cannot
    // rely on its effects right after the call. Each off-thread call creates a new Handler.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        f(this)
    } else {
        Handler(Looper.getMainLooper()).post { f(this) }
    }
}

fun View.childrenSequence(): Sequence<View> = ViewTreeIterable(this)

/**
 * 把参数逐个写入 Intent 的 extras，类型不支持时抛出异常
 */
fun Intent.putExtras(params: Array<out Pair<String, Any?>>) {
    // Pairs are written in array order, so a repeated key ends up with the last value.
    params.forEach {
        val key = it.first
        val value = it.second
        // Branches are tried top to bottom and the first match decides how the value is stored. A
        // String is caught by the CharSequence branch. Java arrays implement Serializable, so an
        // object array reaches the Serializable branch. There a Parcelable-component array is
        // stored as a Parcelable array and any other array as Serializable.
        when (value) {
            // Casting null to Serializable? selects one putExtra overload, so the key is stored
            // with a null value rather than skipped.
            null -> putExtra(key, null as Serializable?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Serializable -> if (value is Array<*> && value.isArrayOf<Parcelable>()) putExtra(
                key,
                value as Array<out Parcelable>
            ) else putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)

            is Array<*> -> when {
                // isArrayOf tests the array's component type, so an Array<Any> holding only
                // strings still throws. CharSequence and String arrays are stored as Serializable,
                // Parcelable arrays as a Parcelable array.
                value.isArrayOf<CharSequence>() -> putExtra(
                    key,
                    value as Serializable
                )
                value.isArrayOf<String>() -> putExtra(
                    key,
                    value as Serializable
                )
                value.isArrayOf<Parcelable>() -> putExtra(
                    key,
                    value as Array<out Parcelable>
                )
                else -> throw Exception("Intent extra $key has wrong type ${value.javaClass.name}")
            }
            is IntArray -> putExtra(key, value)

            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)

            is DoubleArray -> putExtra(key, value)

            is CharArray -> putExtra(key, value)

            is ShortArray -> putExtra(key, value)

            is BooleanArray -> putExtra(key, value)

            else -> throw Exception("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
}

/**
 * 把参数逐个写入新的 Bundle，类型不支持时抛出异常
 */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle = Bundle().apply {
    // The same first-match rule applies here, but String is tested before CharSequence and goes to
    // putString. An object that is both Parcelable and Serializable is written with putParcelable,
    // because that branch comes first.
    params.forEach { (key, value) ->
        when (value) {
            // A null value still creates the key, stored as a null Serializable.
            null -> putSerializable(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Short -> putShort(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is Array<*> -> when {
                value.isArrayOf<Parcelable>() -> putParcelableArray(
                    key,
                    value as Array<out Parcelable>
                )
                value.isArrayOf<CharSequence>() -> putCharSequenceArray(
                    key,
                    value as Array<out CharSequence>
                )
                value.isArrayOf<String>() -> putStringArray(
                    key,
                    value as Array<out String>
                )
                else -> {
                    throw Exception("Unsupported bundle component (${value.javaClass})")
                }
            }
            is ShortArray -> putShortArray(key, value)
            is Bundle -> putBundle(key, value)
            else -> throw Exception("Unsupported bundle component (${value.javaClass})")
        }
    }
}
