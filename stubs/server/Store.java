package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The loopback server's state, in memory: named collections of JSON objects kept in insertion
 * order and keyed by id, plus named values. Every method is synchronized on the store.
 */
public final class Store {

    private final Map<String, LinkedHashMap<String, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** A new id, unique for this server. */
    public String newId() {
        return Long.toHexString(ids.incrementAndGet());
    }

    public synchronized void put(String collection, String id, JsonObject object) {
        collections.computeIfAbsent(collection, name -> new LinkedHashMap<>()).put(id, object);
    }

    public synchronized JsonObject get(String collection, String id) {
        Map<String, JsonObject> objects = collections.get(collection);
        return objects == null ? null : objects.get(id);
    }

    public synchronized JsonObject remove(String collection, String id) {
        Map<String, JsonObject> objects = collections.get(collection);
        return objects == null ? null : objects.remove(id);
    }

    /** The objects of a collection, oldest first. */
    public synchronized List<JsonObject> list(String collection) {
        Map<String, JsonObject> objects = collections.get(collection);
        return objects == null ? new ArrayList<>() : new ArrayList<>(objects.values());
    }

    /** A page of a collection: objects from index page * size. */
    public synchronized List<JsonObject> page(String collection, int page, int size) {
        List<JsonObject> all = list(collection);
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public synchronized void set(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T value(String name, T fallback) {
        Object value = values.get(name);
        return value == null ? fallback : (T) value;
    }
}
