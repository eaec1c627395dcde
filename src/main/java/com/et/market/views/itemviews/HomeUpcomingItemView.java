/*
 * Shows a home-screen section of upcoming listings as rows in a container inherited from the
 * gainers view, and lets the user add or remove each company on the local dashboard. loadData
 * builds rows from a model already in the list, or queues a cached feed request for the list's
 * default URL and builds them from the response, showing an error view on failure. Each row's add
 * icon carries two tags, the item and the pending action (1 add, 0 remove). setDrawables sets them
 * from a dashboard lookup, and onClick reads them, saves settings, updates the database and flips
 * the tags.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.HomeUpcomingItem;
import com.et.market.models.HomeUpcomingItemModel;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.WatchListDialog;

import java.util.ArrayList;

/**
 * Also serves as the click listener for row add icons and the watchlist item listener for the
 * popup created in showPopUp.
 */
public class HomeUpcomingItemView extends HomeGainersItemView implements AdapterView.OnItemClickListener {
    /**
     * Last non-empty section name seen by setHeader, used as the tail of the analytics listing
     * path.
     */
    private String mSectionName;

    public HomeUpcomingItemView(Context context) {
        super(context);
    }

    @Override
    protected void loadData(boolean fromDB, boolean fromRequestSection, final boolean refresh, BusinessObjectNew objectNew) {
        // Only HomeNewsItemList input is handled; any other object or null leaves the section as
        // it is.
        if (objectNew != null) {
            if (objectNew instanceof HomeNewsItemList) {
                final HomeNewsItemList list = (HomeNewsItemList) objectNew;
                // When the list already carries an upcoming model, rows are built from it directly
                // and no network request is made.
                if (list != null && list.getData() != null && list.getData() instanceof HomeUpcomingItemModel) {
                    populateUpcomingView(((HomeUpcomingItemModel) ((HomeNewsItemList) objectNew).getData()).homeUpcomingItemList());
                    setHeader(list);
                    hideProgressBar();
                } else {
                    // Without embedded data, rows and the view-all link stay hidden and the loader
                    // shows until the request answers.
                    mViewHolder.llGainersView.setVisibility(View.GONE);
                    mViewHolder.viewAll.setVisibility(View.GONE);
                    showProgressBar();
                    final boolean shouldCache = true;
                    if (objectNew instanceof HomeNewsItemList) {
                        // The list's error message is kept in the inherited field before the
                        // request is queued.
                        errorMsg = ((HomeNewsItemList) objectNew).getErrorMessage();
                        setHeader(list);
                        mUrl = ((HomeNewsItemList) objectNew).getDefaultUrl();
                        // With an empty URL nothing is queued, so the progress bar shown above
                        // stays visible.
                        if (!TextUtils.isEmpty(mUrl)) {
                            FeedParams params = new FeedParams(mUrl, HomeUpcomingItemModel.class, new Response.Listener<Object>() {
                                @Override
                                public void onResponse(Object response) {
                                    hideProgressBar();
                                    // A response of any other type hides only the view-all link,
                                    // and the row container stays hidden from before.
                                    if (response != null && response instanceof HomeUpcomingItemModel) {
                                        HomeUpcomingItemModel model = (HomeUpcomingItemModel) response;
                                        populateUpcomingView(model.homeUpcomingItemList());
                                    } else {
                                        mViewHolder.viewAll.setVisibility(View.GONE);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    hideProgressBar();
                                    mViewHolder.viewAll.setVisibility(View.GONE);
                                    mViewHolder.llGainersView.setVisibility(View.VISIBLE);
                                    // On a network error the container is cleared and shows a
                                    // single error view in place of rows.
                                    mViewHolder.llGainersView.removeAllViews();
                                    mViewHolder.llGainersView.addView(getErrorView());

                                }
                            });
                            // Caching is allowed for this feed, and the caller's refresh flag is
                            // passed through to the request.
                            params.setShouldCache(shouldCache);
                            params.isToBeRefreshed(refresh);
                            FeedManager.getInstance().queueJob(params);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add icon is handled here, and it relies on the tags set in setDrawables.
        if (v.getId() == R.id.iv_add) {
            final HomeUpcomingItem upcomingItem = (HomeUpcomingItem) v.getTag(R.string.tag_business_object);
            TILSDKSSOManager.getInstance().getCurrentUserDetails();
            // The listener is removed while the save runs so repeat taps do nothing, and every
            // callback below puts it back.
            v.setOnClickListener(null);
            // The tag is always set before the listener is attached, so the cast finds a value: 1
            // means add, any other value means remove.
            final int action = (int) v.getTag(R.string.tag_save);
            // Type "11" matches getType and getDbDashboardModel, so saved settings and dashboard
            // rows use the same key.
            SaveSettings saveSettings = getSaveSettings(action, "11", upcomingItem.getCompanyId(), upcomingItem.getCompanyShortName());
            saveSettings.companytype = upcomingItem.getCompanyType();
            offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String data) {
                    DBDashboardModel dbDashboardModel = getDbDashboardModel(upcomingItem);
                    // After a successful add the icon shows the checked image and the tag becomes
                    // 0, so the next tap removes the company.
                    if (1 == action) {
                        dbAdapter.updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(final boolean isAdded, final ImageView ivAdd) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Analytics are sent only for a non-empty company id,
                                        // which Long.parseLong must be able to read as a number.
                                        if (!TextUtils.isEmpty(upcomingItem.getCompanyId()))
                                            setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(upcomingItem.getCompanyId()));
                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                        ivAdd.setTag(R.string.tag_save, 0);
                                        ivAdd.setOnClickListener(HomeUpcomingItemView.this);
                                    }
                                });
                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(HomeUpcomingItemView.this);
                            }
                        }, (ImageView) v);
                    } else {
                        // After a successful removal the icon goes back to the add image and the
                        // tag becomes 1, so the next tap adds again.
                        dbAdapter.deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(final boolean isAdded, ImageView ivAdd) {
                                if (!TextUtils.isEmpty(upcomingItem.getCompanyId()))
                                    setGoogleAnalyticsEvent("RemoveFrom Stocks", "Listing", getListingPath(), Long.parseLong(upcomingItem.getCompanyId()));
                                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                ivAdd.setTag(R.string.tag_save, 1);
                                ivAdd.setOnClickListener(HomeUpcomingItemView.this);
                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(HomeUpcomingItemView.this);
                            }
                        }, (ImageView) v);
                    }
                }

                @Override
                public void onFail() {
                    // If saving settings fails, the icon and its tag are left unchanged and only
                    // the listener is restored.
                    v.setOnClickListener(HomeUpcomingItemView.this);
                }
            });
        } else {
            // Row taps and any other views fall through to the gainers view's handling.
            super.onClick(v);
        }
    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean shouldSave) {
        convertView = super.onGetViewCalled(convertView, parent, item, shouldSave);
        // The exchange toggle from the parent row is hidden for this section.
        mViewHolder.nseBseCompoundButton.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // The popup is dismissed before the pick is processed, whatever the outcome.
        popupWindow.dismiss();
        if (watchListItems != null && watchListItems.size() > 0) {
            // The position is used as an index into the watchListItems field, so that list must
            // match the order shown in the dialog.
            String watchListId = watchListItems.get(position).watchListId;
            final HomeUpcomingItem homeGainersItem = (HomeUpcomingItem) arg1.getTag(R.string.tag_business_object);
            String companyId = homeGainersItem.getCompanyId();
            // When both ids are present, the stock is submitted to the chosen watchlist. Otherwise
            // it falls back to a plain dashboard add, the same as action 1 in onClick.
            if (!TextUtils.isEmpty(watchListId) && !TextUtils.isEmpty(companyId)) {
                callSubmitFeedStock(watchListId, companyId, homeGainersItem.getCompanyShortName());
            } else {
                SaveSettings saveSettings = getSaveSettings(1, "11", homeGainersItem.getCompanyId(), homeGainersItem.getCompanyShortName());
                saveSettings.companytype = homeGainersItem.getCompanyType();
                offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String data) {
                        DBDashboardModel dbDashboardModel = getDbDashboardModel(homeGainersItem);

                        // This local adapter shadows the inherited field for the fallback add.
                        DBAdapter dbAdapter = DBAdapter.getInstance();
                        dbAdapter.updateDashboard(mContext, dbDashboardModel, new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean isAdded) {
                                if (!TextUtils.isEmpty(homeGainersItem.getCompanyId()))
                                    setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(homeGainersItem.getCompanyId()));
                            }

                            // Failures here are ignored, because no icon listener was removed and
                            // none has to be restored.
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

    /**
     * Builds the key used for dashboard lookup, add and delete alike, so all three match on
     * company id, type "11", exchange and company type.
     */
    private DBDashboardModel getDbDashboardModel(HomeUpcomingItem item) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = item.getCompanyId();
        dbDashboardModel.type = "11";
        dbDashboardModel.exchangeType = item.getExchange();
        dbDashboardModel.customType = item.getCompanyType();
        return dbDashboardModel;
    }

    /**
     * Rebuilds the container from scratch on each call. A null or empty list shows one error view
     * instead of rows.
     */
    protected void populateUpcomingView(ArrayList<HomeUpcomingItem> list) {
        mViewHolder.llGainersView.setVisibility(View.VISIBLE);
        mViewHolder.llGainersView.removeAllViews();
        if (list != null && list.size() > 0) {
            for (final HomeUpcomingItem item : list) {
                final View view = mInflater.inflate(R.layout.gainer_row_view, null);
                // The row is tagged with the item itself, and since its id is not iv_add, taps go
                // to the parent's onClick handling.
                view.setOnClickListener(this);
                view.setTag(item);
                ((TextView) view.findViewById(R.id.companyName)).setText(item.getCompanyShortName());
                ((TextView) view.findViewById(R.id.dateTime)).setText(item.getDateTime());
                ((TextView) view.findViewById(R.id.volume)).setText(getResources().getString(R.string.Vol_dot) + " " + item.getVolumeInK() + "K");

                setDrawables(view, item);
                mViewHolder.llGainersView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, (TextView) view.findViewById(R.id.volume));
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, (TextView) view.findViewById(R.id.companyName));
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, (TextView) view.findViewById(R.id.dateTime));
            }
        } else {
            mViewHolder.llGainersView.addView(getErrorView());
        }
    }

    /**
     * Fills the price, change and percent fields, colours them by the net change, and sets up the
     * row's add icon.
     */
    protected void setDrawables(View view, final HomeUpcomingItem item) {
        TextView tvNetChange = (TextView) view.findViewById(R.id.netChange);
        TextView textView = (TextView) view.findViewById(R.id.tradePrice);
        TextView tvChangePerc = (TextView) view.findViewById(R.id.percentChange);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, tvNetChange);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvChangePerc);

        String netChange = item.getNetChange();
        tvNetChange.setText(netChange);
        // A null percent shows an empty text; otherwise "1.25" becomes "1.25%".
        tvChangePerc.setText(item.getPercentChange() == null ? "" : item.getPercentChange() + "%");
        textView.setText(item.getLastTradedPrice());
        // The net change string picks one colour for the percent, the net change and the blank
        // line, so all three always agree.
        tvChangePerc.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChange)));
        tvNetChange.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChange)));

        view.findViewById(R.id.blank_line).setBackgroundColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(netChange)));
        textView.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(netChange, mContext), null, null, null);
        final ImageView ivAdd = view.findViewById(R.id.iv_add);
        // The row's progress bar is stored on the icon so it can be found later from the icon
        // alone.
        ivAdd.setTag(R.string.tag_progress, (ProgressBar) view.findViewById(R.id.progress_add));
        // With a company id, an asynchronous dashboard lookup picks the icon state. The click
        // listener is attached only in its callbacks, after both tags are set.
        if (item.getCompanyId() != null) {
            TILSDKSSOManager.getInstance().getCurrentUserDetails();
            dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(item), new OnQuerySuccessListener() {
                @Override
                public void onQuerySuccess(boolean isAdded, ImageView ivAdd) {
                    if (!isAdded) {
                        ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                        ivAdd.setTag(R.string.tag_save, 1);
                    } else {
                        ivAdd.setImageResource(R.drawable.button_checked_on);
                        ivAdd.setTag(R.string.tag_save, 0);
                    }
                    ivAdd.setTag(R.string.tag_business_object, item);
                    ivAdd.setOnClickListener(HomeUpcomingItemView.this);
                }

                @Override
                public void onQueryFailed(ImageView ivAdd) {
                    // A failed lookup is treated as "not added", so the icon offers to add.
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_business_object, item);
                    ivAdd.setTag(R.string.tag_save, 1);
                    ivAdd.setOnClickListener(HomeUpcomingItemView.this);
                }
            }, ivAdd);
        } else {
            // Without a company id the icon is set to the add state straight away, with no lookup.
            ivAdd.setImageResource(R.drawable.add_to_my_stuff);
            ivAdd.setTag(R.string.tag_business_object, item);
            ivAdd.setTag(R.string.tag_save, 1);
            ivAdd.setOnClickListener(this);
        }
    }

    @Override
    protected void setHeader(HomeNewsItemList newsItemsNew) {
        // The title changes only for a non-empty section name; otherwise the earlier title and
        // mSectionName stay.
        if (!TextUtils.isEmpty(newsItemsNew.getSectionName())) {
            mSectionName = newsItemsNew.getSectionName();
            mViewHolder.mTitle.setText(mSectionName);
        }
        // The view-all label, its arrow and its font are set on every call, whether or not a
        // section name is present.
        mViewHolder.viewAll.setText(getResources().getString(R.string.seeMoreResults));
        mViewHolder.viewAll.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mViewHolder.viewAll);
    }

    /**
     * Opens a centred watchlist dialog for the item and registers this view as its selection
     * listener.
     */
    protected void showPopUp(ArrayList<WatchlistPojo> watchListItems, final HomeUpcomingItem homeGainersItem) {
        popupWindow = new WatchListDialog(mContext);
        popupWindow.initDialog(watchListItems);
        popupWindow.initItem(homeGainersItem);
        popupWindow.getWindow().setGravity(Gravity.CENTER);
        popupWindow.setWatchListSelectionListener(this);
        // The height is half the screen, truncated to int: on a 1920-pixel-tall screen the dialog
        // is 960 pixels tall.
        popupWindow.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (Utils.getScreenHeight(mContext) * 0.5));
        popupWindow.show();
    }

    @Override
    public String getType() {
        // The same type code is used for saved settings and dashboard entries in this class.
        return "11";
    }

    /**
     * Returns "parent/section", e.g. "Markets" and "Upcoming" give "Markets/Upcoming", or an empty
     * string when no parent section is available.
     */
    private String getListingPath() {
        NavigationControl mNavigationControl = this.mNavigationControl;
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            return mNavigationControl.getParentSection() + "/" + mSectionName;
        }
        return "";
    }
}
