/*
 * Keeps one set of server-supplied values per Kind as JSON text, in three layers: session
 * overrides over stored overrides over server values. Each layer is a concurrent map that
 * ensureLoaded fills from storage once. Reads go through raw, which picks the top layer holding
 * the key, and Gson then parses the text. Pinned reads cache their first result in pinned until an
 * override or a clear unpins it. Writes change an in-memory map under the instance lock and then
 * rewrite that layer's storage whole through writeAll. Server loads go through load, which
 * replaces the server layer, tells the reload callbacks and emits the count on loads.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.gson.GsonHelper;
import com.lorvodex.utils.XYUtilsCenter;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.ApiService;
import app.log.AppLogger;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Values the server hands the app by key, each kept as JSON text: the remote configuration
 * (ConfigStoreProvider) and the experiment values (ApiServiceProvider) are one store each. The
 * server copy is persisted and replaced as a whole on each load; local overrides (developer
 * settings, tests) take precedence over it, either for this process only or stored.
 * <p>
 * Reads by Gson type are live. Reads by Kotlin class keep the first value read for the rest of
 * the process, so that an experiment does not change under a running session; getLatestValue
 * reads past that.
 */
public class ConfigStore implements ApiService {

    /** getFlag: the value is the server's. */
    public static final int FLAG_REMOTE = 0;
    /** getFlag: the value is overridden for this process. */
    public static final int FLAG_LOCAL = 1;
    /** getFlag: the value is overridden and the override is stored. */
    public static final int FLAG_LOCAL_STORED = 2;

    private static final String TAG = "ConfigStore";

    /** The two kinds of store, which differ in where their values come from and are kept. */
    public enum Kind {
        CONFIG("config_product", "config_develop"),
        EXPERIMENTS("experiments_product", "experiments_develop");

        /**
         * These name the private SharedPreferences files used only when init has not supplied
         * storage.
         */
        final String remoteFile;
        final String localFile;

        Kind(String remoteFile, String localFile) {
            this.remoteFile = remoteFile;
            this.localFile = localFile;
        }
    }

    private final Kind kind;
    /**
     * Volatile because init may replace it while reads on other threads parse with it. It starts
     * as the shared helper's Gson, so reads work before init.
     */
    private volatile Gson gson = GsonHelper.getGson();

    /**
     * Both storages are set under this lock, by init from the factory or by ensureLoaded from the
     * kind's preference files.
     */
    private config.ConfigStore remoteStorage;
    private config.ConfigStore localStorage;
    /**
     * False until the remote and stored maps are filled from storage. init resets it so that
     * stores from a new factory are read.
     */
    private boolean loaded;

    /**
     * Server values, key to JSON text; the lowest layer in raw.
     */
    private final Map<String, String> remote = new ConcurrentHashMap<>();
    /**
     * Overrides loaded from and written back to localStorage; the middle layer.
     */
    private final Map<String, String> storedOverrides = new ConcurrentHashMap<>();
    /**
     * Overrides never written anywhere: they win over both other layers and last only for this
     * process.
     */
    private final Map<String, String> sessionOverrides = new ConcurrentHashMap<>();
    /**
     * Pinned reads, keyed "once:key:type" or "class:key:className", each holding the value or
     * NULL.
     */
    private final Map<String, Object> pinned = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the loops in load walk a fixed list even while callbacks are added from
     * other threads.
     */
    private final List<ReloadCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * reloading is read and written only under reloadLock, which lets reload start at most one
     * load at a time.
     */
    private final Object reloadLock = new Object();
    private boolean reloading;
    /** The store's loads as they arrive. */
    private final PublishSubject<Integer> loads = PublishSubject.create();

    /** Stands for a pinned null, which a ConcurrentHashMap cannot hold. */
    private static final Object NULL = new Object();

    /**
     * Touches no storage; the first read or write loads it through ensureLoaded.
     */
    public ConfigStore(Kind kind) {
        this.kind = kind;
    }

