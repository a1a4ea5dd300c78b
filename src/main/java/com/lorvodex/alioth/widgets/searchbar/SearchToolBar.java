/*
 * A feed's search bar that loads the hint words for its refer page and rotates them on a
 * main-thread timer. Every new hint list goes through refreshSearchHint, which goes back to the
 * first word. The timer runs only while the bar is not paused and has more than one word. A tap
 * unwraps the context to its activity and passes the refer page and the word on show to the search
 * host.
 */
package com.lorvodex.alioth.widgets.searchbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvodex.alioth.GlobalSearchHost;
import com.lorvodex.alioth.config.SearchConfigBean;
import com.lorvodex.alioth.config.SearchConfigManager;
import com.lorvodex.alioth.entities.SearchEntrance;
import com.lorvodex.alioth.history.SearchHistoryConfig;
import com.lorvodex.xhs.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Search bar at the top of a feed: it shows the configured hint words of its entrance one after
 * another, and a tap opens the search page with the word on show. The rotation stops while the
 * bar is paused (its page is not visible).
 */
public final class SearchToolBar extends FrameLayout {
    /**
     * A hint stays for this long before the next one.
     */
    public static final long HINT_INTERVAL_MS = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each tick shows the next word, wrapping around, and queues the following tick, so one
     * pending callback keeps the rotation going.
     */
    private final Runnable nextHint = new Runnable() {
        @Override
        public void run() {
            showHint(hintIndex + 1);
            scheduleNextHint();
        }
    };
    private TextView hintView;
    private String referPage = "";
    /**
     * Starts paused, so nothing rotates until setPaused(false) is called.
     */
    private boolean paused = true;
    private List<SearchConfigBean> hints;
    /**
     * showHint keeps it below hints.size(), and refreshSearchHint calls showHint(0) after loading
     * a list, which keeps openSearch's lookup in range.
     */
    private int hintIndex;

    public SearchToolBar(Context context) {
        this(context, null, 0);
    }

    public SearchToolBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SearchToolBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    /**
     * Kotlin default-argument form: bit 2 drops the attribute set, bit 4 the style.
     */
    public SearchToolBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 gives (context, null, 0); mask 2 keeps the given style.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Builds the bar's content once; later calls only reload the hints.
     */
    public void initView() {
        // hintView doubles as the built flag, so a second call neither inflates a second layout
        // nor sets the listener again.
        if (hintView == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.p03_search_tool_bar, this, true);
            hintView = findViewById(R.id.p03_search_hint);
            setOnClickListener(v -> openSearch());
        }
        refreshSearchHint();
    }

    /**
     * The page the bar sits on: "store_feed" shows the store's words, any other page the explore
     * words.
     */
    public void setReferPage(String referPage) {
        this.referPage = referPage != null ? referPage : "";
        refreshSearchHint();
    }

    public void refreshSearchHint() {
        // Any refer page other than exactly store_feed, including the empty default, uses the
        // explore words.
        SearchEntrance entrance = "store_feed".equals(referPage) ? SearchEntrance.STORE : SearchEntrance.EXPLORE;
        // History words are dropped when the user has turned history off.
        hints = SearchConfigManager.getSearchConfigs(entrance, !SearchHistoryConfig.isHistoryOpen());
        showHint(0);
    }

    /**
     * The home pager moved to another page: the rotation starts over from the first word.
     */
    public void onPageChanged(int position) {
        showHint(0);
        if (!paused) {
            scheduleNextHint();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Clearing first means a repeated setPaused(false) leaves one pending tick, not two.
        handler.removeCallbacks(nextHint);
        if (!paused) {
            scheduleNextHint();
        }
    }

    /**
     * Back to the first word, with the rotation stopped.
     */
    public void reset() {
        setPaused(true);
        showHint(0);
    }

    /**
     * Light text for a dark background behind the bar.
     */
    public void setLightStyle(boolean light) {
        if (hintView != null) {
            // Does nothing before the layout is built.
            hintView.setTextColor(ContextCompat.getColor(getContext(), light ? R.color.white : R.color.xhsTheme_colorGray_100));
        }
    }

    public void setLightMode(boolean light) {
        setLightStyle(light);
    }

    private void showHint(int index) {
        if (hintView == null) {
            return;
        }
        // With no configured words the default hint string is shown and the index is parked at 0.
        if (hints == null || hints.isEmpty()) {
            hintIndex = 0;
            hintView.setText(R.string.p03_search_default_hint);
            return;
        }
        // The modulo wraps the rotation: with three words, index 3 shows word 0.
        hintIndex = index % hints.size();
        hintView.setText(hints.get(hintIndex).getSearchWord());
    }

    private void scheduleNextHint() {
        handler.removeCallbacks(nextHint);
        // A single word or none needs no rotation, so no tick is queued.
        if (hints != null && hints.size() > 1) {
            handler.postDelayed(nextHint, HINT_INTERVAL_MS);
        }
    }

    private void openSearch() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        // With no words the search opens with a null word.
        SearchConfigBean shown = hints != null && !hints.isEmpty() ? hints.get(hintIndex) : null;
        GlobalSearchHost.jumpToSearch(activity, referPage, shown);
    }

    private static Activity findActivity(Context context) {
        // Walks wrapper bases, e.g. a theme wrapper around an activity; a chain that ends without
        // an activity, such as the application's, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so no hint changes after the view leaves the window.
        handler.removeCallbacks(nextHint);
        super.onDetachedFromWindow();
    }
}
