/*
 * Turns the adapter's groups into one flat row list. onGroupsChanged builds two parallel arrays
 * giving each row's group and child position, and the private RowAdapter feeds the inner ListView
 * straight from them. The pinned title is a single group view laid over the list; every scroll and
 * every rebuild sets its text from the group of the first visible row. The adapter must call
 * refreshGroups after its data changes.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * A list of titled groups: each group's title row is followed by its child rows, and the title of
 * the group at the top stays pinned above the list while it scrolls. Rows come from a
 * {@link GroupAdapter}; a tap on a child row reaches the {@link OnItemClickListener} with the
 * group and child positions (title rows are not clickable).
 */
public class GroupListView extends RelativeLayout {

    /**
     * childPosition counts from 0 within its group, not across the whole list.
     */
    public interface OnItemClickListener {
        void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition);
    }

    /**
     * Rows and the pinned title of a group list. After the groups change, refreshGroups() lays
     * the list out again.
     */
    public abstract static class GroupAdapter {

        /**
         * The view this adapter refreshes; create the adapter with the same GroupListView it is
         * set on, or refreshGroups rebuilds a different view.
         */
        private final GroupListView listView;

        public GroupAdapter(GroupListView listView) {
            this.listView = listView;
        }

        public abstract int getGroupCount();

        public abstract int getChildCount(int groupPosition);

        public abstract String getGroupTitle(int groupPosition);

        public abstract Object getChild(int groupPosition, int childPosition);

        /**
         * Also called once, with a null convertView and the GroupListView as parent, to make the
         * pinned title.
         */
        public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

        public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

        /**
         * Shows the title on a view made by getGroupView (the pinned title row).
         */
        public abstract void setGroupTitle(View headerView, String title);

        public void refreshGroups() {
            listView.onGroupsChanged();
        }
    }

    private final ListView listView;
    private final RowAdapter rowAdapter = new RowAdapter();
    private GroupAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private View pinnedTitle;
    /**
     * -1 means no height has been set, so setDivider keeps the drawable's own height.
     */
    private int dividerHeight = -1;
    /** Group of every row, and the child position in it (-1 for a title row). */
    private int[] rowGroups = new int[0];
    /**
     * Same length as rowGroups; both are replaced together, and only in onGroupsChanged.
     */
    private int[] rowChildren = new int[0];

    public GroupListView(Context context) {
        this(context, null);
    }

    public GroupListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        listView = new ListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // The list fills the layout; the pinned title, added later, draws above it.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Title rows (child -1) and positions outside the arrays never reach the listener.
                if (onItemClickListener == null || position < 0 || position >= rowChildren.length || rowChildren[position] < 0) {
                    return;
                }
                onItemClickListener.onItemClick(GroupListView.this, view, rowGroups[position], rowChildren[position]);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updatePinnedTitle(firstVisibleItem);
            }
        });
    }

    public void setAdapter(GroupAdapter adapter) {
        this.adapter = adapter;
        // The old pinned title came from the old adapter, so it is dropped and onGroupsChanged
        // makes a new one.
        if (pinnedTitle != null) {
            removeView(pinnedTitle);
            pinnedTitle = null;
        }
        // The arrays are built before the ListView gets RowAdapter, so its first getCount is
        // already current.
        onGroupsChanged();
        listView.setAdapter(rowAdapter);
    }

    public GroupAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDividerHeight(int height) {
        this.dividerHeight = height;
        listView.setDividerHeight(height);
    }

    /**
     * ListView takes the drawable's own height as divider height; a height set before is kept.
     */
    public void setDivider(Drawable divider) {
        listView.setDivider(divider);
        if (dividerHeight >= 0) {
            listView.setDividerHeight(dividerHeight);
        }
    }

    /**
     * Scrolls the title row of the group to the top; an unknown group changes nothing.
     */
    public void setSelection(int groupPosition) {
        // Linear search for the group's title row; e.g. with groups of 2 and 3 children, group 1's
        // title is row 3.
        for (int row = 0; row < rowGroups.length; row++) {
            if (rowGroups[row] == groupPosition && rowChildren[row] < 0) {
                listView.setSelection(row);
                return;
            }
        }
    }

    /**
     * Counts rows first, then fills the arrays in a second pass; getChildCount must return the
     * same value both times, or the fill runs past the array.
     */
    final void onGroupsChanged() {
        int rows = 0;
        int groups = adapter == null ? 0 : adapter.getGroupCount();
        for (int group = 0; group < groups; group++) {
            rows += 1 + adapter.getChildCount(group);
        }
        int[] newGroups = new int[rows];
        int[] newChildren = new int[rows];
        int row = 0;
        // E.g. child counts 2 and 0 give rowGroups [0,0,0,1] and rowChildren [-1,0,1,-1].
        for (int group = 0; group < groups; group++) {
            newGroups[row] = group;
            newChildren[row] = -1;
            row++;
            int children = adapter.getChildCount(group);
            for (int child = 0; child < children; child++) {
                newGroups[row] = group;
                newChildren[row] = child;
                row++;
            }
        }
        rowGroups = newGroups;
        rowChildren = newChildren;
        // The pinned view is made once, from group 0, and then kept; later changes only reset its
        // text through setGroupTitle. With no groups, none is made.
        if (groups > 0 && pinnedTitle == null) {
            pinnedTitle = adapter.getGroupView(0, null, this);
            addView(pinnedTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        rowAdapter.notifyDataSetChanged();
        updatePinnedTitle(listView.getFirstVisiblePosition());
    }

    private void updatePinnedTitle(int firstVisibleRow) {
        if (pinnedTitle == null) {
            return;
        }
        // The groups went to zero after the title was made, so it is hidden, not removed.
        if (rowGroups.length == 0) {
            pinnedTitle.setVisibility(View.GONE);
            return;
        }
        // Clamps the row because the ListView may still report a position past a shrunk list; e.g.
        // 6 with 4 rows gives 3.
        int row = Math.max(0, Math.min(firstVisibleRow, rowGroups.length - 1));
        pinnedTitle.setVisibility(View.VISIBLE);
        // The group of that row names the pinned title, whether the row is a title row or a child
        // row.
        adapter.setGroupTitle(pinnedTitle, adapter.getGroupTitle(rowGroups[row]));
    }

    private final class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rowGroups.length;
        }

        @Override
        public Object getItem(int position) {
            return rowChildren[position] < 0 ? adapter.getGroupTitle(rowGroups[position]) : adapter.getChild(rowGroups[position], rowChildren[position]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two types, title 0 and child 1, so the ListView recycles title views only into title
            // rows and child views only into child rows.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rowChildren[position] < 0 ? 0 : 1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Title rows are disabled, so the ListView neither clicks nor selects them.
            return rowChildren[position] >= 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (rowChildren[position] < 0) {
                return adapter.getGroupView(rowGroups[position], convertView, parent);
            }
            return adapter.getChildView(rowGroups[position], rowChildren[position], convertView, parent);
        }
    }
}
