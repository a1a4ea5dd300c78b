/*
 * Process-wide holder for one NetworkEngine. init stores it in a static field and getEngine
 * returns it, so init must run before any getEngine call.
 */
package net.sydavik;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.UninitializedPropertyAccessException;
import network.engine.base.NetworkEngine;

@SuppressLint("StaticFieldLeak")
public final class EngineHolder {

    public static NetworkEngine engine;
    public static final EngineHolder INSTANCE = new EngineHolder();

    public final NetworkEngine getEngine() {
        NetworkEngine networkEngine = engine;
        if (networkEngine != null) {
            return networkEngine;
        }
        // Before init, or after init with null, this throws Kotlin's
        // UninitializedPropertyAccessException naming the engine property.
        throw new UninitializedPropertyAccessException("engine");
    }

    // The context is accepted but not used.
    public final void init(Context context, NetworkEngine networkEngine) {
        engine = networkEngine;
    }
}
