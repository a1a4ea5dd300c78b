/*
 * Holds back work until the user agrees to the privacy policy, and records the answer in the
 * common consent store. runAfterPrivacy either runs a block at once or queues it.
 * setPrivacyAccepted(true) records the agreement and then runs the queue in the order it was
 * filled. A refusal only clears the stored value; queued blocks keep waiting for a later
 * agreement.
 */
package app.core.boot.privacy;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The splash's side of the privacy consent: work that must wait for the user's agreement, and
 * recording the agreement in the consent store (app.common.privacy.PrivacyUtils).
 */
public final class PrivacyUtils {

    /**
     * All reads and writes synchronize on this list, because blocks can be queued from any thread.
     */
    private static final List<Runnable> waiting = new ArrayList<>();

    private PrivacyUtils() {
    }

    /** Runs block now when the user already agreed, else once setPrivacyAccepted(true) is called. */
    public static void runAfterPrivacy(Context context, Runnable block) {
        // The block runs on the caller's thread, before the method returns.
        if (app.common.privacy.PrivacyUtils.isAgreed(context)) {
            block.run();
            return;
        }
        synchronized (waiting) {
            waiting.add(block);
        }
    }

    /**
     * Records the answer: an agreement keeps the version already stored by the dialog, or today's
     * date (yyyyMMdd, the version of a first agreement); a refusal clears it. An agreement runs the
     * waiting work.
     */
    public static void setPrivacyAccepted(Context context, boolean accepted) {
        if (!accepted) {
            // Saving 0 marks the user as not agreed; the queue is not touched.
            app.common.privacy.PrivacyUtils.saveValue(context, 0);
            return;
        }
        if (!app.common.privacy.PrivacyUtils.isAgreed(context)) {
            // Locale.US keeps the digits ASCII so parseInt can read them. An eight-digit yyyyMMdd
            // number fits in an int.
            int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
            app.common.privacy.PrivacyUtils.saveValue(context, today);
        }
        List<Runnable> run;
        synchronized (waiting) {
            // The queue is copied and cleared under the lock, and the blocks run outside it, so a
            // slow block does not hold the lock. Each queued block runs only once.
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable block : run) {
            block.run();
        }
    }

    /**
     * The splash closes without an exit animation once the user agreed, so the home page follows
     * it at once; before that the consent dialog's page closes with the usual one.
     */
    public static boolean shouldSkipTransition(Context context) {
        return app.common.privacy.PrivacyUtils.isAgreed(context);
    }
}