    // ---------------------------------------------------------------- storage

    /**
     * Gives the store its storage (the factory's production file for server values, its
     * development file for local overrides) and the Gson used to read values. Values stored
     * earlier are loaded at once.
     */
    public void init(Context context, config.ConfigStoreProvider factory, Gson gson) {
        synchronized (this) {
            // A null gson keeps the current one.
            if (gson != null) {
                this.gson = gson;
            }
            // Both stores come from the factory and replace any preference stores ensureLoaded
            // made earlier.
            remoteStorage = factory.createStore(config.ConfigStoreProvider.Type.PRODUCTION);
            localStorage = factory.createStore(config.ConfigStoreProvider.Type.DEVELOPMENT);
            // Reset before ensureLoaded so the maps are refilled from the new stores even if the
            // old ones were already loaded.
            loaded = false;
            ensureLoaded();
        }
    }

    private synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        // Without init, falls back to the kind's private preference files, opened through the
        // application context that XYUtilsCenter.getApplication returns.
        if (remoteStorage == null || localStorage == null) {
            Context context = XYUtilsCenter.getApplication();
            remoteStorage = new PrefsConfigStore(context.getSharedPreferences(kind.remoteFile, Context.MODE_PRIVATE));
            localStorage = new PrefsConfigStore(context.getSharedPreferences(kind.localFile, Context.MODE_PRIVATE));
        }
        // Each map is cleared before putAll so that keys absent from storage do not survive a
        // reload from a new factory.
        remote.clear();
        remote.putAll(remoteStorage.getAll());
        storedOverrides.clear();
        storedOverrides.putAll(localStorage.getAll());
        loaded = true;
    }

    private static void writeAll(config.ConfigStore storage, Map<String, String> values) {
        // Starting from clear() leaves the storage holding exactly the given values, so a key
        // removed from the map is removed from storage too.
        config.ConfigStore.Editor editor = storage.edit().clear();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    /** The JSON text in effect for the key, or null when nothing is set. */
    private String raw(String key) {
        ensureLoaded();
        // Checks the session override, then the stored override, then the server value. With a
        // server "1", a stored "2" and a session "3" for one key, the key reads "3".
        String value = sessionOverrides.get(key);
        if (value == null) {
            value = storedOverrides.get(key);
        }
        if (value == null) {
            value = remote.get(key);
        }
        return value;
    }

    /** Local input as JSON text: numbers, booleans, null, objects, arrays and quoted strings stay, other text becomes a JSON string. */
    private String toJsonText(String value) {
        // A null input is kept as JSON null, which get later turns into defaultValue.
        if (value == null) {
            return "null";
        }
        String trimmed = value.trim();
        // Text that already looks like JSON passes through trimmed and unchecked, so "{oops" is
        // kept as it is; get then logs it and returns its default.
        if ("true".equals(trimmed) || "false".equals(trimmed) || "null".equals(trimmed)
                || trimmed.startsWith("{") || trimmed.startsWith("[") || trimmed.startsWith("\"")) {
            return trimmed;
        }
        try {
            // Anything Double.parseDouble accepts counts as a number, so " 12 " becomes 12.
            Double.parseDouble(trimmed);
            return trimmed;
        } catch (NumberFormatException e) {
            // Other text is encoded from the untrimmed input, so " on " becomes a JSON string that
            // keeps its spaces.
            return gson.toJson(value);
        }
    }

    private Object parse(String text, Type type) {
        return gson.fromJson(text, type);
    }

    // ---------------------------------------------------------------- reads by Gson type

    /**
     * The value under key read as type, or defaultValue when the key is not set or its value
     * does not read as that type.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Type type, T defaultValue) {
        String text = raw(key);
        if (text == null) {
            return defaultValue;
        }
        try {
            // JSON null parses to null, so a key set to "null" also yields defaultValue.
            Object value = parse(text, type);
            return value == null ? defaultValue : (T) value;
        } catch (JsonParseException | ClassCastException e) {
            // A parse failure is logged and swallowed; callers never see the exception.
            AppLogger.logError(TAG, "bad value for " + key + ": " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * getValue, getWithDefault and getObject are other names for get, with the same defaults and
     * logging.
     */
    public <T> T getValue(String key, Type type, T defaultValue) {
        return get(key, type, defaultValue);
    }

    public <T> T getWithDefault(String key, Type type, T defaultValue) {
        return get(key, type, defaultValue);
    }

    public <T> T getObject(String key, Type type, T defaultValue) {
        return get(key, type, defaultValue);
    }

    /**
     * Like get, except that a value that is set but is null or unreadable gives null rather than
     * defaultValue.
     */
    @SuppressWarnings("unchecked")
    public <T> T getNullable(String key, Type type, T defaultValue) {
        // Only a missing key yields defaultValue here, and failures are not logged, unlike in get.
        String text = raw(key);
        if (text == null) {
            return defaultValue;
        }
        try {
            return (T) parse(text, type);
        } catch (JsonParseException | ClassCastException e) {
            return null;
        }
    }

    /**
     * The value as first read in this process; later reloads do not change what this returns.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValueJustOnce(String key, Type type, T defaultValue) {
        // The key includes type.toString(), so reading one key as two types pins two separate
        // values.
        String pinKey = "once:" + key + ":" + type;
        Object value = pinned.get(pinKey);
        // NULL stands for a null read, so a null found here means nothing has been pinned yet.
        if (value == null) {
            T read = get(key, type, defaultValue);
            value = read == null ? NULL : read;
            // putIfAbsent keeps the first value stored. When two threads read at once, both return
            // the winner's value and the loser's read is dropped.
            Object raced = ((ConcurrentHashMap<String, Object>) pinned).putIfAbsent(pinKey, value);
            if (raced != null) {
                value = raced;
            }
        }
        return value == NULL ? null : (T) value;
    }

    // ---------------------------------------------------------------- reads by Kotlin class

    private static Object zeroOf(Class<?> type) {
        // Only boxed types match, as getJavaObjectType returns. Any other class gets null, so an
        // unset key read as a data class gives null.
        if (type == Integer.class) {
            return 0;
        } else if (type == Long.class) {
            return 0L;
        } else if (type == Float.class) {
            return 0f;
        } else if (type == Double.class) {
            return 0.0;
        } else if (type == Boolean.class) {
            return false;
        } else if (type == String.class) {
            return "";
        }
        return null;
    }

    /**
     * The current value as the class, or the class's zero (0, false, "") when unset or
     * unreadable.
     */
    @SuppressWarnings("unchecked")
    public <T> T getLatestValue(String key, KClass<T> type) {
        // getJavaObjectType maps Kotlin Int to java.lang.Integer rather than int, so zeroOf can
        // match it and Gson returns a boxed value. An unset key read as Boolean gives false, and
        // "7" read as Int gives 7.
        Class<T> javaType = JvmClassMappingKt.getJavaObjectType(type);
        return get(key, javaType, (T) zeroOf(javaType));
    }

    /**
     * The value as the class, pinned for the rest of the process at its first read.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, KClass<T> type) {
        Class<T> javaType = JvmClassMappingKt.getJavaObjectType(type);
        // The class name keeps these pins apart from getValueJustOnce's pins, whose keys start
        // with "once:".
        String pinKey = "class:" + key + ":" + javaType.getName();
        Object value = pinned.get(pinKey);
        if (value == null) {
            // The first read goes through getLatestValue, so an unset key pins the class's zero.
            // Later server loads leave the pin alone; only setValue, putAb, clear or
            // clearExperiments drop it.
            T read = getLatestValue(key, type);
            value = read == null ? NULL : read;
            Object raced = ((ConcurrentHashMap<String, Object>) pinned).putIfAbsent(pinKey, value);
            if (raced != null) {
                value = raced;
            }
        }
        return value == NULL ? null : (T) value;
    }

    /**
     * get and getFlag with a class are other names for the pinned getValue; getFlag with only a
     * key reports the value's source instead.
     */
    public <T> T get(String key, KClass<T> type) {
        return getValue(key, type);
    }

    public <T> T getFlag(String key, KClass<T> type) {
        return getValue(key, type);
    }

    // ---------------------------------------------------------------- local overrides

    /** Where the key's value comes from: FLAG_REMOTE, FLAG_LOCAL or FLAG_LOCAL_STORED. */
    public int getFlag(String key) {
        // Checks the layers in raw's order, so a key with both kinds of override reports
        // FLAG_LOCAL. A key set nowhere also reports FLAG_REMOTE.
        ensureLoaded();
        if (sessionOverrides.containsKey(key)) {
            return FLAG_LOCAL;
        }
        if (storedOverrides.containsKey(key)) {
            return FLAG_LOCAL_STORED;
        }
        return FLAG_REMOTE;
    }

    /** Whether a value of the key has been pinned for the rest of the process. */
    public boolean isPinned(String key) {
        for (String pinKey : pinned.keySet()) {
            // Matches either pin family, whatever type or class the key was read as.
            if (pinKey.startsWith("class:" + key + ":") || pinKey.startsWith("once:" + key + ":")) {
                return true;
            }
        }
        return false;
    }

    private void unpin(String key) {
        // Drops every pin of the key, whatever type or class it was read as, so the next pinned
        // read rereads the layers.
        for (String pinKey : new ArrayList<>(pinned.keySet())) {
            if (pinKey.startsWith("class:" + key + ":") || pinKey.startsWith("once:" + key + ":")) {
                pinned.remove(pinKey);
            }
        }
    }

    /**
     * Overrides the key locally; the text is taken as JSON when it is a JSON value and as a
     * string otherwise. A stored override survives restarts, the other lasts for this process.
     * The new value applies at once, pinned reads included.
     */
    public void setValue(String key, String value, boolean store) {
        ensureLoaded();
        // The conversion runs outside the lock because toJsonText reads only gson.
        String text = toJsonText(value);
        synchronized (this) {
            // A stored override removes any session override of the key, which would otherwise
            // still hide it in raw.
            if (store) {
                sessionOverrides.remove(key);
                storedOverrides.put(key, text);
                // The whole stored map is rewritten each time, not just this key.
                writeAll(localStorage, storedOverrides);
            } else {
                // Session overrides are never persisted and leave storedOverrides untouched.
                sessionOverrides.put(key, text);
            }
        }
        // Unpinning after the write means a pinned read that follows this call rereads and sees
        // the new value.
        unpin(key);
    }

    public void putValue(String key, String value, boolean store) {
        setValue(key, value, store);
    }

    /**
     * An int is kept as its decimal text and always as a stored override: setValue("k", 3) stores
     * "3".
     */
    public void setValue(String key, int value) {
        setValue(key, String.valueOf(value), true);
    }

    /**
     * Same as setValue with an int: a stored override holding the decimal text.
     */
    public void setLocalAb(String key, int value) {
        setValue(key, String.valueOf(value), true);
    }

    /**
     * Sets an experiment value by hand: as a stored local override, or as if the server had sent
     * it.
     */
    public void putAb(String key, String value, boolean isLocal) {
        if (isLocal) {
            setValue(key, value, true);
            return;
        }
        ensureLoaded();
        synchronized (this) {
            // The value joins the server layer and its storage. It lasts until the next load,
            // whose apply replaces it, or drops it when the answer lacks the key.
            remote.put(key, toJsonText(value));
            writeAll(remoteStorage, remote);
        }
        unpin(key);
    }

    /**
     * localEnable is passed on as putAb's isLocal.
     */
    public void addExperiment(String key, String value, boolean localEnable) {
        putAb(key, value, localEnable);
    }

    /** Drops every local override. */
    public void clear() {
        ensureLoaded();
        synchronized (this) {
            sessionOverrides.clear();
            storedOverrides.clear();
            writeAll(localStorage, storedOverrides);
        }
        // Every pin is dropped, not only those of overridden keys, so all pinned reads reread
        // after a clear.
        pinned.clear();
    }

    public void clearLocalExperiments() {
        clear();
    }

    /** Drops the server values kept here, until the next load. */
    public void clearExperiments() {
        ensureLoaded();
        synchronized (this) {
            // Server values are emptied in memory and in storage; overrides stay and still apply.
            remote.clear();
            writeAll(remoteStorage, remote);
        }
        pinned.clear();
    }

    // ---------------------------------------------------------------- views

    /** Every key with the JSON text in effect for it. */
    public Map<String, String> getAll() {
        ensureLoaded();
        // Layers are copied lowest first so later putAll calls win, matching raw. The TreeMap
        // sorts the keys, which keeps getHashExp's digest independent of map order.
        Map<String, String> all = new TreeMap<>(remote);
        all.putAll(storedOverrides);
        all.putAll(sessionOverrides);
        return all;
    }

    /** The keys overridden locally, with their values. */
    public Map<String, String> getEnabledKeys() {
        ensureLoaded();
        // A session override wins over a stored override of the same key.
        Map<String, String> keys = new TreeMap<>(storedOverrides);
        keys.putAll(sessionOverrides);
        return keys;
    }

    /** The server's values, without local overrides. */
    public Map<String, String> getExperiments() {
        ensureLoaded();
        // A copy, so callers cannot change the layer through it.
        return new TreeMap<>(remote);
    }

    private static boolean isAndroidKey(String key) {
        // Locale.ROOT keeps the lowercasing the same whatever the device's locale. "ANDR_x" and
        // "Android_y" both count; "xandr" does not.
        return key.toLowerCase(Locale.ROOT).startsWith("andr");
    }

    private Map<String, Object> decoded(boolean android) {
        // Built from getAll, so the values include overrides.
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, String> entry : getAll().entrySet()) {
            if (isAndroidKey(entry.getKey()) != android) {
                continue;
            }
            try {
                // Each value is parsed to a JsonElement. Text that fails to parse is kept as its
                // raw String, so the map can hold both kinds.
                out.put(entry.getKey(), gson.fromJson(entry.getValue(), JsonElement.class));
            } catch (JsonParseException e) {
                out.put(entry.getKey(), entry.getValue());
            }
        }
        return out;
    }

    /** The values for every platform (keys not starting with "andr"), as JSON elements. */
    public Map<String, Object> getFlags() {
        return decoded(false);
    }

    /** The Android-only values (keys starting with "andr", any case), as JSON elements. */
    public Map<String, Object> getAndroidFlags() {
        return decoded(true);
    }

    /** A digest (MD5, hex) of every key and value in effect; it changes whenever one does. */
    public String getHashExp() {
        // Entries come sorted from getAll and are joined as "key=value;". Keys a with 1 and b with
        // true give "a=1;b=true;" before hashing.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : getAll().entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so the 16-byte digest becomes 32 characters.
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a digest every Java platform must provide, so this throw is not expected to
            // happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The keys whose value in effect is not off (not 0, false, empty or null), sorted and
     * comma-separated.
     */
    public String getExperimentIdV2() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> entry : getAll().entrySet()) {
            // Only these exact trimmed texts count as off. With a="1", b="0", c="\"x\"" and
            // d="false", the result is "a,c"; "0.0" or "[]" count as on.
            String value = entry.getValue().trim();
            if (!value.isEmpty() && !"0".equals(value) && !"false".equals(value) && !"null".equals(value)
                    && !"\"\"".equals(value)) {
                ids.add(entry.getKey());
            }
        }
        Collections.sort(ids);
        // When no key is on, the result is the empty string.
        return TextUtils.join(",", ids);
    }

    // ---------------------------------------------------------------- loading

    public void addCallback(ReloadCallback callback) {
        // addCallback and addReloadCallback do the same thing. A callback added twice is called
        // twice, and none is ever removed.
        callbacks.add(callback);
    }

    public void addReloadCallback(ReloadCallback callback) {
        callbacks.add(callback);
    }

    private Observable<JsonObject> fetch() {
        ConfigServices services = XhsApi.getJarvisApi(ConfigServices.class);
        // The kind picks the endpoint: CONFIG reads the configuration, EXPERIMENTS the experiment
        // values.
        return kind == Kind.CONFIG ? services.getConfig() : services.getExperiments();
    }

    /** Replaces the server values with the answer and stores them; returns how many there are. */
    private int apply(JsonObject answer) {
        ensureLoaded();
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : answer.entrySet()) {
            // Each value is kept as its JSON text, so a string keeps its quotes: "a":"x" is stored
            // under a as "\"x\"".
            values.put(entry.getKey(), entry.getValue().toString());
        }
        synchronized (this) {
            // retainAll then putAll replaces the layer without emptying it first, so a concurrent
            // raw never finds a surviving key missing. With {a, b} held and {b, c} answered, a
            // goes, b is replaced, c is added, and 2 is returned.
            remote.keySet().retainAll(values.keySet());
            remote.putAll(values);
            // Pins are left alone, so values read through getValue or getValueJustOnce keep their
            // first value after a load.
            writeAll(remoteStorage, remote);
        }
        return values.size();
    }

    /**
     * Loads the values from the server when subscribed; emits how many arrived. Reload callbacks
     * hear the outcome too. A subscription made before the network module registered the API
     * clients (the tracker's, during the start) waits for the store's first load instead.
     */
    @Override
    public Observable<Integer> create() {
        // defer checks hasEdithClient when subscribed, not when create() is called. loads is a
        // PublishSubject, which does not replay, so a waiting subscriber sees only a load that
        // finishes after it subscribed.
        return Observable.defer(() -> XhsApi.hasEdithClient() ? load() : loads.take(1));
    }

    private Observable<Integer> load() {
        // Nothing runs until subscription, and each subscription fetches again.
        return fetch().map(new Function<JsonObject, Integer>() {
            @Override
            public Integer apply(JsonObject answer) {
                return ConfigStore.this.apply(answer);
            }
        }).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer count) {
                // The callbacks hear of success before loads emits, on the thread the answer
                // arrives on.
                for (ReloadCallback callback : callbacks) {
                    callback.onSuccess();
                }
                loads.onNext(count);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                for (ReloadCallback callback : callbacks) {
                    // Only the callbacks hear of failures. loads gets no error, so subscribers
                    // waiting in create() are not ended by a failed load.
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Starts a load from the server unless one is running; the outcome goes to the reload
     * callbacks.
     */
    public void reload() {
        // The check and set share reloadLock, so two concurrent calls start one load. The second
        // call returns at once, and its caller hears the outcome only through the callbacks.
        synchronized (reloadLock) {
            if (reloading) {
                return;
            }
            reloading = true;
        }
        // defer builds the request only on subscription, after the flag is set.
        Observable.defer(this::load).doFinally(new Action() {
            @Override
            public void run() {
                // After a success or a failure, so a later reload runs.
                synchronized (reloadLock) {
                    reloading = false;
                }
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer count) {
                // load() has told the reload callbacks.
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // Errors end here so the subscription has an error handler; without this consumer
                // RxJava would pass them to its global error handler. load has already told the
                // callbacks.
                AppLogger.logErrorException(TAG, error);
            }
        });
    }
}
