/*
 * Binds one dashboard card to any of seven market models (index, company stock, currency pair,
 * search result, commodity, mutual fund scheme or ETF), filling in its title, date, price, change
 * figures and up/down colors, and wires its taps. onCreateHolder stores a DashboardViewHolder on
 * the item view. onGetViewCalled fetches that holder into a shared field, tags the view with the
 * model and list position, and calls populateView. populateView also asks DBAdapter whether the
 * item is already saved, and sets the add button's icon and tags from the answer. onClick reads
 * those tags back: the add button saves, removes or deletes the local dashboard row, the portfolio
 * button opens a web page, and the card opens the matching detail screen.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.fragments.CurrencyDetailFragment;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.ETFDetailFragment;
import com.et.market.fragments.MutualFundDetailFragmentNew;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.interfaces.OnDashboardItemRemoveListener;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.ETFItemModel;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.HomeIndiciesModel;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NSE;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.SearchResult;
import com.et.market.models.Stock;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.WatchListDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One instance serves as the click listener for every card, add button and portfolio button it
 * binds. Clicks are told apart by view id, and the data each click needs is read from tags set
 * during binding, not from fields.
 */
public class DashboardItemView extends BaseItemViewNew implements View.OnClickListener {
    /**
     * Layout inflated both by onCreateHolder and by the fallback path in onGetViewCalled when no
     * recycled view is passed in.
     */
    private int mLayoutId = R.layout.item_dashboard;
    /**
     * Holder of the row being bound right now. Each onGetViewCalled overwrites it and populateView
     * reads it, so populateView must run only after that assignment, never on its own.
     */
    private DashboardViewHolder dashboardViewHolder;
    private WatchListDialog popupWindow;
    /**
     * List of watch-list entries built by populatePopUp. It is replaced as a whole on each
     * successful response, and its first entry is always a default whose id is empty.
     */
    private ArrayList<WatchlistPojo> watchListItems = new ArrayList<>();
    /**
     * Receives the list position of a row once deleteItem's database delete succeeds. It may be
     * null, in which case the row is removed from storage without any notice to the list.
     */
    private OnDashboardItemRemoveListener onDashboardItemRemoveListener;

    /**
     * The listener is stored as given; a null listener only disables the removal notice in
     * deleteItem.
     */
    public DashboardItemView(Context context, OnDashboardItemRemoveListener listener) {
        super(context);
        onDashboardItemRemoveListener = listener;

    }

    /**
     * Builds a bare lookup key for the local dashboard table from id, type code and exchange,
     * leaving customType unset. Callers that need a company type set it on the returned model
     * themselves, as onClick does for NSE rows.
     */
    @Override
    public DBDashboardModel getDashboardData(String id, String type, String exchangeType) {
        DBDashboardModel model = new DBDashboardModel();
        model.id = id;
        model.type = type;
        model.exchangeType = exchangeType;
        return model;
    }

    @Override
    public DBDashboardModel getDbDashboardModel(NSE nseObject) {
        DBDashboardModel model = new DBDashboardModel();
        model.id = nseObject.getCompanyId();
        model.type = "11";
        model.customType = nseObject.getCompanyType();
        model.exchangeType = nseObject.getExchange();
        return model;
    }

    @Override
    public DBDashboardModel getDbDashboardModel(Stock nseObject) {
        DBDashboardModel model = new DBDashboardModel();
        model.id = nseObject.getCompanyId();
        model.type = "11";
        model.customType = nseObject.getCompanyType();
        return model;
    }


