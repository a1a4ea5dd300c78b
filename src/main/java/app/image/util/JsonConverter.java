/*
 * Turns JSON text into plain Java collections: parseJson parses a string, and toMap and toList
 * call each other, so nested objects become HashMaps and nested arrays become ArrayLists.
 */
package app.image.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {
    /**
     * Each element is converted with its index order kept; JSONObject.NULL entries are added as
     * they are, not turned into null.
     */
    public final ArrayList<Object> toList(JSONArray jSONArray) throws Throwable {
        ArrayList<Object> arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            Object opt = jSONArray.opt(i);
            if (opt instanceof JSONObject) {
                opt = toMap((JSONObject) opt);
            } else if (opt instanceof JSONArray) {
                opt = toList((JSONArray) opt);
            }
            arrayList.add(opt);
        }
        return arrayList;
    }

    public HashMap<String, Object> parseJson(String str) {
        if (TextUtils.isEmpty(str)) {
            // Empty input and any parse failure both give an empty map, so callers can't tell bad
            // JSON from an empty object.
            return new HashMap();
        }
        try {
            // A top-level array is wrapped so it can be parsed as an object
            if (str.startsWith("[") && str.endsWith("]")) {
                StringBuilder stringBuilder = new StringBuilder();
                // The array then sits under the "fakelist" key, so "[1,2]" gives a map whose
                // "fakelist" is a list of 1 and 2. Input with whitespace before or after the
                // brackets isn't wrapped, fails to parse and gives an empty map.
                stringBuilder.append("{\"fakelist\":");
                stringBuilder.append(str);
                stringBuilder.append("}");
                str = stringBuilder.toString();
            }
            return toMap(new JSONObject(str));
        } catch (Throwable unused) {
            return new HashMap();
        }
    }

    public final HashMap<String, Object> toMap(JSONObject jSONObject) throws Throwable {
        HashMap<String, Object> hashMap = new HashMap();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            Object opt = jSONObject.opt(str);
            // Keys whose value is JSON null are left out, so {"a":null,"b":1} gives a map that
            // holds only b.
            if (JSONObject.NULL.equals(opt)) {
                opt = null;
            }
            if (opt != null) {
                if (opt instanceof JSONObject) {
                    opt = toMap((JSONObject) opt);
                } else if (opt instanceof JSONArray) {
                    opt = toList((JSONArray) opt);
                }
                hashMap.put(str, opt);
            }
        }
        return hashMap;
    }
}
