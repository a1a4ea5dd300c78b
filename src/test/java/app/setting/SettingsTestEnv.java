/*
 * Static helpers shared by the settings tests. Two of them prepare process-wide state before a
 * screen is built: the key-value store is switched to SharedPreferences, and Fresco is initialised
 * for image views. idle runs main-thread work that the screens post. rowTexts lays a RecyclerView
 * out at a fixed size so its rows exist as children, and row reads text from those children. The
 * recursive view searches find the first image or text view in a tree. LinkRecordingApp can serve
 * as the test application to capture the links the app opens.
 */
package app.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.main.storage.KeyValueStore;
import com.lorvodex.android.xhscomm.router.RouterCallback;
import com.lorvodex.android.xhscomm.router.RouterCallbackProvider;

/**
 * What the settings tests share: preferences on SharedPreferences, images, and reading the
 * screens.
 */
public final class SettingsTestEnv {
    private SettingsTestEnv() {
    }

    /** The key-value store on the test's SharedPreferences instead of MMKV. */
    public static void usePreferences() {
        // The context the store opens its SharedPreferences with.
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        // Drops cached store instances, so the next lookup opens a new store on SharedPreferences
        // instead of reusing one made before the switch.
        KeyValueStore.instances.clear();
    }

    /** Image views (Fresco's) work, as after the app's start-up. */
    public static void useImages() {
        // Guarded so that repeated calls across tests in one process initialise Fresco at most
        // once.
        if (!com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) {
            com.facebook.drawee.backends.pipeline.Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    /** Runs what is posted to the main thread. */
    public static void idle() {
        // Runs the tasks now due on the paused main looper, including tasks posted by those tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a list's rows, in order, after laying the list out. */
    public static List<String> rowTexts(RecyclerView list) {
        // Exact measure and layout at 1080 by 4000 px. Only rows that fit within 4000 px become
        // children; rows below that are never read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = firstText(list.getChildAt(i));
            // A row with no TextView still gets an entry, the empty string, so each index matches
            // the child's position.
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }

    /** The row of a list showing the given text. */
    public static View row(RecyclerView list, String text) {
        // Called only for its layout side effect; the returned list is discarded.
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = firstText(list.getChildAt(i));
            // contentEquals compares the shown CharSequence, styled or not, with the plain text.
            if (view != null && text.contentEquals(view.getText())) {
                // Returns the matching TextView itself rather than the row's root view.
                return view;
            }
        }
        // If no laid-out row matches, the test fails with the missing text named.
        throw new AssertionError("no row " + text);
    }

    /** The top bar's back icon: its first image. */
    public static View backIcon(View view) {
        // Searches depth first, children in order. The first ImageView found is taken as the back
        // icon, and null is returned if the tree has none.
        if (view instanceof ImageView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View icon = backIcon(((ViewGroup) view).getChildAt(i));
                if (icon != null) {
                    return icon;
                }
            }
        }
        return null;
    }

    /** The first text view in the tree, depth first. */
    public static TextView firstText(View view) {
        // Subclasses such as Button or SwitchCompat also count as a TextView.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** An application that hears every link the app opens (and stops it there). */
    public static class LinkRecordingApp extends Application implements RouterCallbackProvider {
        /**
         * Every URI passed to beforeOpen, stored as a string, in the order the URIs were opened.
         */
        public final List<String> links = new ArrayList<>();

        @Override
        public RouterCallback provideRouterCallback() {
            return new RouterCallback() {
                @Override
                public boolean beforeOpen(Context context, Uri uri) {
                    links.add(uri.toString());
                    return true;
                }

                // The other callbacks do nothing.
                @Override
                public void afterOpen(Context context, Uri uri) {
                }

                @Override
                public void notFound(Context context, Uri uri) {
                }

                @Override
                public void error(Context context, Uri uri, Throwable throwable) {
                }
            };
        }
    }
}