    /**
     * Dispatches on the tapped view's id. add_to_my_stuff changes saved state,
     * add_watchlist_to_portfolio opens the portfolio web page, and card_dashboard opens a detail
     * screen chosen by the runtime class of the tagged model. Any other id does nothing here
     * beyond the base class handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The model comes from the tapped view's own tags: populateView puts it on the add button
        // and onGetViewCalled puts it on the card. The portfolio button never gets this tag, so
        // the value is null in that branch and is not used there.
        final BusinessObjectNew businessObject = (BusinessObjectNew) v.getTag(R.string.tag_business_object);
        switch (v.getId()) {
            case R.id.add_to_my_stuff:
                // These casts unbox Integer tags, so all three must have been set: type and
                // tag_save by populateView, position by onGetViewCalled. A missing tag gives null
                // and the unboxing throws a NullPointerException.
                final int viewType = (int) v.getTag(R.string.type);
                final int position = (int) v.getTag(R.string.tag_position);
                final int value = (int) v.getTag(R.string.tag_save);
                if (businessObject != null) {
                    final SaveSettings settings = new SaveSettings();
                    settings.applicationname = 1;
                    settings.stype = 2;
                    settings.source = 0;
                    // For view types 1 and 2 the action copies tag_save, which populateView leaves
                    // at 1 when the item is not saved and 0 when it is. For view type 0 the action
                    // is always 0, because that row can only be removed. Other view types keep
                    // SaveSettings' default action.
                    if (1 == viewType || 2 == viewType) {
                        settings.action = value;
                    } else if (0 == viewType) {
                        settings.action = 0;
                    }
                    // Stays null for search results and for any model class not listed below, and
                    // a null key makes onSuccess skip every local database change.
                    DBDashboardModel DBDashboardModel = null;
                    if (businessObject instanceof HomeIndiciesModel) {
                        HomeIndiciesModel tempModel = (HomeIndiciesModel) businessObject;
                        settings.msid = tempModel.getIndexId();
                        settings.articletype = "14";
                        // Index rows are keyed under type "14" with an empty exchange. This
                        // matches the key used when recording a visit in the card branch.
                        DBDashboardModel = getDashboardData(tempModel.getIndexId(), "14", "");
                    } else if (businessObject instanceof NSE) {
                        NSE nseObject = (NSE) businessObject;
                        settings.articletype = "11";
                        settings.msid = nseObject.getCompanyId();
                        settings.companytype = nseObject.getCompanyType();
                        // Company rows carry their exchange in the key, and customType is added
                        // only when the company type is non-empty, the same rule populateView
                        // applies to its saved-state lookup.
                        DBDashboardModel = getDashboardData(nseObject.getCompanyId(), "11", nseObject.getExchange());
                        if (DBDashboardModel != null && !TextUtils.isEmpty(nseObject.getCompanyType()))
                            DBDashboardModel.customType = nseObject.getCompanyType();
                    } else if (businessObject instanceof ForexCurrencyItem) {
                        ForexCurrencyItem forexItem = (ForexCurrencyItem) businessObject;
                        settings.articletype = "13";
                        settings.msid = forexItem.getCurrencyPairName();
                        DBDashboardModel = getDashboardData(forexItem.getCurrencyPairName(), "13", "");
                    } else if (businessObject instanceof SearchResult) {
                        SearchResult searchItem = (SearchResult) businessObject;
                        settings.articletype = "16";
                        settings.msid = searchItem.getScriptName();
                        // Search results update only the settings sent by offlineSaveSettings; no
                        // local dashboard row is added or removed for them.
                        DBDashboardModel = null;
                    } else if (businessObject instanceof CommodityNew) {
                        CommodityNew commodityObject = (CommodityNew) businessObject;
                        settings.articletype = "15";
                        settings.msid = commodityObject.getSymbol();
                        DBDashboardModel = getDashboardData(commodityObject.getSymbol(), "15", "");
                    } else if (businessObject instanceof MutualFundSchemesObject.MutualFundSchemeObject) {
                        MutualFundSchemesObject.MutualFundSchemeObject tempModel = (MutualFundSchemesObject.MutualFundSchemeObject) businessObject;
                        settings.articletype = "10";
                        settings.msid = tempModel.getSchemeId();
                        DBDashboardModel = getDashboardData(tempModel.getSchemeId(), "10", "");
                    } else if (businessObject instanceof ETFItemModel) {
                        ETFItemModel tempModel = (ETFItemModel) businessObject;
                        settings.articletype = "9";
                        settings.msid = tempModel.getSchemeid();
                        DBDashboardModel = getDashboardData(tempModel.getSchemeid(), "9", "");
                    }
                    TILSDKSSOManager.getInstance().getCurrentUserDetails();
                    // The key is copied into a final local so the anonymous callbacks below can
                    // capture it.
                    final DBDashboardModel finalDashboardModel1 = DBDashboardModel;
                    // The local dashboard table changes only after offlineSaveSettings reports
                    // success. On failure nothing is written and the icon is left as it was.
                    offlineSaveSettings(settings, new OnSaveSettingsListener() {
                        @Override
                        public void onSuccess(String output) {
                            if (finalDashboardModel1 != null)
                                if (1 == viewType || 2 == viewType) {
                                    // tag_save 0 means the item is currently saved, so the tap
                                    // deletes it. After the delete the icon returns to
                                    // add_to_my_stuff and tag_save becomes 1. Any other value adds
                                    // it through updateDashboard, which then shows
                                    // button_checked_on with tag_save 0. Example: a saved stock
                                    // row tapped once becomes unsaved with tag 1, and tapped again
                                    // it is saved with tag 0.
                                    if (1 != value) {
                                        dbAdapter.deleteDashboardSingleItem(mContext, finalDashboardModel1, new OnQuerySuccessListener() {
                                            @Override
                                            public void onQueryFailed(ImageView ivAdd) {
                                                // On a failed delete only the click listener is put
                                                // back; icon and tag stay unchanged, so the next tap
                                                // repeats the same delete.
                                                ivAdd.setOnClickListener(DashboardItemView.this);
                                            }

                                            @Override
                                            public void onQuerySuccess(boolean isQueryRunning, ImageView ivAdd) {
                                                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                                ivAdd.setTag(R.string.tag_save, 1);
                                                ivAdd.setOnClickListener(DashboardItemView.this);
                                            }
                                        }, (ImageView) v);
                                    } else {
                                        DBAdapter.getInstance().updateDashboard(mContext, finalDashboardModel1, new OnQuerySuccessListener() {
                                            @Override
                                            public void onQueryFailed(ImageView ivAdd) {
                                                // On a failed save the icon and tag stay as they
                                                // were, so the next tap tries the same save again.
                                                ivAdd.setOnClickListener(DashboardItemView.this);
                                            }

                                            @Override
                                            public void onQuerySuccess(boolean isQueryRunning, final ImageView ivAdd) {
                                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                                        ivAdd.setTag(R.string.tag_save, 0);
                                                        ivAdd.setOnClickListener(DashboardItemView.this);
                                                    }
                                                });

                                            }
                                        }, (ImageView) v);
                                    }
                                } else if (0 == viewType) {
                                    // View type 0 rows only delete. The removal is passed to
                                    // deleteItem together with the row position read from the tag,
                                    // so the list can drop that row.
                                    deleteItem((ImageView) v, position, finalDashboardModel1);
                                }
                        }

                        @Override
                        public void onFail() {
                            // On a failed settings save the tapped view gets its click listener
                            // back so it can be tapped again; nothing else changes.
                            v.setOnClickListener(DashboardItemView.this);
                        }
                    });
                }
                break;
            case R.id.add_watchlist_to_portfolio:
                // These three tags are set in populateView only for NSE rows with the portfolio
                // button visible, with a single space in place of an empty name or type.
                String portfolioStockId = (String) v.getTag(R.id.AddWatchlistToPortfolio);
                String portfolioStockName = (String) v.getTag(R.id.AddWatchlistToPortfolioName);
                String type = (String) v.getTag(R.id.AddWatchlistToPortfolioType);
                addToPortfolio(portfolioStockId, portfolioStockName, type);

                break;
            case R.id.card_dashboard:
                // Each card branch below builds a detail fragment from the model, copies the host
                // view's current section into mNavigationControl when one is present, and opens it
                // with changeFragment. A null model does nothing.
                if (businessObject != null) {
                    if (businessObject instanceof HomeIndiciesModel) {
                        HomeIndiciesModel tempModel = (HomeIndiciesModel) businessObject;
                        NewSensexFragment sensexIndexFragment = new NewSensexFragment();
                        // The visit is recorded in the local store before the index screen opens.
                        DBAdapter.getInstance().updateLastVisitedStocks(mContext, getDashboardData(tempModel.getIndexId(), "14", ""));
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("fandoFlag", tempModel.getFandoFlag());
                        // The index id is parsed as an int, so a non-numeric id throws
                        // NumberFormatException here and the screen does not open.
                        bundle.putInt("indexid", Integer.parseInt(tempModel.getIndexId()));
                        // A missing exchange defaults to "NSE" for the index screen.
                        bundle.putString("exchange", !TextUtils.isEmpty(tempModel.getExchange()) ? tempModel.getExchange() : "NSE");
                        sensexIndexFragment.setArguments(bundle);
                        BaseViewNew baseViewNew = getBaseViewNew();
                        if (baseViewNew != null) {
                            NavigationControl navigationControl = baseViewNew.getNavigationControl();
                            // The section is copied only when mNavigationControl exists and the
                            // host's section text is non-empty; otherwise mNavigationControl keeps
                            // its own section.
                            if (mNavigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                                mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                            }
                        }
                        sensexIndexFragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(sensexIndexFragment, null, false, false);
                    } else if (businessObject instanceof NSE) {
                        NSE nseObject = (NSE) businessObject;
                        // Company cards with an empty company id are ignored, so tapping them
                        // opens nothing.
                        if (!TextUtils.isEmpty(nseObject.getCompanyId())) {
                            BaseFragmentETMarket companyDetailFragment;
                            DBDashboardModel dBDashboardModel = getDashboardData(nseObject.getCompanyId(), "11", nseObject.getExchange());
                            // Utils.showNewCompanyPage chooses between the two company screens.
                            // Both get the company type when it is non-empty, plus the id and
                            // short name. Only CompanyDetailFragmentNew also receives the exchange
                            // through setExtras.
                            if (Utils.showNewCompanyPage(mContext)) {
                                companyDetailFragment = new NewCompanyDetailFragment();
                                String companyType = nseObject.getCompanyType();
                                if (dBDashboardModel != null && !TextUtils.isEmpty(companyType)) {
                                    dBDashboardModel.customType = companyType;
                                    ((NewCompanyDetailFragment) companyDetailFragment).setCompanyType(companyType);
                                }
                                ((NewCompanyDetailFragment) companyDetailFragment).setCompanyId(nseObject.getCompanyId(), nseObject.getCompanyShortName());
                            } else {
                                companyDetailFragment = new CompanyDetailFragmentNew();
                                String companyType = nseObject.getCompanyType();
                                if (dBDashboardModel != null && !TextUtils.isEmpty(companyType)) {
                                    dBDashboardModel.customType = companyType;
                                    ((CompanyDetailFragmentNew) companyDetailFragment).setCompanyType(companyType);
                                }
                                ((CompanyDetailFragmentNew) companyDetailFragment).setCompanyId(nseObject.getCompanyId(), nseObject.getCompanyShortName());
                                ((CompanyDetailFragmentNew) companyDetailFragment).setExtras(nseObject.getCompanyId(), false, nseObject.getExchange());
                            }
                            BaseViewNew baseViewNew = getBaseViewNew();
                            if (baseViewNew != null) {
                                NavigationControl navigationControl = baseViewNew.getNavigationControl();
                                if (mNavigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                                    mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                                }
                            }
                            companyDetailFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(companyDetailFragment, null, false, false);
                        }
                    } else if (businessObject instanceof ForexCurrencyItem) {
                        ForexCurrencyItem forexItem = (ForexCurrencyItem) businessObject;
                        // Currency cards with an empty pair name open nothing; the pair name is
                        // the only value the detail screen is given.
                        if (!TextUtils.isEmpty(forexItem.getCurrencyPairName())) {
                            CurrencyDetailFragment currencyPairFragment = new CurrencyDetailFragment();
                            currencyPairFragment.setCurrencySpotPairName(forexItem.getCurrencyPairName());
                            BaseViewNew baseViewNew = getBaseViewNew();
                            if (baseViewNew != null) {
                                NavigationControl navigationControl = baseViewNew.getNavigationControl();
                                if (mNavigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                                    mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                                }
                            }
                            currencyPairFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(currencyPairFragment, null, false, false);
                        }
                    } else if (businessObject instanceof SearchResult) {
                        SearchResult searchItem = (SearchResult) businessObject;
                    } else if (businessObject instanceof CommodityNew) {
                        CommodityNew commodityObject = (CommodityNew) businessObject;
                        // Commodity cards have no empty check and always open the detail screen.
                        // Five values go in the bundle: symbol, display name, spot symbol, head
                        // and expiry date.
                        CommodityDetailTabFragment commodityDetailFragment = new CommodityDetailTabFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("commoditySymbol", commodityObject.getSymbol());
                        bundle.putString("commodityName", commodityObject.getCommodityName2());
                        bundle.putString("commoditySpotSymbol", commodityObject.getSpotSymbol());
                        bundle.putString("commodityHead", commodityObject.getCommodityHead());
                        bundle.putString("commodityExpiryDate", commodityObject.getExpiryDate());
                        commodityDetailFragment.setArguments(bundle);
                        BaseViewNew baseViewNew = getBaseViewNew();
                        if (baseViewNew != null) {
                            NavigationControl navigationControl = baseViewNew.getNavigationControl();
                            if (mNavigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                                mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                            }
                        }
                        commodityDetailFragment.setNavigationControl(mNavigationControl);
                        ((BaseActivity) mContext).changeFragment(commodityDetailFragment, null, false, false);
                    } else if (businessObject instanceof MutualFundSchemesObject.MutualFundSchemeObject) {
                        MutualFundSchemesObject.MutualFundSchemeObject schemeObject = (MutualFundSchemesObject.MutualFundSchemeObject) businessObject;
                        if (!TextUtils.isEmpty(schemeObject.getSchemeId())) {
                            MutualFundDetailFragmentNew mutualFundDetailFragment = new MutualFundDetailFragmentNew();
                            // The section item is taken from the activity's current fragment,
                            // which must be non-null or this throws before the fund screen opens.
                            mutualFundDetailFragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                            mutualFundDetailFragment.setSchemeId(schemeObject.getSchemeId(), schemeObject.getNameOfScheme());
                            BaseViewNew baseViewNew = getBaseViewNew();
                            if (baseViewNew != null) {
                                NavigationControl navigationControl = baseViewNew.getNavigationControl();
                                if (mNavigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                                    mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                                }
                            }
                            mutualFundDetailFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(mutualFundDetailFragment, null, false, false);
                        }
                    } else if (businessObject instanceof ETFItemModel) {
                        ETFItemModel tempModel = (ETFItemModel) businessObject;
                        // ETF cards with an empty scheme id open nothing. Otherwise the scheme id
                        // is the only value placed in the detail screen's bundle.
                        if (!TextUtils.isEmpty(tempModel.getSchemeid())) {
                            ETFDetailFragment commodityDetailFragment = new ETFDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("bundle etf scheme Id", tempModel.getSchemeid());
                            commodityDetailFragment.setArguments(bundle);
                            BaseViewNew baseViewNew = getBaseViewNew();
                            if (baseViewNew != null) {
                                NavigationControl navigationControl = baseViewNew.getNavigationControl();
                                if (mNavigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                                    mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                                }
                            }
                            commodityDetailFragment.setNavigationControl(mNavigationControl);
                            ((BaseActivity) mContext).changeFragment(commodityDetailFragment, null, false, false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs only when TILSDKSSOManager reports a current user; with no user the tap does nothing.
     * It fills the add-stock URL template from RootFeedManager and opens it in a web fragment that
     * carries the portfolio cookies from Utils.
     */
    private void addToPortfolio(String cmpID, String companyName, String type) {
        if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
            CustomWebViewFragment webFragment = new CustomWebViewFragment();
            webFragment.setCookies(Utils.getPortfolioCookieDetails());
            // An empty name becomes a single space, so the placeholder is always replaced. cmpID
            // must not be null, because String.replace throws on a null replacement.
            if (TextUtils.isEmpty(companyName))
                companyName = " ";
            // Example: with cmpID "123", companyName "" and type "EQ", both placeholders are
            // replaced by "123" and " ", and "&cType=EQ" is then appended to the end of the filled
            // URL.
            String url = RootFeedManager.getInstance().getWebDashBoardAddStockUrl()
                    .replace("{companyId}", cmpID)
                    .replace("{companyName}", companyName);
            if (!TextUtils.isEmpty(type)) url += "&cType=" + type;

            webFragment.setWebUrl(url);
            // The action bar title is set on the shared navigation control before it is handed to
            // the web fragment.
            if (mNavigationControl != null) {
                mNavigationControl.setActionBarTitle(mContext.getString(R.string.action_add_to_portfolio));
            }
            webFragment.setNavigationControl(mNavigationControl);
            ((BaseActivity) mContext).changeFragment(webFragment);
        }
    }

    /**
     * Hides the anchor, shows the progress bar, then queues a watch-list request through
     * FeedManager, with caching on and no forced refresh. A successful response restores both
     * views and builds the popup through populatePopUp. An error also restores them and shows a
     * popup holding only the default entry.
     */
    private void initWatchlistApi(final View anchorView, final ProgressBar progressDialog, final NSE nseObject) {
        //starting animation
        anchorView.setVisibility(View.INVISIBLE);
        progressDialog.setVisibility(View.VISIBLE);

        String watchListURL = RootFeedManager.getInstance().getWatchListURL();
        // With no watch-list URL configured, no request is queued.
        if (TextUtils.isEmpty(watchListURL)) return;
        FeedParams params = new FeedParams(watchListURL,
                WatchListItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The instanceof test also rejects null, so other response types leave the
                // progress bar showing.
                if (response != null && response instanceof WatchListItems) {
                    anchorView.setVisibility(View.VISIBLE);
                    progressDialog.setVisibility(View.GONE);
                    WatchListItems watchListItems = (WatchListItems) response;
                    populatePopUp(watchListItems, anchorView, nseObject);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                anchorView.setVisibility(View.VISIBLE);
                progressDialog.setVisibility(View.GONE);
                // On error the popup still opens with a single default entry whose id is empty,
                // named from the Watchlist string resource.
                WatchlistPojo pojo = new WatchlistPojo();
                pojo.watchListName = mContext.getString(R.string.Watchlist);
                pojo.watchListId = "";
                ArrayList<WatchlistPojo> itemList = new ArrayList<>(Arrays.asList(pojo));
                showPopUp(itemList, nseObject);
            }
        });
        params.setShouldCache(true);
        params.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(params);
    }

    /**
     * Builds the popup list only when the response has at least one watch list; otherwise neither
     * the field nor the popup changes. The default entry always comes first, then every server
     * entry whose name and id are both non-empty. Example: server entries A/1, ""/2 and B/3 give
     * Watchlist/"", A/1 and B/3.
     */
    private void populatePopUp(
            WatchListItems watchListItems, View anchorView, NSE nseObject) {

        if (watchListItems != null && watchListItems.getwatchListList() != null &&
                watchListItems.getwatchListList().size() > 0) {
            ArrayList<WatchListItems.WatchListListObject> list = watchListItems.getwatchListList();
            ArrayList<WatchlistPojo> itemList = new ArrayList<>();
            WatchlistPojo defaultPOJO = new WatchlistPojo();
            defaultPOJO.watchListId = "";
            defaultPOJO.watchListName = mContext.getString(R.string.Watchlist);
            itemList.add(defaultPOJO);
            for (WatchListItems.WatchListListObject obj : list) {
                String watchListName = obj.getWatchListName();
                String watchListId = obj.getWatchListId();
                if (!TextUtils.isEmpty(watchListName) && !TextUtils.isEmpty(watchListId)) {
                    WatchlistPojo pojo = new WatchlistPojo();
                    pojo.watchListName = watchListName;
                    pojo.watchListId = watchListId;
                    itemList.add(pojo);
                }
            }
            this.watchListItems = itemList;
            // The same list is also stored on the application object, so other screens see the
            // latest watch lists.
            ETMarketApplication.getInstance().setPopUpStocksItems(itemList);
            showPopUp(itemList, nseObject);
        }
    }

    /**
     * Fills the shared holder from the model's class. Each branch records the key id, a type code
     * and the model's viewType and isEdit flags, sets the texts, colors and price animation, and
     * hides or shows the portfolio button. The common tail then tags the add button, starts the
     * saved-state lookup and sets visibility and click handling from viewType and isEdit.
     */
    private void populateView(final View view, BusinessObjectNew businessObject) {

        if (businessObject != null) {
            String id = null;
            // Stays -1 for a model class not matched below, which keeps the saved-state lookup
            // from running for the type 1 path and leaves the visibility rules at the end
            // untouched.
            int type = -1;
            String dbTypeString = null;
            String subType = null;
            boolean isEdit = false;
            if (businessObject instanceof HomeIndiciesModel) {
                HomeIndiciesModel tempModel = (HomeIndiciesModel) businessObject;
                id = tempModel.getIndexId();
                dbTypeString = "14";
                type = tempModel.viewType;
                isEdit = tempModel.isEdit;
                dashboardViewHolder.tvTitle.setText(tempModel.getShortName());
                dashboardViewHolder.tvDate.setText(tempModel.getDateTime());
                String cachedValue = tempModel.getCurrentIndexValue();
                // The animation cache key is index id plus exchange, for example "1" and "BSE"
                // give "1BSE". When LRUCacheManager returns a drawable for that key and current
                // value, it becomes the price background and is started at once.
                String id1 = tempModel.getIndexId() + tempModel.getExchange();
                AnimationDrawable drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, id1, cachedValue, LRUCacheManager.Type.INDICES);
                if (drawable != null) {
                    dashboardViewHolder.tvLastValue.setBackground(drawable);
                    drawable.start();
                }
                dashboardViewHolder.tvLastValue.setText(tempModel.getCurrentIndexValue());
                dashboardViewHolder.tvType.setText(tempModel.getEntityType());
                // One color, chosen by Utils from the sign of the percent change, is applied to
                // the change text, percent text, side marker and type label, so all four always
                // match.
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(
                        tempModel.getPercentChange()));
                dashboardViewHolder.tvChange.setTextColor(color);
                dashboardViewHolder.tvPercentChange.setTextColor(color);
                dashboardViewHolder.line.setBackgroundColor(color);
                dashboardViewHolder.tvType.setBackgroundColor(color);
                dashboardViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(
                        Utils.positiveNegativeUpDownDrawable(tempModel.getPercentChange(), mContext), null, null, null);
                dashboardViewHolder.tvChange.setCompoundDrawablePadding(7);
                dashboardViewHolder.tvChange.setText(Utils.positiveNegativeText(tempModel.getNetChange()));
                // The percent is shown in brackets with a leading space, for example "1.25"
                // becomes " (1.25%)".
                dashboardViewHolder.tvPercentChange.setText(" (" + tempModel.getPercentChange() + "%)");
                dashboardViewHolder.addToPortfolio.setVisibility(View.GONE);
            } else if (businessObject instanceof NSE) {
                NSE nseObject = (NSE) businessObject;
                id = nseObject.getCompanyId();
                subType = nseObject.getCompanyType();
                dbTypeString = "11";
                type = nseObject.viewType;
                isEdit = nseObject.isEdit;
                // When a localized company type exists it is appended in upper case, for example
                // short name "ABC" with type "eq" gives "ABC (EQ)".
                if (!TextUtils.isEmpty(nseObject.getCompanyTypeLang())) {
                    dashboardViewHolder.tvTitle.setText(nseObject.getCompanyShortName() + " (" + nseObject.getCompanyTypeLang().toUpperCase() + ")");
                } else {
                    dashboardViewHolder.tvTitle.setText(nseObject.getCompanyShortName());
                }
                dashboardViewHolder.tvDate.setText(nseObject.getDateTime());
                String cachedValue = nseObject.getLastTradedPrice();
                // Stock animation keys combine company id and exchange, so the same company on two
                // exchanges animates separately.
                String id1 = nseObject.getCompanyId() + nseObject.getExchange();
                AnimationDrawable drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, id1, cachedValue, LRUCacheManager.Type.STOCK);
                if (drawable != null) {
                    dashboardViewHolder.tvLastValue.setBackground(drawable);
                    drawable.start();
                }
                dashboardViewHolder.tvLastValue.setText(nseObject.getLastTradedPrice());
                dashboardViewHolder.tvType.setText(nseObject.getEntityType());
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(nseObject.getPercentChange()));
                dashboardViewHolder.tvChange.setTextColor(color);
                dashboardViewHolder.tvPercentChange.setTextColor(color);
                dashboardViewHolder.line.setBackgroundColor(color);
                dashboardViewHolder.tvType.setBackgroundColor(color);
                dashboardViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(nseObject.getPercentChange(), mContext), null, null, null);
                dashboardViewHolder.tvChange.setCompoundDrawablePadding(7);
                dashboardViewHolder.tvChange.setText(Utils.positiveNegativeText(nseObject.getChange()));
                dashboardViewHolder.tvPercentChange.setText(" (" + nseObject.getPercentChange() + "%)");
                // Adding portfolio button
                if (type == 0 && TILSDKSSOManager.getInstance().getCurrentUserDetails() != null && !isEdit) {
                    dashboardViewHolder.addToPortfolio.setVisibility(View.VISIBLE);
                    dashboardViewHolder.addToPortfolio.setOnClickListener(this);
                    dashboardViewHolder.addToPortfolio.setTag(R.id.AddWatchlistToPortfolio,
                            nseObject.getCompanyId());
                    dashboardViewHolder.addToPortfolio.setTag(R.id.AddWatchlistToPortfolioName,
                            TextUtils.isEmpty(nseObject.getCompanyName()) ? " " : nseObject.getCompanyName());
                    dashboardViewHolder.addToPortfolio.setTag(R.id.AddWatchlistToPortfolioType,
                            !TextUtils.isEmpty(subType) ? subType : " ");
                } else {
                    dashboardViewHolder.addToPortfolio.setVisibility(View.GONE);
                }

            } else if (businessObject instanceof ForexCurrencyItem) {
                ForexCurrencyItem forexItem = (ForexCurrencyItem) businessObject;
                id = forexItem.getCurrencyPairName();
                dbTypeString = "13";
                type = forexItem.viewType;
                isEdit = forexItem.isEdit;
                dashboardViewHolder.tvTitle.setText(forexItem.getCurrencyPairName());
                String cachedValue = forexItem.getSpotRate();
                // Currency animation keys use the pair name alone, without an exchange.
                String id1 = forexItem.getCurrencyPairName();
                AnimationDrawable drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, id1, cachedValue, LRUCacheManager.Type.CURRENCY_PAIR);
                if (drawable != null) {
                    dashboardViewHolder.tvLastValue.setBackground(drawable);
                    drawable.start();
                }
                dashboardViewHolder.tvLastValue.setText(forexItem.getSpotRate());
                dashboardViewHolder.tvDate.setText(forexItem.getDisplayDateTime());
                dashboardViewHolder.tvType.setText(forexItem.getEntitytype());
                String changeValue = forexItem.getChange();
                // Change text is set only when present. Float.parseFloat throws
                // NumberFormatException on non-numeric text, so the feed must send a number or an
                // empty value.
                if (!TextUtils.isEmpty(changeValue)) {
                    dashboardViewHolder.tvChange.setText(Utils.positiveNegativeText(Utils.round(Float.parseFloat(changeValue), 2)));
                }
                changeValue = forexItem.getPercentChange();
                // Colors, arrow, rounded percent text and portfolio button visibility are set only
                // when a percent change is present.
                if (!TextUtils.isEmpty(changeValue)) {
                    int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(changeValue));
                    dashboardViewHolder.tvChange.setTextColor(color);
                    dashboardViewHolder.tvType.setBackgroundColor(color);
                    dashboardViewHolder.line.setBackgroundColor(color);
                    dashboardViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(changeValue, mContext), null, null, null);
                    dashboardViewHolder.tvChange.setCompoundDrawablePadding(7);
                    dashboardViewHolder.tvPercentChange.setText(" (" + String.valueOf(Utils.round(Float.parseFloat(changeValue), 2)) + "%)");
                    dashboardViewHolder.tvPercentChange.setTextColor(color);
                    dashboardViewHolder.addToPortfolio.setVisibility(View.GONE);
                }
            } else if (businessObject instanceof SearchResult) {
                SearchResult searchItem = (SearchResult) businessObject;
                id = searchItem.getScriptName();
                dbTypeString = "16";
                type = searchItem.viewType;
                isEdit = searchItem.isEdit;
                dashboardViewHolder.tvTitle.setText(searchItem.getCompanyShortName());
                dashboardViewHolder.tvDate.setText(searchItem.getDateTime());
                String cachedValue = searchItem.getCurrentYield();
                // Search results use getId for the animation key but the script name as the
                // database id, so the two keys can differ.
                String id1 = searchItem.getId();
                AnimationDrawable drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, id1, cachedValue, LRUCacheManager.Type.BOND);
                if (drawable != null) {
                    dashboardViewHolder.tvLastValue.setBackground(drawable);
                    drawable.start();
                }
                dashboardViewHolder.tvLastValue.setText(searchItem.getCurrentYield());
                dashboardViewHolder.tvType.setText(searchItem.getEntityType());
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(searchItem.getPercentageChange()));
                dashboardViewHolder.tvChange.setTextColor(color);
                dashboardViewHolder.tvPercentChange.setTextColor(color);
                dashboardViewHolder.line.setBackgroundColor(color);
                dashboardViewHolder.tvType.setBackgroundColor(color);
                dashboardViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(searchItem.getPercentageChange(), mContext), null, null, null);
                dashboardViewHolder.tvChange.setCompoundDrawablePadding(7);
                dashboardViewHolder.tvChange.setText(Utils.positiveNegativeText(searchItem.getNetchange()));
                dashboardViewHolder.tvPercentChange.setText(" (" + searchItem.getPercentageChange() + "%)");
                dashboardViewHolder.addToPortfolio.setVisibility(View.GONE);
            } else if (businessObject instanceof CommodityNew) {
                CommodityNew commodityObject = (CommodityNew) businessObject;
                id = commodityObject.getSymbol();
                dbTypeString = "15";
                type = commodityObject.viewType;
                isEdit = commodityObject.isEdit;
                // The title falls back in order to the second name, the plain name, then the
                // symbol. For example, empty names with symbol "GOLD" show "GOLD".
                String name = commodityObject.getCommodityName2();
                if (TextUtils.isEmpty(name))
                    name = commodityObject.getCommodityName();
                if (TextUtils.isEmpty(name))
                    name = commodityObject.getSymbol();
                dashboardViewHolder.tvTitle.setText(name);
                dashboardViewHolder.tvDate.setText(commodityObject.getDateTime());
                String cachedValue = commodityObject.getLastTradedPrice();
                String id1 = commodityObject.getSymbol();
                AnimationDrawable drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, id1, cachedValue, LRUCacheManager.Type.COMMODITY);
                if (drawable != null) {
                    dashboardViewHolder.tvLastValue.setBackground(drawable);
                    drawable.start();
                }
                dashboardViewHolder.tvLastValue.setText(commodityObject.getLastTradedPrice());
                dashboardViewHolder.tvType.setText(commodityObject.getEntitytype());
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(commodityObject.getPercentChange()));
                dashboardViewHolder.tvChange.setTextColor(color);
                dashboardViewHolder.tvPercentChange.setTextColor(color);
                dashboardViewHolder.line.setBackgroundColor(color);
                dashboardViewHolder.tvType.setBackgroundColor(color);
                dashboardViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(commodityObject.getPercentChange(), mContext), null, null, null);
                dashboardViewHolder.tvChange.setCompoundDrawablePadding(7);
                dashboardViewHolder.tvChange.setText(Utils.positiveNegativeText(commodityObject.getNetChange()));
                dashboardViewHolder.tvPercentChange.setText(" (" + commodityObject.getPercentChange() + "%)");
                dashboardViewHolder.addToPortfolio.setVisibility(View.GONE);
            } else if (businessObject instanceof MutualFundSchemesObject.MutualFundSchemeObject) {
                MutualFundSchemesObject.MutualFundSchemeObject schemeObject = (MutualFundSchemesObject.MutualFundSchemeObject) businessObject;
                id = schemeObject.getSchemeId();
                dbTypeString = "10";
                type = schemeObject.viewType;
                isEdit = schemeObject.isEdit;
                dashboardViewHolder.tvTitle.setText(schemeObject.getNameOfScheme());
                dashboardViewHolder.tvDate.setText(schemeObject.getLatestNavDate());
                String cachedValue = schemeObject.getLatestNav();
                String id1 = schemeObject.getSchemeId();
                AnimationDrawable drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, id1, cachedValue, LRUCacheManager.Type.MUTUAL_FUND);
                if (drawable != null) {
                    dashboardViewHolder.tvLastValue.setBackground(drawable);
                    drawable.start();
                }
                dashboardViewHolder.tvLastValue.setText(schemeObject.getLatestNav());
                dashboardViewHolder.tvType.setText(schemeObject.getEntitytype());
                // The NAV text set just above is replaced by a copy rounded through Utils.round to
                // two places when the NAV is non-empty.
                String changeValue = schemeObject.getLatestNav();
                if (!TextUtils.isEmpty(changeValue)) {
                    dashboardViewHolder.tvLastValue.setText(String.valueOf(Utils.round(Float.parseFloat(changeValue), 2)));
                }
                // For funds, color, arrow and change text come from getR1Month, while the
                // bracketed percent below always comes from getPercentChange.
                changeValue = schemeObject.getR1Month();
                if (!TextUtils.isEmpty(changeValue)) {
                    int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(changeValue));
                    dashboardViewHolder.tvChange.setTextColor(color);
                    dashboardViewHolder.tvPercentChange.setTextColor(color);
                    dashboardViewHolder.line.setBackgroundColor(color);
                    dashboardViewHolder.tvType.setBackgroundColor(color);
                    dashboardViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(changeValue, mContext), null, null, null);
                    dashboardViewHolder.tvChange.setCompoundDrawablePadding(7);
                    dashboardViewHolder.tvChange.setText(Utils.positiveNegativeText(Utils.round(Float.parseFloat(changeValue), 2)));
                }
                dashboardViewHolder.tvPercentChange.setText(" (" + schemeObject.getPercentChange() + "%)");
                dashboardViewHolder.addToPortfolio.setVisibility(View.GONE);
            } else if (businessObject instanceof ETFItemModel) {
                ETFItemModel tempModel = (ETFItemModel) businessObject;
                id = tempModel.getSchemeid();
                dbTypeString = "9";
                type = tempModel.viewType;
                isEdit = tempModel.isEdit;
                dashboardViewHolder.tvTitle.setText(tempModel.getShortName());
                dashboardViewHolder.tvDate.setText(tempModel.getDateTime());
                String cachedValue = tempModel.getLastTardedPrice();
                // ETF animation keys combine scheme id and exchange, as for indices and stocks.
                String id1 = tempModel.getSchemeid() + tempModel.getExchange();
                AnimationDrawable drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, id1, cachedValue, LRUCacheManager.Type.ETF);
                if (drawable != null) {
                    dashboardViewHolder.tvLastValue.setBackground(drawable);
                    drawable.start();
                }
                dashboardViewHolder.tvLastValue.setText(tempModel.getLastTardedPrice());
                dashboardViewHolder.tvType.setText(tempModel.getEntity());
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(
                        tempModel.getPercentChange()));
                dashboardViewHolder.tvChange.setTextColor(color);
                dashboardViewHolder.tvPercentChange.setTextColor(color);
                dashboardViewHolder.line.setBackgroundColor(color);
                dashboardViewHolder.tvType.setBackgroundColor(color);
                dashboardViewHolder.tvChange.setCompoundDrawablesWithIntrinsicBounds(
                        Utils.positiveNegativeUpDownDrawable(tempModel.getPercentChange(), mContext), null, null, null);
                dashboardViewHolder.tvChange.setCompoundDrawablePadding(7);
                dashboardViewHolder.tvChange.setText(Utils.positiveNegativeText(tempModel.getNetChange()));
                dashboardViewHolder.tvPercentChange.setText(" (" + tempModel.getPercentChange() + "%)");
                dashboardViewHolder.addToPortfolio.setVisibility(View.GONE);
            }
            // The add button's tags are reset on every bind, with tag_save at 1, so a recycled
            // view never keeps the previous row's model, type or saved state while the lookup
            // below is pending.
            dashboardViewHolder.ivAdd.setTag(R.string.tag_progress, dashboardViewHolder.progressBar);
            dashboardViewHolder.ivAdd.setTag(R.string.tag_business_object, businessObject);
            dashboardViewHolder.ivAdd.setTag(R.string.type, type);
            dashboardViewHolder.ivAdd.setTag(R.string.tag_save, 1);
            TILSDKSSOManager.getInstance().getCurrentUserDetails();
            // As written, the lookup runs when id and type string are non-empty and type is 1, or
            // whenever type is 2, because && binds tighter than ||.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(dbTypeString) && type != -1 &&
                    1 == type || 2 == type) {
                DBDashboardModel DBDashboardModel = new DBDashboardModel();
                DBDashboardModel.id = id;
                DBDashboardModel.type = dbTypeString;
                if (!TextUtils.isEmpty(subType))
                    DBDashboardModel.customType = subType;
                DBAdapter.getInstance().isAddedToDashboard(mContext, DBDashboardModel, new OnQuerySuccessListener() {
                    @Override
                    public void onQuerySuccess(boolean isQueryRunning, ImageView ivAdd) {
                        // A true flag means the item is already in the local dashboard: the
                        // checked icon is shown with tag_save 0, so the next tap removes it.
                        // Otherwise the add icon is shown with tag_save 1.
                        if (!isQueryRunning) {
                            ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                            ivAdd.setTag(R.string.tag_save, 1);
                        } else {
                            ivAdd.setImageResource(R.drawable.button_checked_on);
                            ivAdd.setTag(R.string.tag_save, 0);
                        }
                        ivAdd.setTag(R.string.tag_business_object, businessObject);
                        ivAdd.setOnClickListener(DashboardItemView.this);
                    }

                    // A failed lookup treats the item as not saved: add icon, tag_save 1, and the
                    // listener is reattached.
                    @Override
                    public void onQueryFailed(ImageView ivAdd) {
                        ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                        ivAdd.setTag(R.string.tag_business_object, businessObject);
                        ivAdd.setTag(R.string.tag_save, 1);
                        ivAdd.setOnClickListener(DashboardItemView.this);
                    }
                }, dashboardViewHolder.ivAdd);
            }
            // Type 1 and 2 rows in edit mode hide the add button and ignore card taps. Outside
            // edit mode both the button and the card respond. Type 0 rows in edit mode turn the
            // button into a cross that deletes the row and disable card taps. Outside edit mode
            // the card opens details and the button is hidden.
            if (1 == type || 2 == type) {
                if (isEdit) {
                    dashboardViewHolder.ivAdd.setVisibility(View.GONE);
                    view.setOnClickListener(null);
                } else {
                    dashboardViewHolder.ivAdd.setVisibility(View.VISIBLE);
                    dashboardViewHolder.ivAdd.setOnClickListener(this);
                    view.setOnClickListener(this);
                }
            } else if (0 == type) {
                if (isEdit) {
                    view.setOnClickListener(null);
                    dashboardViewHolder.ivAdd.setImageResource(R.drawable.ic_cross_out);
                    dashboardViewHolder.ivAdd.setVisibility(View.VISIBLE);
                    dashboardViewHolder.ivAdd.setOnClickListener(this);
                } else {
                    view.setOnClickListener(this);
                    dashboardViewHolder.ivAdd.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Deletes the row from the local dashboard and, on success, passes the given position to the
     * removal listener so the list can drop that row. The callback's own ImageView parameter hides
     * the outer one, which is only passed through to DBAdapter.
     */
    final void deleteItem(final ImageView ivAdd, final int position, DBDashboardModel finalDashboardModel1) {
        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, finalDashboardModel1, new OnQuerySuccessListener() {
            @Override
            public void onQuerySuccess(boolean isQueryRunning, ImageView ivAdd) {
                if (onDashboardItemRemoveListener != null) {
                    onDashboardItemRemoveListener.onRemove(position);
                }
            }

            // A failed delete is ignored: the row stays in the list and the cross button keeps its
            // listener.
            @Override
            public void onQueryFailed(ImageView ivAdd) {

            }
        }, ivAdd);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = viewHolder.itemView;
        DashboardViewHolder dashboardViewHolder = new DashboardViewHolder(view);
        viewHolder.itemView.setTag(R.id.card_dashboard, dashboardViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object businessObject, Boolean hasFocusableChild) {
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }
        dashboardViewHolder = (DashboardViewHolder) view.getTag(R.id.card_dashboard);
        BusinessObjectNew data = (BusinessObjectNew) businessObject;
        view.setTag(R.string.tag_business_object, data);
        view.setOnClickListener(this);
        // The adapter position must already be tagged on the view under key_view_adapter_position;
        // a missing tag unboxes null and throws. It is copied to the add button so a delete knows
        // which row to remove.
        dashboardViewHolder.ivAdd.setTag(R.string.tag_position, (int) view.getTag(R.string.key_view_adapter_position));
        populateView(view, data);
        return view;
    }

    /**
     * Caches the card's child views, found once per inflated layout, so binds only set values. The
     * date and price text views get their fonts here, at creation rather than on each bind.
     */
    private static class DashboardViewHolder extends BaseViewHolder {
        ProgressBar progressBar;
        TextView tvType, tvLastValue, tvChange, tvPercentChange, tvTitle, tvDate, tvVolume;
        View line;
        ImageView ivAdd;
        ImageView addToPortfolio;

        public DashboardViewHolder(View view) {
            progressBar = view.findViewById(R.id.progress_add);
            tvType = view.findViewById(R.id.tv_type);
            tvLastValue = view.findViewById(R.id.tv_last_value);
            tvChange = view.findViewById(R.id.tv_change);
            tvPercentChange = view.findViewById(R.id.tv_percent_change);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date_dashboard);
            tvVolume = view.findViewById(R.id.tv_volume);
            line = view.findViewById(R.id.dashboard_marker);
            ivAdd = view.findViewById(R.id.add_to_my_stuff);
            addToPortfolio = view.findViewById(R.id.add_watchlist_to_portfolio);
            Utils.setFont(ETMarketApplication.getAppContext(), Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{tvDate});
            Utils.setFont(ETMarketApplication.getAppContext(), Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvLastValue});


        }
    }
}
