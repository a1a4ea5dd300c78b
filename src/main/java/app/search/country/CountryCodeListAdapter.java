/*
 * Backs a grouped, searchable country-code list. The constructor loads country rows from
 * string-array resources into an insertion-ordered map of groups, indexes every name and code in a
 * CountryRepository, then calls filterCountries to build groupTitles and groupCountries, which the
 * list view reads through the count, view and child getters. Each row is a String array holding
 * the name at index 0 and the dialing code at index 1. The order in the constructor matters:
 * indexing and filtering both read countriesByLetter, and filtering also needs the repository.
 */
package app.search.country;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.widgets.GroupListView;
import com.lorvodex.xhs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.image.util.ResourceHelperKt;
import app.search.index.CountryRepository;
import l.f0.w1.skin.ThemeUtils;
import app.util.DimenUtil;

public class CountryCodeListAdapter extends GroupListView.GroupAdapter {
    public HashMap<String, ArrayList<String[]>> countriesByLetter; // Countries keyed by group title
    public ArrayList<String> groupTitles; // Groups titles
    public ArrayList<ArrayList<String[]>> groupCountries; // Countries within each group
    public Context context;
    public CountryRepository repository;

    public CountryCodeListAdapter(GroupListView gl) {
        super(gl);
        // The cast assumes the list view is a RelativeLayout; its context is used later to inflate
        // rows and read resources.
        context = ((RelativeLayout) gl).getContext();
        initCountryMap(); // Initialize country map from string-array resources
        buildSearchIndex(); // Build search index
        // Builds the first visible lists; filterCountries shows every country whenever the search
        // returns no matches.
        filterCountries(null); // Initialize with all countries
    }

    @Override
    public int getGroupCount() {
        // Returns 0 until filterCountries has built the lists.
        return (groupTitles == null) ? 0 : groupTitles.size();
    }

    @Override
    public int getChildCount(int groupIndex) {
        if (groupCountries == null) {
            return 0;
        }
        // An index past the last group throws from ArrayList.get.
        ArrayList<String[]> countries = groupCountries.get(groupIndex);
        return countries == null ? 0 : countries.size();
    }

