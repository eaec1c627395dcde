/*
 * Binds one company row in a sector or industry listing. The row shows the name, time and market
 * cap, the current price with a cached flash animation, and absolute and percent change tinted by
 * the sign of the change. An add button shows whether the company is already on the local
 * dashboard. Tapping it saves the setting through offlineSaveSettings, then updates or deletes the
 * dashboard record and flips the icon and a save tag between 1 (add) and 0 (remove). Tapping the
 * row opens one of two company detail fragments, chosen by Utils.showNewCompanyPage. A watchlist
 * fetch fills a dialog, and the pick there either submits the stock to that watchlist or saves it
 * to the dashboard.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.SectorIndustryDetailModel;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.WatchListDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class SectorIndustryDetailItemView extends BaseItemViewNew{
    /**
     * Holder of the row bound most recently; onGetViewCalled reassigns it on every bind before
     * setViewData reads it, so it belongs to no single row once the bind is over.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Layout inflated both by onCreateHolder and by onGetViewCalled.
     */
    private int mLayoutId = R.layout.gainer_row_view;
    /**
     * Rows for the watchlist dialog; once filled, index 0 is a default "Watchlist" entry with an
     * empty id, which watchListSelected treats as saving to the dashboard instead of to a named
     * watchlist.
     */
    private ArrayList<WatchlistPojo> watchListItems = new ArrayList<>();

    public SectorIndustryDetailItemView(Context context) {
        super(context);
    }

    /**
     * Builds the key for dashboard checks, updates and deletes from the company id, the company's
     * custom type and this view's type "11", so the add, check and remove calls all pass the same
     * three fields.
     */
    private DBDashboardModel getDbDashboardModel(SectorIndustryDetailModel.CompanyList companyList) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = companyList.getCompanyId();
        dbDashboardModel.customType = companyList.getCompanytype();
        dbDashboardModel.type = getType();

        return dbDashboardModel;
    }

    /**
     * Returns the host view's parent section, used as the analytics label; it gives an empty
     * string when there is no host view, no navigation control or no section.
     */
    private String getListingPath() {
        String listingPath = "";
        BaseViewNew baseViewNew = getBaseViewNew();
        if (baseViewNew != null) {
            NavigationControl navigationControl = baseViewNew.getNavigationControl();
            if (navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection()))
                listingPath = navigationControl.getParentSection();
        }
        return listingPath;
    }

    /**
     * Builds the dialog rows from a watchlist response: a default row with an empty id first, then
     * each entry that has both a name and an id, dropping any entry that lacks either. Nothing is
     * shown when the response or its list is null or empty.
     */
    private void populatePopUp(WatchListItems watchListItems, View view, SectorIndustryDetailModel.CompanyList companyList) {
        if (watchListItems != null) {
            if (watchListItems.getwatchListList() != null && watchListItems.getwatchListList().size() > 0) {
                ArrayList<WatchListItems.WatchListListObject> watchList = watchListItems.getwatchListList();
                // The list is replaced rather than appended to, so repeated taps do not stack rows
                // from earlier responses.
                this.watchListItems = new ArrayList<WatchlistPojo>();
                WatchlistPojo addWatchList = new WatchlistPojo();
                addWatchList.watchListId = "";
                addWatchList.watchListName = mContext.getString(R.string.Watchlist);
                this.watchListItems.add(addWatchList);

                for (WatchListItems.WatchListListObject list : watchList) {
                    String watchListName = list.getWatchListName();
                    String watchListId = list.getWatchListId();
                    if (!TextUtils.isEmpty(watchListName) && !TextUtils.isEmpty(watchListId)) {
                        WatchlistPojo watchLists = new WatchlistPojo();
                        watchLists.watchListName = watchListName;
                        watchLists.watchListId = watchListId;
                        this.watchListItems.add(watchLists);
                    }
                }

                // The same list is published on the application before the dialog opens.
                ETMarketApplication.getInstance().setPopUpStocksItems(this.watchListItems);
                showPopUp(this.watchListItems, companyList);
            }
        }
    }

    /**
     * Fills the current mViewHolder from the item; view is the row root, used to look up the
     * colour line and the progress bar, which the holder does not keep.
     */
    private void setViewData(final View view, BusinessObjectNew businessObjectNew) {
        final SectorIndustryDetailModel.CompanyList item = (SectorIndustryDetailModel.CompanyList) businessObjectNew;

        if(item!=null){
            // The raw absolute change drives the colours and arrow below even when it is empty,
            // although its text is only set when it is non-empty.
            String absolutechange = item.getAbsolutechange();

            mViewHolder.tvCompanyName.setText(item.getCompanyName());
            mViewHolder.tvdateTime.setText(item.getDatetime());

            // Text fields are written only when a value is present, so on a reused row an empty
            // value keeps whatever text the row already had.
            if (!TextUtils.isEmpty(item.getMarketCap()))
                mViewHolder.volume.setText(getResources().getString(R.string.cap) + " " + item.getMarketCap());

            if (!TextUtils.isEmpty(item.getCurrent())) {
                // The cache key joins the company id and the exchange. When a drawable comes back
                // it becomes the price background and starts playing at once; on null the
                // background is left as it is.
                AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.getCompanyId() + item.getExchange(), item.getCurrent(), LRUCacheManager.Type.STOCK);
                if (animationDrawable != null) {
                    mViewHolder.tvCurrent.setBackground(animationDrawable);
                    animationDrawable.start();
                }
                mViewHolder.tvCurrent.setText(item.getCurrent());
            }

            if (!TextUtils.isEmpty(item.getAbsolutechange()))
                mViewHolder.tvAbsoluteChange.setText(Utils.positiveNegativeText(Utils.formatFloat(item.getAbsolutechange(), 2)));

            if (!TextUtils.isEmpty(item.getPercentchange())){
                mViewHolder.percentChange.setVisibility(View.VISIBLE);
                mViewHolder.percentChange.setText(item.getPercentchange() + "%");
            }
            else
                mViewHolder.percentChange.setVisibility(View.GONE);

            // All three colour hints take the sign of the same absolutechange value, so the
            // percent text, the change text and the line under the row agree.
            mViewHolder.percentChange.setTextColor(ContextCompat.getColor(this.mContext, Utils.positiveNegativeColorCode(absolutechange)));
            mViewHolder.tvAbsoluteChange.setTextColor(ContextCompat.getColor(this.mContext, Utils.positiveNegativeColorCode(absolutechange)));
            view.findViewById(R.id.blank_line).setBackgroundColor(ContextCompat.getColor(this.mContext, Utils.positiveNegativeColorCode(absolutechange)));
            mViewHolder.tvAbsoluteChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(absolutechange, mContext), null, null, null);
            mViewHolder.tvAbsoluteChange.setCompoundDrawablePadding(7);
            ProgressBar progressBar = view.findViewById(R.id.progress_add);
            // The progress bar is carried on the add button's tag, so code holding only the button
            // can reach it.
            mViewHolder.ivAdd.setTag(R.string.tag_progress, progressBar);

            // With a company id, the icon and the save flag wait on an asynchronous dashboard
            // check; without one the button is wired as "add" at once.
            if (item.getCompanyId() != null) {
                TILSDKSSOManager.getInstance().getCurrentUserDetails();
                dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(item), new OnQuerySuccessListener() {
                    @Override
                    public void onQueryFailed(ImageView addView) {
                        // When the lookup fails, the button falls back to the add state (save flag
                        // 1).
                        addView.setImageResource(R.drawable.add_to_my_stuff);
                        addView.setTag(R.string.tag_business_object, item);
                        addView.setTag(R.string.tag_save, 1);
                        addView.setOnClickListener(SectorIndustryDetailItemView.this);
                    }

                    @Override
                    public void onQuerySuccess(boolean isAdded, ImageView addView) {
                        // Save flag 1 means the next tap adds and 0 means it removes; onClick
                        // reads this flag back.
                        if (!isAdded) {
                            addView.setImageResource(R.drawable.add_to_my_stuff);
                            addView.setTag(R.string.tag_save, 1);
                        } else {
                            addView.setImageResource(R.drawable.button_checked_on);
                            addView.setTag(R.string.tag_save, 0);
                        }
                        addView.setTag(R.string.tag_business_object, item);
                        addView.setOnClickListener(SectorIndustryDetailItemView.this);
                    }
                }, mViewHolder.ivAdd);
            } else {
                mViewHolder.ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                mViewHolder.ivAdd.setTag(R.string.tag_business_object, item);
                mViewHolder.ivAdd.setTag(R.string.tag_save, 1);
                mViewHolder.ivAdd.setOnClickListener(this);
            }
        }
    }

    /**
     * Hides the trigger view, shows the progress bar and queues a watchlist fetch. On success both
     * are restored and the response goes to populatePopUp. On error they are restored and a dialog
     * with only the default row opens, so the company can still be saved to the dashboard.
     */
    protected void initWatchlistApi(final View view, final ProgressBar progressBar, final SectorIndustryDetailModel.CompanyList item) {
        view.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String feedUrl = RootFeedManager.getInstance().getWatchListURL();
        // With no watchlist URL it returns before queuing anything.
        if (TextUtils.isEmpty(feedUrl))
            return;
        FeedParams feedParams = new FeedParams(feedUrl, WatchListItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                if(object != null && object instanceof WatchListItems){
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    WatchListItems watchListItems = (WatchListItems) object;
                    populatePopUp(watchListItems, view, item);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                WatchlistPojo addWatchList = new WatchlistPojo();
                addWatchList.watchListName = mContext.getString(R.string.Watchlist);
                addWatchList.watchListId = "";
                ArrayList<WatchlistPojo> mWatchListItems = new ArrayList<WatchlistPojo>(Arrays.asList(addWatchList));
                SectorIndustryDetailItemView.this.watchListItems = mWatchListItems;
                showPopUp(mWatchListItems, item);
            }
        });
        // The request may be answered from cache without forcing a refresh.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Handles two targets: the row container, which opens company details, and the add button,
     * which toggles the company on the dashboard.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.gainer_row_container) {
            SectorIndustryDetailModel.CompanyList item = (SectorIndustryDetailModel.CompanyList) view.getTag();
            // A row without a company id does nothing when tapped.
            if (item != null && !TextUtils.isEmpty(item.getCompanyId())) {
                BaseFragmentETMarket compFragment;
                DBDashboardModel dbDashboardModel = getDbDashboardModel(item);
                // Both branches copy a non-empty company type onto the dashboard model and the
                // fragment; only the CompanyDetailFragmentNew branch also calls setExtras.
                if(Utils.showNewCompanyPage(mContext)){
                    NewCompanyDetailFragment newCompanyDetailFragment = new NewCompanyDetailFragment();
                    compFragment = newCompanyDetailFragment;
                    String type = item.getCompanytype();
                    if(dbDashboardModel != null && !TextUtils.isEmpty(type)){
                        dbDashboardModel.customType = type;
                        newCompanyDetailFragment.setCompanyType(type);
                    }
                    newCompanyDetailFragment.setCompanyId(item.getCompanyId(), item.getCompanyName());
                }
                else {
                    CompanyDetailFragmentNew companyDetailFragment = new CompanyDetailFragmentNew();
                    compFragment = companyDetailFragment;
                    String type = item.getCompanytype();
                    if(dbDashboardModel != null && !TextUtils.isEmpty(type)){
                        dbDashboardModel.customType = type;
                        companyDetailFragment.setCompanyType(type);
                    }
                    companyDetailFragment.setCompanyId(item.getCompanyId(), item.getCompanyName());
                    companyDetailFragment.setExtras(item.getCompanyId(), false);
                }
                BaseViewNew baseViewNew = getBaseViewNew();
                if (baseViewNew != null) {
                    NavigationControl nc = baseViewNew.getNavigationControl();
                    // The host's parent section is copied onto this view's own navigation control
                    // before it is passed on, so the detail page gets the same section; a null
                    // mNavigationControl is passed on as null.
                    if (mNavigationControl != null) {
                        if (nc != null && !TextUtils.isEmpty(nc.getParentSection()))
                            mNavigationControl.setParentSection(nc.getParentSection());
                    }
                }
                compFragment.setNavigationControl(mNavigationControl);
                ((BaseActivity) this.mContext).changeFragment(compFragment, null, false, false);
            }
        } else if (view.getId() == R.id.iv_add) {
            final SectorIndustryDetailModel.CompanyList item = (SectorIndustryDetailModel.CompanyList) view.getTag(R.string.tag_business_object);
            TILSDKSSOManager.getInstance().getCurrentUserDetails();
            // Clearing the listener ignores further taps while the save runs; each success and
            // failure callback below reattaches it.
            view.setOnClickListener(null);
            // The flag is read at tap time, so the callbacks act on the state shown when tapped: 1
            // adds, 0 removes.
            final int action = (int) view.getTag(R.string.tag_save);
            // "11" is the same code getType returns.
            SaveSettings saveSettings = getSaveSettings(action, "11", item.getCompanyId(), item.getCompanyName());
            saveSettings.companytype = item.getCompanytype();
            offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String msg) {
                    DBDashboardModel dbDashboardModel = getDbDashboardModel(item);
                    // Add path: the success callback posts to the UI thread through mContext cast
                    // to AppCompatActivity, then marks the button as added (flag 0).
                    if (1 == action) {
                        dbAdapter.updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView addView) {
                                addView.setOnClickListener(SectorIndustryDetailItemView.this);
                            }

                            @Override
                            public void onQuerySuccess(boolean isAdded, final ImageView ivAdd) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The analytics value is the company id parsed as a long,
                                        // so the event is sent only when the id is non-empty.
                                        if (!TextUtils.isEmpty(item.getCompanyId()))
                                            setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(item.getCompanyId()));
                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                        ivAdd.setTag(R.string.tag_save, 0);
                                        ivAdd.setOnClickListener(SectorIndustryDetailItemView.this);
                                    }
                                });
                            }
                        }, (ImageView) view);
                    } else {
                        // Remove path: on success it logs the removal and resets the button to add
                        // (flag 1) directly inside the callback, without posting to the UI thread.
                        dbAdapter.deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView addView) {
                                addView.setOnClickListener(SectorIndustryDetailItemView.this);
                            }

                            @Override
                            public void onQuerySuccess(boolean isAdded, ImageView addView) {
                                if (!TextUtils.isEmpty(item.getCompanyId()))
                                    setGoogleAnalyticsEvent("RemoveFrom Stocks", "Listing", getListingPath(), Long.parseLong(item.getCompanyId()));
                                addView.setImageResource(R.drawable.add_to_my_stuff);
                                addView.setTag(R.string.tag_save, 1);
                                addView.setOnClickListener(SectorIndustryDetailItemView.this);
                            }
                        }, (ImageView) view);
                    }
                }

                @Override
                public void onFail() {
                    view.setOnClickListener(SectorIndustryDetailItemView.this);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int type) {
        // Creates the recycler holder and tags its item view with a ThisViewHolder under the same
        // key that onGetViewCalled reads.
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, viewGroup);
        View convertView = customViewHolder.itemView;
        ThisViewHolder holder = new ThisViewHolder(convertView);
        customViewHolder.itemView.setTag(R.id.view_sector_detail_item, holder);
        return customViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isViewSelected) {
        BusinessObjectNew psObject;
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
            // Only views inflated here get their holder at this point; views made by
            // onCreateHolder already have one.
            convertView.setTag(R.id.view_sector_detail_item, new ThisViewHolder(convertView));
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_sector_detail_item);

        psObject = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, psObject);

        // The untagged slot holds the item itself; onClick casts it back to CompanyList when the
        // row container is tapped.
        convertView.setTag(psObject);
        convertView.setOnClickListener(this);

        setViewData(convertView, psObject);

        return convertView;
    }

    /**
     * Opens a centred watchlist dialog listing items for this company; the pick comes back to
     * watchListSelected on this view.
     */
    protected void showPopUp(ArrayList<WatchlistPojo> items, SectorIndustryDetailModel.CompanyList item) {
        popupWindow = new WatchListDialog(mContext);
        popupWindow.initDialog(items);
        popupWindow.initItem(item);
        popupWindow.getWindow().setGravity(Gravity.CENTER);
        popupWindow.setWatchListSelectionListener(this);
        // The height is the screen height times 0.5, truncated to an int; for example, 1920 px
        // gives 960.
        popupWindow.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, (int) (Utils.getScreenHeight(mContext) * 0.5));
        popupWindow.show();
    }

    @Override
    public void watchListSelected(String watchListId, String watchListName, SectorIndustryDetailModel.CompanyList item) {
        // The dialog is closed first, whatever row was picked.
        popupWindow.dismiss();
        // watchListItems is refilled by populatePopUp and by the error-path popup, which leaves
        // only the default row here.
        if (watchListItems != null && watchListItems.size() > 0) {
            String companyId = item.getCompanyId();
            if (!TextUtils.isEmpty(watchListId) && !TextUtils.isEmpty(companyId)) {
                callSubmitFeedStock(watchListId, companyId, item.getCompanyName());
            } else {
                SaveSettings saveSettings = getSaveSettings(1, "11", item.getCompanyId(), item.getCompanyName());
                saveSettings.companytype = item.getCompanytype();

                offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String msg) {
                        // Uses the DBAdapter singleton with a listener that takes no image view;
                        // no button is refreshed on this path.
                        DBAdapter.getInstance().updateDashboard(mContext, getDbDashboardModel(item), new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean success) {
                                if (!TextUtils.isEmpty(item.getCompanyId()))
                                    setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(item.getCompanyId()));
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
    }

    @Override
    public String getType() {
        return "11";
    }

    /**
     * Looks up the row's text views and add button once and sets fonts: semibold for the price,
     * light for percent change and time, and medium for the rest.
     */
    private class ThisViewHolder extends BaseViewHolder {
        private TextView tvCompanyName;
        private TextView tvdateTime;
        private TextView volume;
        private TextView tvAbsoluteChange;
        private TextView tvCurrent;
        private TextView percentChange;
        ImageView ivAdd;

        public ThisViewHolder(View view) {
            tvCompanyName = (TextView) view.findViewById(R.id.companyName);
            tvdateTime = (TextView) view.findViewById(R.id.dateTime);
            volume = (TextView) view.findViewById(R.id.volume);
            tvAbsoluteChange = (TextView) view.findViewById(R.id.absoluteChange);
            tvCurrent = (TextView) view.findViewById(R.id.tradePrice);
            percentChange = (TextView) view.findViewById(R.id.percentChange);
            ivAdd = (ImageView) view.findViewById(R.id.iv_add);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, volume);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, tvCompanyName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvCurrent);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, tvAbsoluteChange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, percentChange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvdateTime);

        }
    }
}
