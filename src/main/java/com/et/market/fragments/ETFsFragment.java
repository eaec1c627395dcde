/*
 * Shows ETF categories in a HomeETFsTabView, opening on the child tab given in the arguments. The
 * tab view is built only on the first onCreateView, when mView is null; later calls return the
 * cached view unchanged. The shared company-detail menu is inflated only so its watchlist action
 * can be hidden, and manual refresh is forwarded to the tab view.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.models.SectionItem;
import com.et.market.views.HomeETFsTabView;

/**
 * Purpose of this fragment is to show ETFs tabs button at first and then
 * show the content according to selected category
 */
public class ETFsFragment extends BaseFragmentETMarket {

    HomeETFsTabView etFsTabView;

    /**
     * True only during the onCreateView call that inflated mView, so the tab view is built at most
     * once per cached view.
     */
    private boolean isViewFirstCreated;

    /**
     * Builds the ETF tab view and selects the given tab
     */
    private void initView(SectionItem selectedItem, int currentIndicesTabIndex) {
        etFsTabView = new HomeETFsTabView(getActivity());
        etFsTabView.setViewForeGround(true);
        etFsTabView.setSectionItem(selectedItem);
        // The GA section is set only when opening on the first tab. Opening at index 2, for
        // example, skips it.
        if (currentIndicesTabIndex == 0) {
            setGASectionItem(selectedItem, true);
        }
        etFsTabView.setNavigationControl(mNavigationControl);
        etFsTabView.initView();
        // The tab is selected after initView, once the tab view is set up.
        etFsTabView.setCurrentItem(currentIndicesTabIndex);
        mView = etFsTabView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);
        MenuItem menuItem = menu.findItem(R.id.action_add_to_watchlist);
        // Hides the watchlist action that the shared menu resource contains.
        menuItem.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (mView == null) {
            isViewFirstCreated = true;
            mView = inflater.inflate(R.layout.layout_indices_frag, container, false);
        } else {
            isViewFirstCreated = false;
        }

        Bundle bundle = this.getArguments();

        // Both argument keys must be present. The section item must be stored as a Serializable
        // SectionItem, or the cast fails.
        if (bundle != null && bundle.containsKey("bundle ipos") &&
                bundle.containsKey("bundle ipos child pos") && isViewFirstCreated) {
            SectionItem selectedItem = (SectionItem) bundle.getSerializable("bundle ipos");
            int currentChildPosition = bundle.getInt("bundle ipos child pos", 0);
            initView(selectedItem, currentChildPosition);
        }

        return mView;
    }

    @Override
    public void onRefresh() {
        if (etFsTabView != null) {
            // Manual refresh reaches the tab view only after it has been built.
            etFsTabView.doManualRefresh();
        }
    }

    /**
     * The title is always the fixed R.string.etfs text, with the back button enabled.
     */
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setTitle(getString(R.string.etfs));
    }
}
