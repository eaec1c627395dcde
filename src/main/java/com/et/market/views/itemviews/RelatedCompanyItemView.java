/*
 * Renders one stock row (name, last traded price, net and percent change, volume) and lets the
 * user open the company's detail page or add the stock to, or remove it from, a local dashboard
 * store. initView inflates the layout once, and initUi then binds the current Stock and asks
 * DBAdapter whether the stock is already saved. That answer sets the add icon's image and its
 * tag_save and tag_business_object tags, which onClick reads back to choose between
 * updateDashboard and deleteDashboardSingleItem. A second path fetches watchlists through
 * FeedManager, builds a list headed by a default entry and shows a WatchListDialog. Its selection
 * callback either submits the stock to the chosen list or falls back to the same dashboard update,
 * and the popupWindow and watchListItems fields link the dialog builders to that callback.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.HomeUpcomingItem;
import com.et.market.models.LastVisitedSearchItem;
import com.et.market.models.NSE;
import com.et.market.models.SaveSettings;
import com.et.market.models.SearchItemModel;
import com.et.market.models.SectorIndustryDetailModel;
import com.et.market.models.SensexNiftyModelNew;
import com.et.market.models.Stock;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.WatchListDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as both the row view and the dialog's selection listener, so selections from the popup it
 * opens come back to this instance.
 */
public class RelatedCompanyItemView extends BaseViewNew implements WatchListDialog.OnWatchListSelectionListener {

    private TextView tvCompanyName;

    private TextView tvNetChange;

    private TextView tvPercentChange;

    private TextView tvLastTradedValue, volume;

    private TextView tvdateTime;

    private View mView;

    /**
     * Stock bound by the latest initView; initUi, the row click listener and the analytics call in
     * watchListSelected all read this field rather than a parameter.
     */
    private Stock mStock;

    private ImageView ivAdd;

    /**
     * Replaced by every showPopUp call, and watchListSelected dismisses whichever dialog was shown
     * last, so a dialog must have been shown before a selection arrives.
     */
    private WatchListDialog popupWindow;

    /**
     * Starts empty and is replaced by populatePopUp or by the watchlist error path;
     * watchListSelected does nothing more than dismiss the dialog while this list is empty.
     */
    private ArrayList<WatchlistPojo> watchListItems = new ArrayList<>();

    public RelatedCompanyItemView(Context context) {
        super(context);
    }

    /**
     * Builds the key used both for the saved-state lookup in initUi and for add and remove in
     * onClick: company id, company type as customType, and getType() as type. Changing any field
     * here changes which stored record those calls match.
     */
    final DBDashboardModel getDbDashboardModel(Stock mStock) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = mStock.getCompanyId();
        dbDashboardModel.customType = mStock.getCompanyType();
        dbDashboardModel.type = getType();

