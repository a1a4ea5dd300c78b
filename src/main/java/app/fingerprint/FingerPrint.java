/*
 * Makes a device fingerprint in the background and publishes it through a static field. init must
 * run first, to set the app id and the listener that later runs report to. Each start spawns a
 * thread that takes a fresh run id and reports onPrepare and onStart. It then joins the app id and
 * the source's values with pipes, hashes them, stores the hex text and reports onCompleted or
 * onFailed. Runs may overlap, and whichever finishes last leaves its value.
 */
package app.fingerprint;

import android.app.Application;

import com.lorvodex.a.a.f.XYFpException;
import com.lorvodex.u.p.ProviderRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicLong;

import app.fingerprint.api.DeviceInfoSource;

/**
 * The device fingerprint: a SHA-256 (hex) over the app id and what the registered device-info
 * source tells about the device (ids, advertising id, MAC, open count). start computes it on a
 * thread of its own and tells the listener; getFingerPrint is "" until a run has completed.
 */
public final class FingerPrint {

    /**
     * Run ids start at 1 and grow by one per run, so the callbacks of overlapping runs can be told
     * apart.
     */
    private static final AtomicLong RUN_IDS = new AtomicLong();
    private static volatile int appId;
    private static volatile FingerPrintListener listener;
    /**
     * Only a completed hash replaces this, so a failed run keeps the previous fingerprint.
     */
    private static volatile String fingerPrint = "";

    private FingerPrint() {
    }

    public static void init(Application app, int id, FingerPrintListener newListener) {
        appId = id;
        listener = newListener;
    }

    public static String getFingerPrint() {
        return fingerPrint;
    }

    public static void start() {
        // Each call starts a new thread, and as a daemon it does not keep the process alive.
        Thread run = new Thread(FingerPrint::run, "fingerprint");
        run.setDaemon(true);
        run.start();
    }

    private static void run() {
        // The listener is read once, so a run reports to the same listener even if init replaces
        // it meanwhile.
        FingerPrintListener current = listener;
        long id = RUN_IDS.incrementAndGet();
        if (current != null) {
            current.onPrepare();
            current.onStart(id);
        }
        DeviceInfoSource source = ProviderRegistry.getProvider();
        if (source == null) {
            if (current != null) {
                current.onFailed(id, new XYFpException(1, "no device information source"));
            }
            return;
        }
        try {
            // Example: app id 7 and an open count of 3 give text that starts with 7| and ends with
            // |3; a null value appears as the word null.
            String text = appId + "|" + source.getDeviceId() + "|" + source.getDeviceIdentifier() + "|"
                    + source.getAdvertisingId() + "|" + source.getMacAddress() + "|" + source.getDevOpenedCount();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte prints as two lower-case hex digits, so the 32-byte digest always
                // gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            fingerPrint = hex.toString();
            if (current != null) {
                current.onCompleted(id);
            }
        } catch (NoSuchAlgorithmException | RuntimeException e) {
            if (current != null) {
                current.onFailed(id, new XYFpException(2, String.valueOf(e.getMessage())));
            }
        }
    }
}
