/*
 * Keeps three identifier strings in public static volatile fields that start empty. The fields are
 * filled from a local key-value store on first use. Whenever the SDK callback answers, they are
 * overwritten and stored again. Every write to them holds the class lock, and each getter loads
 * the stored values before it reads.
 */
package app.messages;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import app.core.main.storage.KeyValueStore;
import app.log.AppLogger;

/**
 * The advertising identifiers of the mobile security alliance (MSA) SDK: OAID, VAID and AAID.
 * The SDK answers asynchronously; the last answer is stored, so the ids are known from the start
 * of the next launch on. Until then they are "".
 */
public final class MsaAllianceManager {

    public static final MsaAllianceManager INSTANCE = new MsaAllianceManager();
    public static final MsaAllianceManager instance = INSTANCE;

    private static final String TAG = "MsaAllianceManager";
    private static final String STORE_NAME = "msa_alliance";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_VAID = "vaid";
    private static final String KEY_AAID = "aaid";

    public static volatile String oaid = "";
    public static volatile String vaid = "";
    public static volatile String aaid = "";

    /**
     * loaded guards the one-time read of the store, and requested guards the one-time SDK request.
     */
    private static volatile boolean loaded;
    private static volatile boolean requested;

    private MsaAllianceManager() {
    }

    private static KeyValueStore store() {
        return KeyValueStore.getUnencrypted(STORE_NAME);
    }

    private static void loadStored() {
        // Unlocked fast path once loaded; the second check under the lock stops two first callers
        // from both reading the store.
        if (loaded) {
            return;
        }
        synchronized (MsaAllianceManager.class) {
            if (loaded) {
                return;
            }
            KeyValueStore store = store();
            oaid = store.getString(KEY_OAID, "");
            vaid = store.getString(KEY_VAID, "");
            aaid = store.getString(KEY_AAID, "");
            // Set only after all three fields are read, so a fast-path reader that sees loaded as
            // true also sees the loaded values.
            loaded = true;
        }
    }

    /**
     * Asks the SDK for the identifiers once per process; the answer updates and stores them.
     */
    public static void initMdidSdk(Context context) {
        // Loaded before the request because update does not set loaded; a later first load would
        // otherwise replace a fresh answer with older stored values.
        loadStored();
        synchronized (MsaAllianceManager.class) {
            if (requested) {
                return;
            }
            // Set before the SDK call, so a second caller returns at once, whether the first
            // request is still pending or threw.
            requested = true;
        }
        try {
            // The identifiers arrive only through OnSupport; the code InitSdk returns is just
            // logged.
            int code = MdidSdkHelper.InitSdk(context.getApplicationContext(), true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean supported, IdSupplier supplier) {
                    // An unsupported device or a null supplier leaves the current values, stored
                    // or empty, in place.
                    if (!supported || supplier == null) {
                        AppLogger.logInfo(TAG, "identifiers not supported");
                        return;
                    }
                    update(supplier.getOAID(), supplier.getVAID(), supplier.getAAID());
                }
            });
            AppLogger.logInfo(TAG, "InitSdk result " + code);
        } catch (Throwable t) {
            // Catches every Throwable, so a failing SDK leaves the stored values in use.
            AppLogger.logErrorException(TAG, t);
        }
    }

    private static void update(String newOaid, String newVaid, String newAaid) {
        synchronized (MsaAllianceManager.class) {
            // Null answers from the SDK become empty strings, so the fields stay non-null for
            // callers.
            oaid = newOaid == null ? "" : newOaid;
            vaid = newVaid == null ? "" : newVaid;
            aaid = newAaid == null ? "" : newAaid;
            // Stored under the same lock as the field writes, so the stored triple matches the one
            // in memory.
            KeyValueStore store = store();
            store.putString(KEY_OAID, oaid);
            store.putString(KEY_VAID, vaid);
            store.putString(KEY_AAID, aaid);
        }
    }

    public static String getOAID() {
        loadStored();
        return oaid;
    }

    public static String getVAID() {
        loadStored();
        return vaid;
    }

    public static String getAAID() {
        loadStored();
        return aaid;
    }

    /**
     * Lower-case aliases of the upper-case getters, with the same lazy load.
     */
    public static String getOaid() {
        return getOAID();
    }

    public static String getVaid() {
        return getVAID();
    }

    public static String getAaid() {
        return getAAID();
    }
}
