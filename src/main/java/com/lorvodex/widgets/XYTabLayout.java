/*
 * Shows a scrolling row of tabs whose selection is handled in one place, selectTab, which marks
 * the tab views, moves the indicator, scrolls the tab into view and then calls the listeners, in
 * that order. Tabs come from newTab, which ties each one to this layout and gives it a TabView.
 * addTab records the tab's index and appends its view to the inner strip, so a tab's position
 * always equals its child index in the strip. The strip draws the indicator itself from an index
 * and a fraction. Linking a ViewPager rebuilds every tab from the adapter's titles on each data
 * change, sends page scrolls to the indicator and sends selected tabs back to the pager.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of tabs with an indicator line under the selected one. Each
 * {@link Tab} is drawn by a {@link TabView} holding the tab's text view, or the custom view set on
 * the tab. {@link #setupWithViewPager} fills the tabs from the pager's page titles and keeps the
 * selection and the indicator in step with the pager.
 */
public class XYTabLayout extends HorizontalScrollView {

    /**
     * Listeners are called newest first, because selectTab walks the list from the end.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * The scroll view's only child; it holds one TabView per tab, in the same order as tabs.
     */
    private final SlidingTabStrip tabStrip;
    /**
     * The index of each entry equals its Tab.position.
     */
    private final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Holds no duplicates by equals, because addOnTabSelectedListener checks contains before
     * adding.
     */
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    /**
     * Null when nothing is selected; removeAllTabs clears it without calling any listener.
     */
    private Tab selectedTab;
    private ColorStateList tabTextColors = createColorStateList(0xFF333333, 0xFF999999);

    /**
     * The linked pager state; setupWithViewPager detaches all of it before it links a new pager.
     */
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver pagerAdapterObserver;
    private PageChangeListener pageChangeListener;
    private OnTabSelectedListener pagerTabListener;

    public XYTabLayout(Context context) {
        this(context, null);
    }