        return dbDashboardModel;
    }

    /**
     * Requires mView to be inflated and mStock to be set. It runs on every rebind, so each view is
     * looked up again and every text, colour, tag and listener is reset for the new stock.
     */
    private void initUi() {

        tvCompanyName = (TextView) mView.findViewById(R.id.companyName);
        tvLastTradedValue = (TextView) mView.findViewById(R.id.tradePrice);
        tvPercentChange = (TextView) mView.findViewById(R.id.percentChange);
        tvNetChange = (TextView) mView.findViewById(R.id.changeValue);
        tvdateTime = (TextView) mView.findViewById(R.id.dateTime);
        volume = (TextView) mView.findViewById(R.id.volume);
        ivAdd = (ImageView) mView.findViewById(R.id.iv_add);
        tvCompanyName.setText(mStock.getCompanyShortName());

        String netChange = mStock.getNetChange();
        tvNetChange.setText(Utils.positiveNegativeText(netChange));
        String percentChange = mStock.getPercentChange();
        tvPercentChange.setText(percentChange + "%");
        // The cache key is the company id joined with the segment, and the last traded price is
        // passed along with it. The price background is replaced and the animation started only
        // when a drawable comes back.
        AnimationDrawable colorChange = LRUCacheManager.getInstance()
                .getAnimationDrawable(mContext, mStock.getCompanyId() + mStock.getSegment(), mStock.getLastTradedPrice(),
                        LRUCacheManager.Type.STOCK);
        if (colorChange != null) {
            tvLastTradedValue.setBackground(colorChange);
            colorChange.start();
        }
        tvLastTradedValue.setText(mStock.getLastTradedPrice());
        // Builds the label from the Vol_dot string, a space, the raw volume and the k string; the
        // number is not scaled here.
        volume.setText(getResources().getString(R.string.Vol_dot) + " " + mStock.getVolume() + getResources().getString(R.string.k));

        RelativeLayout rlGainerRowContainer = (RelativeLayout) mView.findViewById(R.id.gainer_row_container);
        // A tap anywhere on the row opens the company page through onClickListener, while the add
        // icon is routed to this view's own onClick.
        rlGainerRowContainer.setOnClickListener(onClickListener);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvCompanyName);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvLastTradedValue);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvNetChange);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvPercentChange);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, volume);


        // A single colour taken from the sign of netChange paints the divider line, the percent
        // text and the net change text, so the percent colour follows the net change.
        int color = Utils.positiveNegativeColorCode(netChange);
        mView.findViewById(R.id.blank_line).setBackgroundColor(ContextCompat.getColor(mContext, color));
        tvPercentChange.setTextColor(ContextCompat.getColor(mContext, color));
        tvNetChange.setTextColor(ContextCompat.getColor(mContext, color));

        tvNetChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(netChange, mContext), null, null, null);
        // setCompoundDrawablePadding takes pixels, so this gap is 7 px on every screen density.
        tvNetChange.setCompoundDrawablePadding(7);

        ProgressBar progressBar = (ProgressBar) mView.findViewById(R.id.progress_add);

        ivAdd.setTag(R.string.tag_progress, progressBar);
        // tag_save: 1 means the next click adds the stock, 0 means it removes it
        if (mStock.getCompanyId() != null) {
            TILSDKSSOManager ssoManager = TILSDKSSOManager.getInstance();
            ssoManager.getCurrentUserDetails();

            // The lookup is asynchronous and hands ivAdd back as view. Both callbacks store the
            // stock, set tag_save and attach the click listener; a failed query falls back to the
            // add state.
            DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(mStock), new OnQuerySuccessListener() {
                @Override
                public void onQuerySuccess(boolean isAdded, ImageView view) {
                    if (!isAdded) {
                        view.setImageResource(R.drawable.add_to_my_stuff);
                        view.setTag(R.string.tag_save, 1);
                    } else {
                        view.setImageResource(R.drawable.button_checked_on);
                        view.setTag(R.string.tag_save, 0);
                    }
                    view.setTag(R.string.tag_business_object, mStock);
                    view.setOnClickListener(RelatedCompanyItemView.this);
                }

                @Override
                public void onQueryFailed(ImageView view) {
                    view.setImageResource(R.drawable.add_to_my_stuff);
                    view.setTag(R.string.tag_business_object, mStock);
                    view.setTag(R.string.tag_save, 1);
                    view.setOnClickListener(RelatedCompanyItemView.this);
                }
            }, ivAdd);
        } else {
            // Without a company id no lookup is made, and the icon always starts in the add state.
            ivAdd.setImageResource(R.drawable.add_to_my_stuff);
            ivAdd.setTag(R.string.tag_business_object, mStock);
            ivAdd.setTag(R.string.tag_save, 1);
            ivAdd.setOnClickListener(RelatedCompanyItemView.this);
        }
    }

    /**
     * Returns without showing a dialog when the response has no list or an empty one. Otherwise
     * the list starts with a default entry named from R.string.Watchlist with an empty id,
     * followed by each item whose name and id are both non-empty. For example, items ("Tech","7")
     * and ("","8") give two entries: the default one and Tech/7. The list is also stored on the
     * application object before the dialog opens.
     */
    private void populatePopUp(WatchListItems wprs, View v, Stock stock) {
        if (wprs == null || wprs.getwatchListList() == null || wprs.getwatchListList().size() <= 0) {
            return;
        }
        ArrayList<WatchListItems.WatchListListObject> items = wprs.getwatchListList();
        watchListItems = new ArrayList<>();
        WatchlistPojo watchlistPojo = new WatchlistPojo();
        watchlistPojo.watchListId = "";
        watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
        watchListItems.add(watchlistPojo);
        for (WatchListItems.WatchListListObject item : items) {
            String name = item.getWatchListName();
            String id = item.getWatchListId();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                continue;
            }
            watchlistPojo = new WatchlistPojo();
            watchlistPojo.watchListName = name;
            watchlistPojo.watchListId = id;
            watchListItems.add(watchlistPojo);
        }
        ETMarketApplication.getInstance().setPopUpStocksItems(watchListItems);
        showPopUp(watchListItems, stock);
    }

    /**
     * Inflates and attaches the layout only on the first call; later calls reuse mView and just
     * rebind the new stock.
     */
    public void initView(Stock stock) {
        mStock = stock;
        if (mView == null) {
            mView = mInflater.inflate(R.layout.gainer_row_view, this, true);
        }
        initUi();
    }

    /**
     * Hides the trigger view and shows the spinner before the request is made; only the success
     * and error callbacks restore them.
     */
    protected void initWatchlistApi(View view, ProgressBar progressBar, Stock stock) {
        view.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String url = RootFeedManager.getInstance().getWatchListURL();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Success is acted on only when the response is a WatchListItems. On error the dialog
        // still opens with just the default entry, so the user can still save the stock.
        FeedParams feedParams = new FeedParams(url, WatchListItems.class
                , response -> {
            if (response != null && response instanceof WatchListItems) {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                WatchListItems wprs = (WatchListItems) response;
                populatePopUp(wprs, view, stock);
            }
        }, error -> {
            view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            WatchlistPojo watchlistPojo = new WatchlistPojo();
            watchlistPojo.watchListName = mContext.getString(R.string.Watchlist);
            watchlistPojo.watchListId = "";
            ArrayList<WatchlistPojo> list = new ArrayList<>(Arrays.asList(watchlistPojo));
            watchListItems = list;
            showPopUp(list, stock);
        });
        // The request is marked cacheable and is not forced to refresh before being queued.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);
    }

    @Override
    public void onClick(View v) {
        // Only the add icon's id is handled; any other view id falls through and does nothing.
        int id = v.getId();
        switch (id) {
            case R.id.iv_add: {
                Stock stock = (Stock) v.getTag(R.string.tag_business_object);
                final Stock finalMStock = stock;
                TILSDKSSOManager instance = TILSDKSSOManager.getInstance();
                instance.getCurrentUserDetails();
                // Every branch of initUi and every success callback sets tag_save before attaching
                // this listener, so the int cast has a value to read.
                int save = (int) v.getTag(R.string.tag_save);
                // The settings use the same "11" that getType returns. The dashboard is changed
                // only after offlineSaveSettings reports success; on failure the listener is
                // attached again and the icon keeps its state.
                SaveSettings saveSettings = getSaveSettings(1, "11", stock.getCompanyId(), stock.getCompanyShortName());
                saveSettings.companytype = stock.getCompanyType();
                offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String message) {
                        DBAdapter instance = DBAdapter.getInstance();
                        DBDashboardModel dbDashboardModel = getDbDashboardModel(finalMStock);

                        // With tag_save 1 the stock is added and the icon becomes checked with tag
                        // 0; the next click then reads 0, removes the stock and puts back the add
                        // icon with tag 1.
                        if (1 == save) {
                            instance.updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean isSuccess, ImageView view) {
                                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The add branch posts its icon update through
                                            // runOnUiThread, which needs mContext to be an
                                            // AppCompatActivity, while the remove branch updates
                                            // the icon directly. Long.parseLong here expects a
                                            // numeric company id.
                                            if (!TextUtils.isEmpty(finalMStock.getCompanyId()))
                                                setGoogleAnalyticsEvent("AddTo Stocks", "Article", "NA", Long.parseLong(finalMStock.getCompanyId()));
                                            view.setImageResource(R.drawable.button_checked_on);
                                            view.setTag(R.string.tag_save, 0);
                                            view.setOnClickListener(RelatedCompanyItemView.this);
                                        }
                                    });
                                }

                                @Override
                                public void onQueryFailed(ImageView view) {

                                }
                            }, (ImageView) v);
                        } else {
                            instance.deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQueryFailed(ImageView view) {
                                    // When removal fails only the listener is attached again; the
                                    // icon image and tag_save stay as they were.
                                    view.setOnClickListener(RelatedCompanyItemView.this);
                                }

                                @Override
                                public void onQuerySuccess(boolean isSuccess, ImageView view) {
                                    if (!TextUtils.isEmpty(finalMStock.getCompanyId()))
                                        setGoogleAnalyticsEvent("RemoveFrom Stocks", "Article", "NA", Long.parseLong(finalMStock.getCompanyId()));
                                    view.setImageResource(R.drawable.add_to_my_stuff);
                                    view.setTag(R.string.tag_save, 1);
                                    view.setOnClickListener(RelatedCompanyItemView.this);
                                }
                            }, (ImageView) v);
                        }
                    }

                    @Override
                    public void onFail() {
                        v.setOnClickListener(RelatedCompanyItemView.this);
                    }
                });
            }
            break;
        }
    }

    /**
     * Opens a new dialog on each call, centred, with content width and a height of half the
     * screen; for a screen 2000 px tall the height is 1000 px.
     */
    protected void showPopUp(ArrayList<WatchlistPojo> watchListItems, Stock stock) {
        popupWindow = new WatchListDialog(mContext);
        popupWindow.initDialog(watchListItems);
        popupWindow.initItem(stock);
        popupWindow.getWindow().setGravity(Gravity.CENTER);
        popupWindow.setWatchListSelectionListener(this);

        popupWindow.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (Utils.getScreenHeight(mContext) * 0.5));
        popupWindow.show();
    }

    /**
     * Supplies the type stored in dashboard keys. The "11" passed to getSaveSettings elsewhere is
     * a separate literal and does not change if this value does.
     */
    public String getType() {
        return "11";
    }

    /**
     * Dismisses the dialog first and stops there if no list was built. With a non-empty type and
     * company id the stock goes to callSubmitFeedStock; otherwise it is saved to the dashboard
     * through the same offlineSaveSettings step used by onClick.
     */
    @Override
    public void watchListSelected(String type, String watchListName, Stock stock) {

        popupWindow.dismiss();
        if (watchListItems == null || watchListItems.size() <= 0) {
            return;
        }
        String id = stock.getCompanyId();
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
            callSubmitFeedStock(type, id, stock.getCompanyShortName());
        } else {
            SaveSettings saveSettings = getSaveSettings(1, "11", stock.getCompanyId(), stock.getCompanyShortName());
            saveSettings.companytype = stock.getCompanyType();
            offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String message) {
                    DBAdapter instance = DBAdapter.getInstance();

                    // This update takes a listener with no icon, so no row UI changes here. The
                    // analytics event reads the company id from mStock, not from the stock passed
                    // in.
                    instance.updateDashboard(mContext, getDbDashboardModel(stock), new OnQueryListenerWithoutImageView() {
                        @Override
                        public void onQuerySuccess(boolean isSuccess) {
                            if (!TextUtils.isEmpty(mStock.getCompanyId()))
                                setGoogleAnalyticsEvent("AddTo Stocks", "Article", "NA", Long.parseLong(mStock.getCompanyId()));
                        }

                        @Override
                        public void onQueryFailed() {

                        }
                    });
                }

                @Override
                public void onFail() {

                }
            });
        }

    }

    /**
     * The overloads for other item types do nothing in this view; only the Stock overload acts on
     * a selection.
     */
    @Override
    public void watchListSelected(String type, String watchListName, HomeUpcomingItem homeItem) {

    }

    @Override
    public void watchListSelected(String type, String watchListName, LastVisitedSearchItem homeItem) {

    }

    @Override
    public void watchListSelected(String type, String watchListName, NSE nse) {

    }

    @Override
    public void watchListSelected(String type, String watchListName, SearchItemModel.SearchListItems.SearchItem searchItem) {

    }

    @Override
    public void watchListSelected(String type, String watchListName, SensexNiftyModelNew.SensexNifityItem sensexNiftyItem) {

    }

    @Override
    public void watchListSelected(String type, String watchListName, SectorIndustryDetailModel.CompanyList industry) {
    }

    /**
     * Opens NewCompanyDetailFragment when Utils.showNewCompanyPage is true and
     * CompanyDetailFragmentNew otherwise. The navigation control gets the stock and id only when
     * it is non-null, and mContext must be a BaseActivity for the fragment change.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(Utils.showNewCompanyPage(mContext)){
                NewCompanyDetailFragment fragment = new NewCompanyDetailFragment();
                if (mNavigationControl != null) {
                    mNavigationControl.setBusinessObject(mStock);
                    mNavigationControl.setBusinessObjectId(mStock.getCompanyId());
                    fragment.setNavigationControl(mNavigationControl);
                }
                fragment.setCompanyId(mStock.getCompanyId(), mStock.getCompanyName());
                ((BaseActivity) mContext).changeFragment(fragment);

            } else {
                CompanyDetailFragmentNew companyDetailFragment = new CompanyDetailFragmentNew();
                if (mNavigationControl != null) {
                    mNavigationControl.setBusinessObject(mStock);
                    mNavigationControl.setBusinessObjectId(mStock.getCompanyId());
                    companyDetailFragment.setNavigationControl(mNavigationControl);
                }
                companyDetailFragment.setCompanyId(mStock.getCompanyId(), mStock.getCompanyName());
                ((BaseActivity) mContext).changeFragment(companyDetailFragment);
            }
        }
    };
}
