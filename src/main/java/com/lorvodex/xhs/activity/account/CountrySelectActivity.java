/*
 * Lets the user pick a country from a grouped list and returns the choice to the caller. A main
 * panel and a search panel are switched between. The header search button shows search with an
 * empty, focused input and the keyboard. Header back or system back returns to the main panel
 * while search is showing, and otherwise leaves the activity. Every text change filters the list
 * by the lower-cased query and toggles the clear button. A progress dialog covers
 * CountryRepository.load, and tapping a row that yields country data returns its name and id.
 */
package com.lorvodex.xhs.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorvodex.widgets.GroupListView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;
import com.lorvodex.xhs.view.CountryListView;

import app.search.index.CountryRepository;
import app.log.AppLogger;
import app.util.DeviceUtils2;

public class CountrySelectActivity extends BaseActivity implements View.OnClickListener, TextWatcher, GroupListView.OnItemClickListener {

    public View searchPanel;
    public View mainPanel;
    public CountryListView countryList;
    public EditText searchInput;
    public View clearButton;

    /**
     * Needs setContentView to have run first. The clear button starts hidden and is shown by
     * onTextChanged once the query is non-empty.
     */
    public final void initViews() {
        findViewById(R.id.headerview_back).setOnClickListener(this);
        findViewById(R.id.headerview_search).setOnClickListener(this);
        this.clearButton = findViewById(R.id.clear_button);
        this.clearButton.setOnClickListener(this);
        this.clearButton.setVisibility(View.GONE);
        this.mainPanel = findViewById(R.id.main_panel);
        this.searchPanel = findViewById(R.id.search_panel);
        this.countryList = (CountryListView) findViewById(R.id.select_country_list);
        this.countryList.setOnItemClickListener(this);
        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.addTextChangedListener(this);
    }

    /**
     * Hides the soft keyboard for the window holding the given view and drops that view's focus.
     * Any exception from the system service is logged instead of thrown.
     */
    public final void hideKeyboard(Context context, View window) {
        try {
            Object service = context.getSystemService("input_method");
            if (service instanceof InputMethodManager) {
                InputMethodManager inputManager = (InputMethodManager) service;
                inputManager.hideSoftInputFromWindow(window.getWindowToken(), 0);
                window.clearFocus();
            }
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }

    @Override
    public void onBackPressed() {
        // 0 is View.VISIBLE, so while search shows, back returns to the main panel instead of
        // closing. Unlike the header back button, this path keeps the typed query.
        if (this.searchPanel.getVisibility() == 0) {
            this.searchPanel.setVisibility(View.GONE);
            this.mainPanel.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.headerview_back) {
            if (this.searchPanel.getVisibility() == 0) {
                this.searchInput.getText().clear();
                this.searchPanel.setVisibility(View.GONE);
                this.mainPanel.setVisibility(View.VISIBLE);
                hideKeyboard(this, this.searchInput);
                return;
            }
            finish();
        } else if (v.getId() == R.id.headerview_search) {
            this.mainPanel.setVisibility(View.GONE);
            this.searchPanel.setVisibility(View.VISIBLE);
            // Clearing any earlier query before focusing resets the list filter and hides the
            // clear button through onTextChanged.
            this.searchInput.getText().clear();
            this.searchInput.requestFocus();
            DeviceUtils2.showKeyboard(this.searchInput, this);
        } else if (v.getId() == R.id.clear_button) {
            this.searchInput.getText().clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        initViews();
        showProgressDialog();
        // The load callback posts back to the UI thread before hiding the dialog, because dialogs
        // must be touched there.
        CountryRepository.load(this, new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
            }
        });
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button changes only when its state must flip (0 is VISIBLE, 8 is GONE). Typing
        // a first letter shows it, and deleting the last letter hides it.
        countryList.updateList(s.toString().toLowerCase());
        if (s.length() > 0 && this.clearButton.getVisibility() != 0) {
            this.clearButton.setVisibility(0);
        } else if (s.length() == 0 && this.clearButton.getVisibility() == 0) {
            this.clearButton.setVisibility(8);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition) {
        // Taps for which getCountries returns null are ignored. Otherwise index 0 goes out as the
        // name extra and index 1 as the id extra, with -1 being RESULT_OK.
        String[] info = countryList.getCountries(groupPosition, childPosition);
        if (info != null) {
            Intent intent = new Intent();
            intent.putExtra("name", info[0]);
            intent.putExtra("id", info[1]);
            setResult(-1, intent);
            finish();
        }
    }
}