    public XYTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Keeps the strip at the width of its tabs rather than stretching it to the view's width.
        setFillViewport(false);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
    }

    // ---- tabs ----

    public Tab newTab() {
        // The tab keeps position -1 until addTab puts it in the list.
        Tab tab = new Tab();
        tab.parent = this;
        tab.mView = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        // The first tab added is selected by default.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // Only tabs made by this layout's newTab pass this check.
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different XYTabLayout.");
        }
        // Taken before the add, so it is the new entry's index, e.g. 0 for the first tab.
        tab.position = tabs.size();
        tabs.add(tab);
        // Applied here so a tab made before a setTabTextColors call still gets the current colors,
        // because that call only reaches tabs already in the list.
        tab.mView.updateTextColors();
        tabStrip.addView(tab.mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        // No unselect callback is sent. The strip keeps its indicator index, but onDraw finds no
        // child there and draws nothing.
        tabStrip.removeAllViews();
        for (Tab tab : tabs) {
            // Marks removed tabs as detached. Their parent link is kept.
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.getPosition() : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        // Also drops the pager's listener if that same object is passed.
        selectedListeners.remove(listener);
    }

    // ---- appearance ----

    public void setTabTextColors(int selectedColor, int normalColor) {
        // Tabs added later pick these colors up in addTab.
        tabTextColors = createColorStateList(selectedColor, normalColor);
        for (Tab tab : tabs) {
            tab.mView.updateTextColors();
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        tabStrip.setIndicatorColor(color);
    }

    public void setSelectedTabIndicatorHeight(int height) {
        tabStrip.setIndicatorHeight(height);
    }

    private static ColorStateList createColorStateList(int selectedColor, int normalColor) {
        // The first matching state spec wins, so the selected entry must come before the empty
        // spec, which matches every state.
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{selectedColor, normalColor});
    }

    // ---- selection ----

    void selectTab(Tab tab) {
        // Reached from Tab.select, TabView clicks and the pager. Selecting the current tab again
        // only sends onTabReselected, and passing null with nothing selected does nothing.
        Tab current = selectedTab;
        if (current == tab) {
            if (current != null) {
                for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                    selectedListeners.get(i).onTabReselected(current);
                }
            }
            return;
        }
        // A removed tab has position -1, which unmarks every view and leaves the indicator where
        // it was.
        int newPosition = tab != null ? tab.getPosition() : -1;
        setSelectedTabView(newPosition);
        if (newPosition != -1) {
            // Offset 0 snaps the indicator to the tab; pager scrolls later move it by fractions.
            tabStrip.setIndicatorPosition(newPosition, 0f);
            scrollToTab(newPosition);
        }
        // Set before the listeners run, so isSelected is already true inside onTabSelected.
        selectedTab = tab;
        if (current != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(current);
            }
        }
        if (tab != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabSelected(tab);
            }
        }
    }

    /**
     * Relies on child index equal to tab position. setSelected reaches the text view as well,
     * which switches its color through state_selected.
     */
    private void setSelectedTabView(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Posted so that it runs after layout, when a newly added tab has a left edge and a width.
     */
    private void scrollToTab(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                View child = tabStrip.getChildAt(position);
                // The tab may have been removed before the posted code runs.
                if (child == null) {
                    return;
                }
                // Centers the tab in the view. For example, strip left 0, tab left 300, tab width
                // 100 and view width 400 give 0+300+50-200 = 150. Negative targets clamp to 0, and
                // smoothScrollTo clamps the right end itself.
                int target = tabStrip.getLeft() + child.getLeft() + child.getWidth() / 2 - getWidth() / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }

    // ---- view pager ----

    /**
     * Replaces the tabs by the pager's page titles and links both ways: a selected tab moves the
     * pager, a page change selects its tab and moves the indicator. Null unlinks.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            if (pagerAdapter != null && pagerAdapterObserver != null) {
                pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
            }
        }
        if (pagerTabListener != null) {
            removeOnTabSelectedListener(pagerTabListener);
            pagerTabListener = null;
        }
        viewPager = pager;
        // Cleared first so that an early return leaves no old adapter behind.
        pagerAdapter = null;
        if (pager == null) {
            removeAllTabs();
            return;
        }
        if (pageChangeListener == null) {
            // Made once and reused across links; a new pager gets the same instance.
            pageChangeListener = new PageChangeListener();
        }
        pager.addOnPageChangeListener(pageChangeListener);
        // A new listener is made for each link. The position check skips setCurrentItem when the
        // pager already shows that page, as it does when the selection came from onPageSelected.
        pagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(pagerTabListener);
        // Only the adapter the pager has at this moment is observed.
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            if (pagerAdapterObserver == null) {
                // Made once and reused; every data change rebuilds all tabs.
                pagerAdapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }

                    @Override
                    public void onInvalidated() {
                        populateFromPagerAdapter();
                    }
                };
            }
            pagerAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        // Runs with a null adapter too, which just empties the tabs.
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        // Rebuilds from scratch, so Tab objects held from before end up detached with position -1.
        // Because selectedTab is now null, the next selectTab sends onTabSelected and not
        // onTabReselected.
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Added unselected, so no listener fires until the single selectTab below.
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (viewPager != null && count > 0) {
            int current = viewPager.getCurrentItem();
            // An out-of-range current item falls back to the first tab. For example, item 5 with
            // count 3 selects tab 0.
            Tab tab = getTabAt(current >= 0 && current < count ? current : 0);
            if (tab != null) {
                selectTab(tab);
            }
        }
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While a page is dragged, position is the left page and offset runs from 0 to 1,
            // which slides the indicator toward the next tab.
            tabStrip.setIndicatorPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            // The identity check keeps a page change that matches the selected tab from sending
            // onTabReselected.
            if (tab != null && selectedTab != tab) {
                selectTab(tab);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    // ---- tab ----

    public static class Tab {
        /**
         * Set by newTab and never cleared, not even by removeAllTabs.
         */
        XYTabLayout parent;
        /**
         * The view drawing this tab (read by name through reflection elsewhere, keep the name).
         */
        TabView mView;
        private CharSequence text;
        private View customView;
        private Object tag;
        /**
         * -1 before addTab and after removeAllTabs.
         */
        int position = -1;

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            // mView exists from newTab on, so the text shows at once.
            if (mView != null) {
                mView.textView.setText(text);
            }
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        /**
         * Shows this view instead of the text; null brings the text back.
         */
        public Tab setCustomView(View view) {
            customView = view;
            if (mView != null) {
                mView.updateCustomView();
            }
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            if (mView == null) {
                return this;
            }
            // The layout is inflated against mView for its layout params but not attached to it;
            // setCustomView then adds it.
            return setCustomView(LayoutInflater.from(mView.getContext()).inflate(layoutResId, mView, false));
        }

        public Object getTag() {
            return tag;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            // A tab is selected only while its own layout holds it as selectedTab.
            return parent != null && parent.selectedTab == this;
        }

        public void select() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }

        /**
         * The tab's text view.
         */
        public TextView getView() {
            return mView != null ? mView.textView : null;
        }

        /**
         * The whole tab view (text or custom view).
         */
        public TabView getTabView() {
            return mView;
        }
    }

    // ---- tab view ----

    public static class TabView extends LinearLayout {
        private final Tab tab;
        final TextView textView;
        private View shownCustomView;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            // 12 dp of side padding, converted to pixels for this display.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab that is already selected sends onTabReselected.
                    TabView.this.tab.select();
                }
            });
        }

        public Tab getTab() {
            return tab;
        }

        void updateTextColors() {
            if (tab.parent != null) {
                textView.setTextColor(tab.parent.tabTextColors);
            }
        }

        /**
         * Removes a different view shown earlier, takes the new view away from any other parent,
         * and appends it after the text view. GONE hides the text so that it takes no space.
         */
        void updateCustomView() {
            View custom = tab.getCustomView();
            if (shownCustomView != null && shownCustomView != custom) {
                removeView(shownCustomView);
                shownCustomView = null;
            }
            if (custom != null) {
                if (custom.getParent() != this) {
                    if (custom.getParent() instanceof ViewGroup) {
                        ((ViewGroup) custom.getParent()).removeView(custom);
                    }
                    addView(custom);
                }
                shownCustomView = custom;
                textView.setVisibility(GONE);
            } else {
                textView.setVisibility(VISIBLE);
            }
        }
    }

    // ---- strip with indicator ----

    private static final class SlidingTabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The indicator's height in pixels, 2 dp by default; 0 or less hides it.
         */
        private int indicatorHeight;
        /**
         * -1 means no tab; getChildAt returns null for it, so nothing is drawn.
         */
        private int indicatorPosition = -1;
        private float indicatorOffset;

        SlidingTabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // Without this, LinearLayout skips onDraw when it has no background, and the indicator
            // would never appear.
            setWillNotDraw(false);
            indicatorPaint.setColor(Color.RED);
            indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        }

        void setIndicatorColor(int color) {
            indicatorPaint.setColor(color);
            invalidate();
        }

        void setIndicatorHeight(int height) {
            indicatorHeight = height;
            invalidate();
        }

        void setIndicatorPosition(int position, float offset) {
            indicatorPosition = position;
            indicatorOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The indicator is drawn before the children, so a tab view with an opaque background
            // would cover it.
            super.onDraw(canvas);
            View current = getChildAt(indicatorPosition);
            if (current == null || indicatorHeight <= 0) {
                return;
            }
            // The indicator spans the tab's content, not its padding.
            float left = current.getLeft() + current.getPaddingLeft();
            float right = current.getRight() - current.getPaddingRight();
            View next = getChildAt(indicatorPosition + 1);
            // Moves both edges toward the next tab by the offset. For example, content 12..88 and
            // 112..188 with offset 0.5 give 62..138. On the last tab there is no next child, so
            // the indicator stays put.
            if (indicatorOffset > 0f && next != null) {
                float nextLeft = next.getLeft() + next.getPaddingLeft();
                float nextRight = next.getRight() - next.getPaddingRight();
                left += (nextLeft - left) * indicatorOffset;
                right += (nextRight - right) * indicatorOffset;
            }
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }
}
