/*
 * Keeps an in-memory list of country entries for case-insensitive substring search. It also warms
 * the country group string arrays on an RxJava io thread. Resource ids are looked up by name at
 * run time.
 */
package app.search.index;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.image.util.ResourceHelperKt;
import io.reactivex.schedulers.Schedulers;

/**
 * The country list of the calling-code picker: its search index (names and codes), and the loading
 * of the lists from the resource arrays smssdk_country_group_hot and smssdk_country_group_a..z
 * (entries "name,code").
 */
public final class CountryRepository {

    /**
     * Holds whatever buildIndex was last given. The list is not synchronized, so building the
     * index while searching from another thread needs outside ordering.
     */
    private final ArrayList<String> entries = new ArrayList<>();

    public void buildIndex(List<String> names) {
        // Clearing first makes each call replace the index rather than add to it. A null list
        // leaves the index empty.
        entries.clear();
        if (names != null) {
            entries.addAll(names);
        }
    }

    /**
     * The indexed names and codes that contain the query, ignoring case; null for an empty query.
     */
    public ArrayList<String> search(String query) {
        // Null means "no query", which is kept apart from an empty list, which means "no matches".
        if (query == null || query.length() == 0) {
            return null;
        }
        // Locale.ROOT keeps the lowercasing the same on every device, whatever the user's locale.
        String needle = query.toLowerCase(Locale.ROOT);
        ArrayList<String> results = new ArrayList<>();
        for (String entry : entries) {
            // Null entries in the index are skipped instead of throwing. For example, the query
            // "86" matches an entry "China,86".
            if (entry != null && entry.toLowerCase(Locale.ROOT).contains(needle)) {
                results.add(entry);
            }
        }
        return results;
    }

    /**
     * Reads every country group array once off the main thread, so the picker's list finds them
     * loaded; onLoaded then runs on that worker thread.
     */
    public static void load(Context context, final Runnable onLoaded) {
        // The application context is captured so the background task never holds an activity.
        final Context appContext = context.getApplicationContext();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // finally makes onLoaded run even if reading a group throws, so the caller is
                // never left waiting.
                try {
                    Resources resources = appContext.getResources();
                    readGroup(appContext, resources, "hot");
                    // Together with the "hot" group, this reads 27 arrays: hot, then a to z in
                    // order.
                    for (char letter = 'a'; letter <= 'z'; letter++) {
                        readGroup(appContext, resources, String.valueOf(letter));
                    }
                } finally {
                    onLoaded.run();
                }
            }
        });
    }

    private static void readGroup(Context context, Resources resources, String groupKey) {
        int resId = ResourceHelperKt.getArrayResId(context, "smssdk_country_group_" + groupKey);
        // Only a positive id is read. A group without an array is skipped quietly.
        if (resId > 0) {
            resources.getStringArray(resId);
        }
    }
}
