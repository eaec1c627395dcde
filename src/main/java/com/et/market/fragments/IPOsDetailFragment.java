/*
 * Shows a two-tab IPO detail screen for one company, whose id must be set through setCompanyId
 * before the view is created. onCreateView inflates the tab layout once and calls preparePager.
 * preparePager names the tabs, binds the tabs to the pager, sends tracking and the footer ad for
 * tab 0, and queues the detail feed request. The first successful response installs the pager
 * adapter and page listener, which build the offer-details and listing-day views from the shared
 * companyipodetail; later responses rebind those views instead. The options menu adds the company
 * to or removes it from the local dashboard, and menuActionMap holds the action the next tap will
 * perform.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnManualRefreshListener;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.AdFeedItems;
import com.et.market.models.IPOsDetailModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.IPOsListingDayDataView;
import com.et.market.views.IPOsOfferDetailsView;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class IPOsDetailFragment extends BaseFragmentETMarket {
    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    /**
     * Index of the last selected page. It is restored after each feed response, and onRefresh uses
     * it to find the visible page.
     */
    private int mPagerPosition = 0;
    private String mCompanyId;
    private IPOsDetailModel.Companyipodetail companyipodetail;
    private TextView tvErrorMessage;
    private LinearLayout llNoInternet;
    private Button buttonTryAgain;
    IPOsOfferDetailsView iposOfferDetailView;
    IPOsListingDayDataView iposListingDayDataView;
    private String actionBarTitle;
    /**
     * Placeholders replaced by localized titles in setTitleForViews. The array length (2) sets the
     * adapter's page count, and each entry is also appended to the tracking screen name.
     */
    private String[] tabItems = {"0", "1"};

    /**
     * Page index and view that currently hold the ad foreground; updateViewAdRefresh moves the old
     * pair to background before replacing them.
     */
    private int currentPosition;
    private BaseViewNew currentView;


    /**
     * Handed to both page views, so a refresh request from either one re-queues the feed with a
     * forced refresh.
     */
    OnManualRefreshListener manualRefreshListener = new OnManualRefreshListener() {
        @Override
        public void onManualRefreshClicked(boolean resetProgressBar) {
            loadFeed(true, resetProgressBar);
        }
    };
    /**
     * Maps the watchlist menu item to the action a tap will run: 1 adds to the dashboard, 0
     * removes. It stays empty until the dashboard query below answers.
     */
    private HashMap<MenuItem, Integer> menuActionMap = new HashMap<>();

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);
        MenuItem articleMenuItem = menu.findItem(R.id.action_add_to_watchlist);
        articleMenuItem.setVisible(false);
        // Looks up this company (id plus type "12") in the local dashboard. If it is absent, the
        // add icon is shown and action 1 is stored; if present, the checked icon is shown and
        // action 0 is stored. On failure the map stays empty, so later taps are ignored.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(), new OnQueryListenerWithoutImageView() {
            @Override
            public void onQuerySuccess(final boolean isSelected) {
                MenuItem articleMenuItem = menu.findItem(R.id.action_add_to_watchlist);
                if (!isSelected) {
                    articleMenuItem.setIcon(R.drawable.ic_add_watchlist);
                    menuActionMap.put(articleMenuItem, 1);
                } else {
                    articleMenuItem.setIcon(R.drawable.ic_checked);
                    menuActionMap.put(articleMenuItem, 0);
                }
            }

            @Override
            public void onQueryFailed() {
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        actionBarTitle = getString(R.string.ipo);
        // The inflated view is kept across view recreation, so only the first call inflates and
        // starts loading. Later calls detach the cached view from its old parent, because adding a
        // view that still has a parent throws IllegalStateException.
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_tabs, null);
            mTabLayout = (TabLayout) mView.findViewById(R.id.tabs);
            setTabTheme(mTabLayout);
            Utils.setFonts(mContext, mTabLayout);
            mPager = (CustomViewPager) mView.findViewById(R.id.pagerTabs);

            llNoInternet = (LinearLayout) mView.findViewById(R.id.layout_no_internet);
            llNoInternet.setVisibility(View.GONE);
            tvErrorMessage = (TextView) mView.findViewById(R.id.tv_error_message);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvErrorMessage);
            buttonTryAgain = (Button) mView.findViewById(R.id.button_try_again);
            buttonTryAgain.setText(R.string.TRY_AGAIN_SMALL);
            buttonTryAgain.setOnClickListener(onClickListener);
            // Runs last because it queues the feed, and the response callbacks use the error views
            // and pager found above.
            preparePager();
        } else {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        return mView;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int resId = v.getId();
            if (resId == R.id.button_try_again) {
                loadFeed(true, true);
            }
        }
    };

    private void hideErrorView() {
        llNoInternet.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.VISIBLE);
    }

    private void showErrorView(boolean isSomethingWentWrong) {
        // Returns when the fragment is not attached, since getResources would then fail.
        if (!isAdded() || isDetached()) {
            return;
        }
        llNoInternet.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.GONE);
        mPager.setVisibility(View.GONE);
        // Chooses the message shown. With no internet there is a retry button. Otherwise true (a
        // failed or unexpected response) shows "something went wrong" with retry, and false (a
        // model without detail) shows "no content" without retry.
        if (!Utils.hasInternetAccess(mContext)) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(getResources().getString(R.string.NO_INTENRNET_CONNECTION));
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else {
            if (isSomethingWentWrong) {
                buttonTryAgain.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(getResources().getString(R.string.SOMETING_WENT_WRONG));
                tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
            } else {
                buttonTryAgain.setVisibility(View.GONE);
                tvErrorMessage.setText(getResources().getString(R.string.NO_CONTENT_AVAILABLE));
                tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_content, 0, 0);
            }
        }
    }

    /**
     * The company id is appended to the base detail URL only when both are non-empty. For example,
     * base "X" with id "123" gives "X123"; an empty id leaves "X" unchanged.
     */
    private void loadFeed(boolean isToBeRefreshed, final boolean showProgress) {
        if (showProgress) {
            ((BaseActivity) mContext).showProgressBar();
        }
        String url = RootFeedManager.getInstance().getIPOsDetailUrl();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mCompanyId)) {
            url += mCompanyId;
        }
        FeedParams feedParams = new FeedParams(url, IPOsDetailModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        ((BaseActivity) mContext).hideProgressBar();
                        // A null or foreign response is treated as an error, a model without
                        // companyipodetail is treated as no content, and otherwise the detail is
                        // stored and shown.
                        if (null != response && response instanceof IPOsDetailModel) {
                            ((BaseActivity) mContext).hideProgressBar();
                            IPOsDetailModel iposdetails = (IPOsDetailModel) response;
                            if (null != iposdetails.getCompanyipodetail()) {
                                companyipodetail = iposdetails.getCompanyipodetail();
                                // Both views are created only inside the adapter callback, so
                                // while either is null the adapter is installed; once both exist,
                                // the new data is pushed into them instead.
                                if (iposListingDayDataView == null || iposOfferDetailView == null) {
                                    setOnPageChangeListener();
                                } else {
                                    setPagerForCorrespondingPosition();
                                }
                                hideErrorView();
                            } else {
                                showErrorView(false);
                            }
                        } else {
                            showErrorView(true);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((BaseActivity) mContext).hideProgressBar();
                showErrorView(true);
            }
        });
        feedParams.setShouldCache(true);
        feedParams.setTrackingCategory("Detail Feed");
        // Passes the caller's refresh flag through. Retry, manual refresh and the first load all
        // pass true.
        feedParams.isToBeRefreshed(isToBeRefreshed);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void preparePager() {
        // Tab titles are filled before setupWithViewPager, which reads them through the title
        // listener.
        setTitleChangeListener();
        // Posted so that selecting the page and linking the tabs run after the current layout
        // pass.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mPager.setCurrentItem(mPagerPosition);
                mTabLayout.setupWithViewPager(mPager);
                Utils.setFonts(mContext, mTabLayout);
            }
        });
        // Tracking and the footer ad for the first page are sent here; for other pages they come
        // from onPageSelected.
        if (mPagerPosition == 0) {
            setGAValues(0);
            ipoFooterAdCall();
        }
        loadFeed(true, true);
    }

    /**
     * Builds the tracking path from the sections, company and tab title. For example, parent "p",
     * current "c", id "123" and tab 0 titled "Offer Details" give "p/c/ipo/123/Offer Details";
     * with no sections and no id it is "ipo/Offer Details". Nothing is sent without a navigation
     * control.
     */
    private void setGAValues(int position) {
        if (mNavigationControl != null) {
            String gaScreenName = TextUtils.isEmpty(mCompanyId) ?
                    "ipo" : "ipo/" + mCompanyId;
            if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                gaScreenName = mNavigationControl.getCurrentSection()
                        + "/" + gaScreenName
                        + "/" + tabItems[position];
            } else {
                gaScreenName += "/" + tabItems[position];
            }
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                gaScreenName = mNavigationControl.getParentSection() + "/"
                        + gaScreenName;
            }
            setGAandScreenName(gaScreenName);
        }
    }

    private void setOnPageChangeListener() {
        // The adapter creates a page view for positions 0 and 1, using whatever companyipodetail
        // holds at creation time. Any other position gets null.
        mPager.setAdapterParams(tabItems.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int pos, ViewGroup container) {
                View v = null;
                if (0 == pos) {
                    iposOfferDetailView = new IPOsOfferDetailsView(mContext);
                    iposOfferDetailView.setCompanyIPOdetail(companyipodetail);
                    iposOfferDetailView.setManualRefreshListener(manualRefreshListener);
                    iposOfferDetailView.initView();
                    v = iposOfferDetailView;
                } else if (1 == pos) {
                    iposListingDayDataView = new IPOsListingDayDataView(mContext);
                    iposListingDayDataView.setCompanyIPOdetail(companyipodetail);
                    iposListingDayDataView.setManualRefreshListener(manualRefreshListener);
                    iposListingDayDataView.initView();
                    v = iposListingDayDataView;
                }
                return v;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // ViewPager does not call onPageSelected for the initial page. The first scroll
            // callback therefore stands in for it, but only when it reports page 0 at zero offset.
            boolean first = true;

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!first) {
                    return;
                }

                first = false;
                // Only the initial, unscrolled layout of the first page triggers the ad refresh
                if (position != 0 || positionOffset != 0 || positionOffsetPixels != 0) {
                    return;
                }

                updateViewAdRefresh(position);
            }

            @Override
            public void onPageSelected(final int position) {
                // Each page change stores the position, then sends tracking, reloads the footer ad
                // and moves ad refresh to the new page.
                mPagerPosition = position;
                setGAValues(mPagerPosition);
                ipoFooterAdCall();
                updateViewAdRefresh(position);
            }
        });
        // companyipodetail is non-null here, because this method is only called after the
        // response's null check.
        actionBarTitle = companyipodetail.getCompanyname();
        ((BaseActivity) mContext).setTitle(actionBarTitle);

    }

    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
    }

    /**
     * Restores the remembered page and re-initializes any page view that already exists with the
     * newly loaded detail.
     */
    private void setPagerForCorrespondingPosition() {
        if (null != mPager) {
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    mPager.setCurrentItem(mPagerPosition);
                }
            });
            if (null != iposOfferDetailView) {
                iposOfferDetailView.setCompanyIPOdetail(companyipodetail);
                iposOfferDetailView.initView();
            }
            if (null != iposListingDayDataView) {
                iposListingDayDataView.setCompanyIPOdetail(companyipodetail);
                iposListingDayDataView.initView();
            }
        }
    }

    private void setTitleChangeListener() {
        setTitleForViews();
        mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {

            @Override
            public String onGetTitleCalled(int position) {
                return tabItems[position];
            }
        });
    }

    private void setTitleForViews() {
        tabItems[0] = getResources().getString(R.string.Offer_Details);
        tabItems[1] = getResources().getString(R.string.Listing_Day_Data);
    }

    /**
     * Until the first response, actionBarTitle is the generic IPO string; afterwards it is the
     * company name.
     */
    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setActionBarBackButtonVisibility(true);
        ((BaseActivity) mContext).setTitle(actionBarTitle);
    }

    private void ipoFooterAdCall() {
        // The footer ad is inflated only when the root feed provides an IPO ad configuration.
        AdFeedItems.AdValue ipoAdItem = RootFeedManager.getInstance().getIPOAds();
        if (ipoAdItem != null)
            inflateAdView(ipoAdItem.getFooterAd());
    }


    @Override
    public void onRefresh() {
        // Looks up the page view tagged with the boxed Integer of the current position, and only
        // refreshes it if it is a BaseViewNew.
        View adView = mPager.findViewWithTag(mPagerPosition);
        if (adView != null && adView instanceof BaseViewNew) {
            ((BaseViewNew) adView).onManualRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_add_to_watchlist) {
            // A tap before the dashboard query has filled the map is ignored. "12" must match
            // the type used in getDbDashboardModel.
            Integer mappedAction = menuActionMap.get(item);
            if (mappedAction == null) {
                return super.onOptionsItemSelected(item);
            }
            int finalAction = mappedAction;
            // Saves the setting with the stored action, type "12", the company id and the title.
            // On success, action 1 adds the item to the local dashboard and action 0 deletes it.
            // Each path then flips the icon and stores the opposite action, so the next tap
            // reverses this one. Failures change neither the icon nor the map.
            offlineSaveSettings(getSaveSettings(finalAction, "12", mCompanyId, actionBarTitle),
                    new OnSaveSettingsListener() {
                        @Override
                        public void onSuccess(String message) {
                            final DBDashboardModel dbDashboardModel = getDbDashboardModel();
                            if (1 == finalAction) {
                                DBAdapter.getInstance().updateDashboard(mContext,
                                        dbDashboardModel, new OnQueryListenerWithoutImageView() {
                                            @Override
                                            public void onQuerySuccess(final boolean isSelected) {
                                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        item.setIcon(R.drawable.ic_checked);
                                                        menuActionMap.put(item, 0);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onQueryFailed() {
                                            }
                                        });
                            } else {
                                DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                    @Override
                                    public void onQuerySuccess(boolean isSelected, ImageView indexTextview) {
                                        item.setIcon(R.drawable.ic_add_watchlist);
                                        menuActionMap.put(item, 1);
                                    }

                                    @Override
                                    public void onQueryFailed(ImageView indexTextview) {

                                    }
                                }, null);
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
        }
        // The event is always passed on to the superclass, whether or not the watchlist action
        // ran.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the key (company id, type "12") used for the dashboard lookup, the insert and the
     * delete, so all three refer to the same row.
     */
    private DBDashboardModel getDbDashboardModel() {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = mCompanyId;
        dbDashboardModel.type = "12";
        return dbDashboardModel;
    }

    /**
     * Must be called before onCreateView, because preparePager sends the request there; an id set
     * later is only used by the next loadFeed.
     */
    public void setCompanyId(String mCompanyId) {
        this.mCompanyId = mCompanyId;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing if the page view is missing or is not a BaseViewNew, and in that case keeps the
     * previous foreground view. Otherwise the previous view goes to background with its own
     * position before the new one is foregrounded.
     */
    private void updateViewAdRefresh(int position) {
        if (mPager == null) {
            return;
        }
        View view = mPager.findViewWithTagFromPager(position);
        if (null == view || !(view instanceof BaseViewNew)) {
            return;
        }
        if (null != currentView) {
            currentView.gotoBg(currentPosition);
        }
        currentView = (BaseViewNew) view;
        currentPosition = position;
        ((BaseViewNew) view).gotoFgAdRefresh(position);
    }
}
