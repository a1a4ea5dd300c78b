/*
 * Parses JSON into model classes with one shared Gson instance, turning bad or absent input into
 * null instead of an exception.
 */
package app.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * 通过Gson的fromJson方法把json转换成数据模型，如果发现报错，统一返回null。
 */
public final class JsonUtils {
    public static final Gson gson = new GsonBuilder().create();

    /**
     * Null input skips parsing, and any Gson exception is swallowed, so callers only need a null
     * check.
     */
    public static final <T> T fromJsonElement(JsonElement json, Class<T> classOfT) {
        if (json != null) {
            try {
                return (T) gson.fromJson(json, classOfT);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static final <T> T fromJsonString(String json, Class<T> classOfT) {
        try {
            // Empty or null strings give null without calling Gson.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return (T) gson.fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }
}
