package com.et.market.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import com.et.market.R;
import com.et.market.fragments.SearchListFragmentNew;
import com.et.market.models.NavigationControl;

/**
 * The search screen: a query box in the action bar over SearchListFragmentNew, which searches as the
 * user types. Started with "wtl" (a watchlist id) it adds the picked company to that watchlist; the
 * list rows end it with RESULT_OK when they were opened for a result.
 */
public class SearchActivity extends BaseActivity {

    private EditText mSearchEditText;
    private ProgressBar mActionBarProgressBar;
    private SearchListFragmentNew mSearchListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsFragment();
        NavigationControl navigationControl = (NavigationControl) getIntent().getSerializableExtra("SearchNaviagtionControlBundle");
        if (navigationControl != null) {
            // The base class's navigation control is replaced only when the caller sent one.
            mNavigationControl = navigationControl;
        }
        initActionBar();

        mSearchListFragment = new SearchListFragmentNew();
        Bundle args = new Bundle();
        String watchListId = getIntent().getStringExtra("wtl");
        // Without "wtl" the fragment gets no watchlist_id and searches without a target watchlist.
        if (watchListId != null) {
            args.putString("watchlist_id", watchListId);
        }
        mSearchListFragment.setArguments(args);
        mSearchListFragment.setNavigationControl(mNavigationControl);
        changeFragment(mSearchListFragment, null, true);
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // With no action bar the query box is never made, so the list gets no query from this
        // screen.
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // Inflated without a parent; the layout params passed to setCustomView make it fill the
        // bar's width.
        View searchBar = getLayoutInflater().inflate(R.layout.view_search_action_bar, null);
        actionBar.setCustomView(searchBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        mSearchEditText = searchBar.findViewById(R.id.et_search_query);
        mActionBarProgressBar = searchBar.findViewById(R.id.search_progress_bar);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before the fragment is attached is not sent. The query is trimmed, so
                // "abc " and "abc" send the same text.
                if (mSearchListFragment != null && mSearchListFragment.isAdded()) {
                    mSearchListFragment.setQuery(s.toString().trim());
                }
            }
        });
        mSearchEditText.requestFocus();
    }

    /**
     * A screen's setActionBar turns the bar's custom view off (home and the stock reports aside); here that view is
     * the query box, kept on while the result list is shown.
     */
    @Override
    public void setToolbarLogo(boolean customLayout) {
        super.setToolbarLogo(customLayout);
        // Compared by identity: only while the search list itself is the current fragment does the
        // query box stay on.
        if (getSupportActionBar() != null && getCurrentFragment() == mSearchListFragment) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
    }

    /** Shows the spinner of the action bar while a search request runs. */
    public void setActionBarProgressBarVisibility(boolean visible) {
        if (mActionBarProgressBar != null) {
            mActionBarProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the whole screen, whatever fragments are stacked. The keyboard is hidden
        // first so it does not stay up over the previous screen.
        hideSoftKeyBoard();
        finish();
    }
}
