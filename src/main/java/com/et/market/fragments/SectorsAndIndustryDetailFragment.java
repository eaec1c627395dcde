/*
 * Hosts a sector or industry detail screen. On first view creation it reads the sector id, name,
 * template and exchange from the arguments and builds a SectorsIndustryHomeView, which becomes the
 * fragment's view. The home view reports title changes back through the action-bar title listener,
 * which stores the title and reapplies the toolbar, and refresh requests are forwarded to the same
 * view. A GA screen name built from the navigation sections and the sector name is sent once per
 * newly created view.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.views.IndexView;
import com.et.market.views.SectorsIndustryHomeView;

public class SectorsAndIndustryDetailFragment extends BaseFragmentETMarket  implements IndexView.OnActionBarTitleListener {

    SectorsIndustryHomeView sectorsIndustryHomeView;
    private boolean isViewCreated;
    /**
     * Set to the "sectors" string in onCreate and kept until the home view supplies a title.
     */
    private String actionBarTitle = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        actionBarTitle = getString(R.string.sectors);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);
        menu.findItem(R.id.action_add_to_watchlist).setVisible(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // mView survives view recreation; on reuse it is first detached from its old parent, since
        // Android does not allow a view to be added to a second parent.
        if (mView == null) {
            isViewCreated = true;
            mView = inflater.inflate(R.layout.layout_indices_frag, container, false);
            Bundle bundle = getArguments();
            // All three keys must be present; the exchange is read without a check and is null
            // when absent.
            if (bundle != null && bundle.containsKey("bundle sector id") && bundle.containsKey("bundle sector name") && bundle.containsKey("bundle sector industry template")) {
                String sectorsIndustryId = bundle.getString("bundle sector id");
                String sectorsName = bundle.getString("bundle sector name");
                String industryTemplate = bundle.getString("bundle sector industry template");
                String industryExchange = bundle.getString("bundle sector industry exchange");
                initView(sectorsName, sectorsIndustryId, industryTemplate, industryExchange);
            }
        } else {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }

        return mView;
    }

    @Override
    public void onRefresh() {
        if (sectorsIndustryHomeView != null) {
            sectorsIndustryHomeView.onManualRefresh();
        }
    }

    private void initView(String sectorsName, String sectorsId, String industryTemplate, String industryExchange)
    {
        // The flag is set in onCreateView so GA is sent only for a freshly created view, and
        // cleared here so a later call does not send it again.
        if (isViewCreated) {
            isViewCreated = false;
            setGA(sectorsName);
        }

        sectorsIndustryHomeView = new SectorsIndustryHomeView(getActivity());
        sectorsIndustryHomeView.setActionBarTitleListener(this);
        sectorsIndustryHomeView.setSectionItem(mSectionItem);
        sectorsIndustryHomeView.setNavigationControl(mNavigationControl,sectorsName);
        sectorsIndustryHomeView.initView(sectorsName,sectorsId,industryTemplate,industryExchange);

        // Replaces the inflated layout as the fragment view, so onCreateView returns the home
        // view.
        mView = sectorsIndustryHomeView;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        // Skips toolbar changes when the title callback arrives while the fragment is not attached
        // and visible.
        if(isAdded()&&isVisible()&&!isDetached()){
            ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
            ((BaseActivity) mContext).setTitle(actionBarTitle);
        }
    }

    @Override
    public void setActionBarTitleForIndex(String title) {
        this.actionBarTitle = title;
        setActionBar();
    }

    private void setGA(String sectorsName)
    {
        String currentSectionGA = "";
        if(mNavigationControl != null) {
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                currentSectionGA = mNavigationControl.getParentSection();
                if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                    currentSectionGA += "/" + mNavigationControl.getCurrentSection();
                }
            }
            // Example: parent "markets", current "sectors" and name "Auto" give
            // "markets/sectors/Auto". With an empty parent the current section is skipped and the
            // result is "/Auto". No GA is sent when mNavigationControl is null.
            currentSectionGA += "/" + sectorsName;
            setGAandScreenName(currentSectionGA);
        }
    }
}