    @Override
    public View getChildView(int groupIndex, int childIndex, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root drops the root layout params of the item layout; recycled
            // rows are reused as they are.
            convertView = LayoutInflater.from(context).inflate(R.layout.country_code_list_item, null);
        }
        String[] cell = this.getChild(groupIndex, childIndex);
        if (cell != null) {
            // Relies on the item layout's first two children being the name and code TextViews.
            TextView tvName = (TextView) ((ViewGroup) convertView).getChildAt(0);
            TextView tvCode = (TextView) ((ViewGroup) convertView).getChildAt(1);
            tvName.setText(cell[0]);
            // A row whose second field is 86 shows "+86".
            tvCode.setText("+" + cell[1]);
        }
        return convertView;
    }

    @Override
    public View getGroupView(int groupIndex, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The header is built in code: a vertical LinearLayout holding the title TextView and
            // then a 1-pixel divider; this method and setGroupTitle both read the title as child
            // 0.
            convertView = new LinearLayout(parent.getContext());
            ((LinearLayout) convertView).setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout) convertView).setBackgroundColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5_inverse));

            TextView textView = new TextView(parent.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            textView.setTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5_inverse));
            // 6dp converted to pixels for the top and bottom padding.
            int h = DimenUtil.dpToPx(6f);
            textView.setPadding(0, h, 0, h);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout) convertView).addView(textView);

            View lineView = new View(parent.getContext());
            lineView.setBackgroundColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel2));
            ((LinearLayout) convertView).addView(lineView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        String group = getGroupTitle(groupIndex);
        TextView tvIndexer = (TextView) ((LinearLayout) convertView).getChildAt(0);
        tvIndexer.setText(group);
        // Resets the title color on every bind, replacing the color set when the header was
        // created.
        tvIndexer.setTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1));
        return convertView;
    }

    @Override
    public void setGroupTitle(View headerView, String title) {
        // headerView must be a header built by getGroupView, with the title TextView as its first
        // child.
        TextView tvIndexer = (TextView) ((LinearLayout) headerView).getChildAt(0);
        tvIndexer.setText(title);
    }

    @Override
    public String[] getChild(int groupIndex, int childIndex) {
        // Empty lists and negative indexes give null; indexes past the end still throw from
        // ArrayList.get.
        if (groupCountries.size() == 0 || groupIndex < 0 || childIndex < 0) {
            return null;
        }
        return groupCountries.get(groupIndex).get(childIndex);
    }

    @Override
    public String getGroupTitle(int groupIndex) {
        // Same guards as getChild, applied to titles.
        if (groupTitles.size() == 0 || groupIndex < 0) {
            return null;
        }
        return groupTitles.get(groupIndex);
    }

    public void filterCountries(String query) {
        ArrayList<String> results;
        boolean showAll;
        // Query the search index; no match shows every country
        results = repository.search(query);
        if (results != null && results.size() > 0) {
            showAll = false;
        } else {
            results = null;
            showAll = true;
        }
        // Used as a set of the matched names and codes for quick lookup.
        HashMap<String, String> filterMap = new HashMap<>();
        if (results != null) {
            for (String s : results) {
                filterMap.put(s, s);
            }
        }

        // Fresh lists replace the old ones on each call.
        groupTitles = new ArrayList<>();
        groupCountries = new ArrayList<>();

        // countriesByLetter is the LinkedHashMap built by initCountryMap, so groups come out with
        // the hot group first and then A to Z.
        for (Map.Entry<String, ArrayList<String[]>> entry : countriesByLetter.entrySet()) {
            ArrayList<String[]> list = entry.getValue();
            ArrayList<String[]> filteredList = new ArrayList<>();
            for (String[] country : list) {
                // A row is kept if its name or its code was matched; e.g. results ["86"] keep only
                // rows whose code is "86".
                if (showAll || filterMap.containsKey(country[0]) || filterMap.containsKey(country[1])) {
                    filteredList.add(country);
                }
            }
            // Empty groups are dropped, so titles and row lists stay aligned index by index.
            if (filteredList.size() > 0) {
                groupTitles.add(String.valueOf(entry.getKey()));
                groupCountries.add(filteredList);
            }
        }
    }

    public final void initCountryMap() {
        // Skips reloading when groups are already present.
        if (countriesByLetter != null && countriesByLetter.size() > 0) {
            return;
        }
        // get all countries
        ArrayList<String[]> hotCountries = loadGroup("hot");
        LinkedHashMap<String, ArrayList<String[]>> countries = new LinkedHashMap<>();
        if (hotCountries != null) {
            countries.put("热门", hotCountries);  // hot group before 'A'
        }
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            // Resource names use lowercase letters, e.g. 'B' loads smssdk_country_group_b, while
            // the map key stays "B".
            ArrayList<String[]> letterCountries = loadGroup(String.valueOf(Character.toLowerCase(letter)));
            // Letters without an array resource get no group.
            if (letterCountries != null) {
                countries.put(String.valueOf(letter), letterCountries);
            }
        }
        countriesByLetter = countries;
    }

    public final ArrayList<String[]> loadGroup(String groupKey) {
        // E.g. "hot" becomes smssdk_country_group_hot.
        String key = "smssdk_country_group_" + groupKey;
        int resId = ResourceHelperKt.getArrayResId(context, key);
        // The array is looked up by name; an id of 0 or less means it was not found, and null is
        // returned.
        if (resId > 0) {
            String[] countryList = context.getResources().getStringArray(resId);
            if (countryList != null) {
                ArrayList<String[]> arrayList = null;
                for (String country : countryList) {
                    // Each entry is split on commas, so "X,1" becomes {"X","1"}; later code reads
                    // fields 0 and 1.
                    String[] item = country.split(",");
                    // The list is created lazily, so an empty array returns null, just like a
                    // missing resource.
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    arrayList.add(item);
                }
                return arrayList;
            }
        }
        return null;
    }

    // build search index for countries
    public final void buildSearchIndex() {
        // A fresh repository is built on each call.
        repository = new CountryRepository();
        ArrayList<String> countryNames = new ArrayList<>();
        for (Map.Entry<String, ArrayList<String[]>> entry : countriesByLetter.entrySet()) {
            ArrayList<String[]> list = entry.getValue();
            for (String[] country : list) {
                // Names and codes go into one flat list, so a search can match either field, and
                // filterCountries checks both.
                countryNames.add(country[0]); // country name
                countryNames.add(country[1]); // country code
            }
        }
        repository.buildIndex(countryNames);
    }
}
