/*
 * Shows a grouped country code list with an index bar of group titles on the right and a large
 * centred hint bubble. init builds the three children in code and shares one
 * CountryCodeListAdapter between the list and the bar; updateList filters the adapter and rebuilds
 * the bar from its group titles. Touches on the bar map the finger position to a label, move the
 * list with setSelection and show that label in the hint until the finger lifts or the gesture is
 * cancelled.
 */
package com.lorvodex.xhs.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.widgets.GroupListView;

import app.util.ScreenUtils;
import app.search.country.CountryCodeListAdapter;
import l.f0.w1.skin.ThemeUtils;

public class CountryListView extends RelativeLayout implements View.OnTouchListener {
    public GroupListView listView;
    public TextView indexHint;
    public LinearLayout indexBar;
    public CountryCodeListAdapter adapter;

    public CountryListView(Context context) {
        super(context);
        init(context);
    }

    public CountryListView(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    public CountryListView(Context context, AttributeSet set, int i) {
        super(context, set, i);
        init(context);
    }

    public final void init(Context context) {
        listView = new GroupListView(context);
        listView.setDividerHeight(1);
        listView.setDivider(ThemeUtils.getDrawable(2131100816));
        adapter = new CountryCodeListAdapter(listView);
        listView.setAdapter(adapter);
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        // The list is MATCH_PARENT in both directions with 12dp left and 42dp right margins,
        // leaving a strip for the bar pinned to the right edge.
        layoutParams.setMargins(ScreenUtils.dpToPxFromContext(context, 12.0f), 0, ScreenUtils.dpToPxFromContext(context, 42.0f), 0);
        addView(listView, layoutParams);
        indexHint = new TextView(context);
        indexHint.setTextColor(ThemeUtils.getColor(2131101171));
        indexHint.setBackgroundResource(2131235045);
        // Unit 1 is dip, so the hint starts at 48dp; it is GONE (8) until a touch selects a label,
        // with text centred (17) in an 80dp square.
        indexHint.setTextSize(1, 48.0f);
        indexHint.setTypeface(Typeface.DEFAULT);
        indexHint.setVisibility(8);
        indexHint.setGravity(17);
        int dpToPxFromContext = ScreenUtils.dpToPxFromContext(context, 80.0f);
        LayoutParams layoutParams2 = new LayoutParams(dpToPxFromContext, dpToPxFromContext);
        // Rule 13 centres the hint within this layout.
        layoutParams2.addRule(13);
        addView(indexHint, layoutParams2);
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(1);
        indexBar.setOnTouchListener(this);
        LayoutParams layoutParams3 = new LayoutParams(-2, -2);
        // Rules 11 and 15 pin the vertical bar to the right edge and centre it vertically, 5dp in
        // from that edge.
        layoutParams3.addRule(11);
        layoutParams3.addRule(15);
        layoutParams3.rightMargin = ScreenUtils.dpToPxFromContext(context, 5.0f);
        addView(indexBar, layoutParams3);
        refreshIndexBar(context);
    }

    /**
     * Hit-tests the touch point, given in the bar's coordinates, against each child's bounds,
     * which are also relative to the bar. The first child that contains it wins: the list goes to
     * position i and its label is shown, at size 24 for labels longer than one character and 48
     * otherwise. A point between children changes nothing. Each child is cast to TextView, and
     * refreshIndexBar adds only TextViews.
     */
    public void selectIndexAt(ViewGroup viewGroup, float x, float y) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) viewGroup.getChildAt(i);
            if (x >= ((float) textView.getLeft()) && x <= ((float) textView.getRight()) && y >= ((float) textView.getTop()) && y <= ((float) textView.getBottom())) {
                listView.setSelection(i);
                indexHint.setVisibility(0);
                indexHint.setText(textView.getText());
                if (textView.getText().length() > 1) {
                    indexHint.setTextSize(24.0f);
                    return;
                } else {
                    indexHint.setTextSize(48.0f);
                    return;
                }
            }
        }
    }

    /**
     * Filters, regroups, then rebuilds the bar so its labels match the new groups; with zero
     * groups the bar is GONE, otherwise VISIBLE.
     */
    public void updateList(String str) {
        adapter.filterCountries(str);
        adapter.refreshGroups();
        if (adapter.getGroupCount() == 0) {
            indexBar.setVisibility(8);
        } else {
            indexBar.setVisibility(0);
        }
        refreshIndexBar(getContext());
    }

    /**
     * Delegates straight to the adapter's child lookup for that group and position.
     */
    public String[] getCountries(int group, int position) {
        return adapter.getChild(group, position);
    }

    /**
     * Clears the bar and adds one centred 12sp label per group, padded 2dp left and right and 1dp
     * top and bottom, so child i holds group i's title, which selectIndexAt relies on.
     */
    public final void refreshIndexBar(Context context) {
        indexBar.removeAllViews();
        int groupCount = adapter.getGroupCount();
        int dpToPxFromContext = ScreenUtils.dpToPxFromContext(getContext(), 2.0f);
        int dpToPxFromContext2 = ScreenUtils.dpToPxFromContext(getContext(), 1.0f);
        for (int i = 0; i < groupCount; i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(12.0f);
            textView.setText(adapter.getGroupTitle(i));
            textView.setGravity(17);
            textView.setTextColor(ThemeUtils.getColor(2131100690));
            textView.setPadding(dpToPxFromContext, dpToPxFromContext2, dpToPxFromContext, dpToPxFromContext2);
            indexBar.addView(textView);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    selectIndexAt((ViewGroup) view, x, y);
                    return true;
                }
                if (action != 3) {
                    return true;
                }
            }
            indexHint.setVisibility(8);
            return true;
        }
        float x2 = motionEvent.getX();
        float y2 = motionEvent.getY();
        selectIndexAt((ViewGroup) view, x2, y2);
        return true;
    }

    public void setOnItemClickListener(GroupListView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
