/*
 * Stores three kinds of rule lists as JSON in three separate SharedPreferences files, one file per
 * rule type, under keys chosen by the caller. Each getter reads the string for the key and uses
 * Gson to turn it into a typed list. Each saver turns the list into JSON and writes it with apply.
 * Failures are printed and swallowed, so a getter returns an empty list and a saver leaves the
 * stored value unchanged. A getter finds a saved list only when it is given the same key as its
 * matching saver.
 */
package app.resource.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.webresource.model.MatchRules;
import app.webresource.model.PreRequests;
import app.webresource.model.StaticsResource;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceRuleStorage {

    public static final ResourceRuleStorage INSTANCE;

    /**
     * Returns Kotlin's read-only empty list when the key is absent, the JSON cannot be parsed, or
     * the parsed value is null.
     */
    public final List<MatchRules> getResourceRules(String key, Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences("web_html_resource_rule", 0);
            Gson gson = new Gson();
            String json = prefs.getString(key, null);
            if (json != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // MatchRules objects and not plain maps.
                Type type = new TypeToken<ArrayList<MatchRules>>() {
                }.getType();
                Object fromJson = gson.fromJson(json, type);
                // If the stored text is the JSON literal null, fromJson returns null and this
                // check throws; the catch then leads to the empty list.
                Intrinsics.checkExpressionValueIsNotNull(fromJson, "gson.fromJson(json, type)");
                return (List) fromJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Replaces any earlier value under the key. An empty list is stored as "[]", which reads back
     * as an empty list.
     */
    public final void saveResourceRules(List<MatchRules> list, String key, Context context) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("web_html_resource_rule", 0).edit();
            editor.putString(key, new Gson().toJson(list));
            // apply updates the in-memory preferences at once and writes to disk later, so an
            // immediate getter call already sees the new list.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as getResourceRules, but a separate file, so the same key can hold different data
     * in each store.
     */
    public final List<PreRequests> getPreRequestRules(String key, Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            SharedPreferences prefs = context.getSharedPreferences("web_pre_requests_rule", 0);
            Gson gson = new Gson();
            String json = prefs.getString(key, null);
            if (json != null) {
                // The element type PreRequests is kept through the TypeToken subclass, as for
                // MatchRules.
                Type type = new TypeToken<ArrayList<PreRequests>>() {
                }.getType();
                Object fromJson = gson.fromJson(json, type);
                Intrinsics.checkExpressionValueIsNotNull(fromJson, "gson.fromJson(json, type)");
                return (List) fromJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Overwrites the pre-request list under the key in its own file and leaves the other two files
     * untouched.
     */
    public final void savePreRequestRules(List<PreRequests> list, String key, Context context) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("web_pre_requests_rule", 0).edit();
            editor.putString(key, new Gson().toJson(list));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads StaticsResource lists from the third file and falls back to an empty list in the same
     * way.
     */
    public final List<StaticsResource> getPrestaticsRules(String key, Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            SharedPreferences prefs = context.getSharedPreferences("web_prestatics_requests_rule", 0);
            Gson gson = new Gson();
            String json = prefs.getString(key, null);
            if (json != null) {
                Type type = new TypeToken<ArrayList<StaticsResource>>() {
                }.getType();
                Object fromJson = gson.fromJson(json, type);
                Intrinsics.checkExpressionValueIsNotNull(fromJson, "gson.fromJson(json, type)");
                return (List) fromJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Writes to the same file that getPrestaticsRules reads, so a save under a key becomes visible
     * to a read with that key.
     */
    public final void savePrestaticsRules(List<StaticsResource> list, String key, Context context) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("web_prestatics_requests_rule", 0).edit();
            editor.putString(key, new Gson().toJson(list));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        ResourceRuleStorage resourceRuleStorage = new ResourceRuleStorage();
        INSTANCE = resourceRuleStorage;
    }
}
