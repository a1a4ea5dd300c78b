/*
 * Hosts the network info screen, made of a toolbar with an up button and a two-tab ViewPager. Tab
 * 0 shows basic network info and tab 1 the request log, and the screen opens on tab 1. onCreate
 * sets the layout and toolbar before initializeViews binds the pager adapter and links the
 * TabLayout to it. The options menu inflates a menu resource, and the toolbar binds its right-hand
 * item each time the menu is prepared.
 */
package com.lorvodex.xhs.develop.net;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvodex.xhs.R;
import com.lorvodex.xhstheme.arch.BaseActivity;
import com.lorvodex.xhstheme.view.XYToolBar;

import java.util.HashMap;

public final class NetLogActivity extends BaseActivity {
    /**
     * A separate NetLogFragment instance, not the one shown in the pager, which the adapter
     * creates for itself.
     */
    public final NetLogFragment fragment = new NetLogFragment();
    public HashMap _$_findViewCache;

    public final NetLogFragment getFragment() {
        return this.fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view lookups below, which search this layout.
        this.setContentView(2131493852);
        // The toolbar is installed first, so getSupportActionBar below returns it and the up arrow
        // can be enabled.
        this.setSupportActionBar((XYToolBar)this._$_findCachedViewById(R.id.xhs_theme_actionBar));
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle("网络信息");
        this.initializeViews();
    }

    private final void initializeViews() {
        ViewPager viewPager = (ViewPager)this._$_findCachedViewById(R.id.view_pager);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The adapter creates both page fragments in its constructor and returns those same
        // instances from every getItem.
        viewPager.setAdapter(new NetLogActivity.NetFragmentPagerAdapter(fragmentManager));
        ((TabLayout)this._$_findCachedViewById(R.id.tab_layout)).setupWithViewPager((ViewPager)this._$_findCachedViewById(R.id.view_pager));
        // Open on the request log tab.
        ((ViewPager)this._$_findCachedViewById(R.id.view_pager)).setCurrentItem(1, false);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(2131558401, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // Closes the screen for this one menu id; every other id goes to the superclass.
            case 16908332:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // The toolbar is rebound each time the menu is prepared; the null check covers a layout
        // that lacks it.
        if ((XYToolBar)this._$_findCachedViewById(R.id.xhs_theme_actionBar) != null) {
            ((XYToolBar)this._$_findCachedViewById(R.id.xhs_theme_actionBar)).bindRightMenuItem();
        }

        return super.onPrepareOptionsMenu(menu);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * A pager adapter with exactly two pages; any position other than 0 gives the request log page
     * and its title.
     */
    public static final class NetFragmentPagerAdapter extends FragmentPagerAdapter {
        public final NetBasicInfoFragment netLogFragment;
        public final NetLogFragment netLogFragment2;

        /**
         * Both fragments are made here once, so getItem never creates a new instance.
         */
        public NetFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.netLogFragment = new NetBasicInfoFragment();
            this.netLogFragment2 = new NetLogFragment();
        }

        public int getCount() {
            return 2;
        }

        public Fragment getItem(int position) {
            Fragment item;
            switch(position) {
                case 0:
                    item = this.netLogFragment;
                    break;
                default:
                    item = this.netLogFragment2;
            }

            return item;
        }

        public CharSequence getPageTitle(int position) {
            String title;
            switch(position) {
                case 0:
                    title = "基本信息";
                    break;
                default:
                    title = "请求日志";
            }

            return title;
        }
    }
}
