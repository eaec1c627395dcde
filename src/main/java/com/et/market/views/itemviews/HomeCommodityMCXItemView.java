/*
 * Renders a home-screen commodity card with a title, a row of section tabs and a container of
 * commodity rows for the selected tab. Binding a HomeNewsItemList rebuilds the tabs. Selecting a
 * tab records it as the current section and loads its rows, either from data already attached to
 * the SectionItem or through a cached FeedManager request. Rows are drawn only if that section is
 * still the selected one when its data arrives. Each row asks DBAdapter whether it is on the
 * dashboard to set its add button, and one click handler branches on the view id to open details,
 * toggle dashboard membership or open "see more". The selected index, tab name, section list and
 * view holder are shared state, read by later async callbacks.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.HomeCommodityMCXModelList;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeCommodityMCXItemView extends BaseItemViewNew {
    private String mSectionName;
    /**
     * greenColor and redColor are assigned only in the single-argument constructor; the
     * AttributeSet constructor leaves them at their default of 0.
     */
    private int greenColor;

    /**
     * Holds the card-level views. It is stored as a keyed tag on the item view so onGetViewCalled
     * can fetch it again from a recycled view.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TabLayout tabLayout;
        LinearLayout llParent;
        TextView tvTitle;
        ProgressBar progressBar;

        public ThisViewHolder(View itemView) {
            llParent = (LinearLayout) itemView.findViewById(R.id.home_commodity_container);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tabLayout = (TabLayout) itemView.findViewById(R.id.home_indicies_tab);
            progressBar = (ProgressBar) itemView.findViewById(R.id.indicies_progress_bar);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvTitle);
        }
    }

    /**
     * Every holder is built from this layout; onCreateHolder ignores its own layout-id argument
     * and uses this field instead.
     */
    private int mLayoutId = R.layout.view_home_indicies_layout;
    private ThisViewHolder mViewHolder;
    private ArrayList<SectionItem> sectionItems;

    /**
     * populateListView compares this by reference with the section a response belongs to, and
     * drops results for tabs that are no longer selected.
     */
    private SectionItem selectedSectionItem;
    /**
     * Index of the selected tab. Besides loading data, it decides the spacing in the see-more
     * label.
     */
    private int mSelectedIndex = 0;
    private String selectedTab;
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;

    /**
     * Selecting a tab records its name and SectionItem before loading, so populateListView sees
     * the new selection when the data comes back.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mSelectedIndex = tab.getPosition();
            // Positions past the current list are ignored; for example, with 3 section items, tab
            // position 3 is skipped.
            if (null != sectionItems && sectionItems.size() > 0 && sectionItems.size() > mSelectedIndex) {
                selectedTab = sectionItems.get(mSelectedIndex).getSectionName();
                selectedSectionItem = sectionItems.get(mSelectedIndex);
                // Passes shouldLoadFresh as false, so a network load may be answered from the feed
                // cache.
                loadData(sectionItems.get(mSelectedIndex), false);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private String template;
    private int redColor;

    public HomeCommodityMCXItemView(Context context) {
        super(context);
        greenColor = ContextCompat.getColor(mContext, R.color.green_up_down_color);
        redColor = ContextCompat.getColor(mContext, R.color.red_up_down_color);
    }

    public HomeCommodityMCXItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int _mLayoutId) {

        // The holder comes from mLayoutId, not the _mLayoutId parameter.
        BaseItemViewNew.CustomViewHolder vh = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(vh.itemView);
        // The keyed tag is separate storage from View.setTag(Object), so the business object set
        // later in onGetViewCalled does not overwrite this holder.
        vh.itemView.setTag(R.id.view_home_commodity_item, viewHolder);

        return vh;
    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object holder, Boolean _RefreshRequired) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        // mViewHolder is replaced on every bind, so pending feed and database callbacks write into
        // whichever view was bound last.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_commodity_item);
        BusinessObjectNew businessObject = (BusinessObjectNew) holder;


        super.getPopulatedView(convertView, parent, businessObject);

        // The plain tag holds the business object, while the view holder stays under its own key.
        convertView.setTag(businessObject);

        populateTabs(businessObject);
        return convertView;
    }

    private void populateTabs(BusinessObjectNew businessObjectNew) {
        // Objects of any other type leave the existing tabs and title untouched.
        if (businessObjectNew != null && businessObjectNew instanceof HomeNewsItemList) {

            HomeNewsItemList homeItemsNewsList = (HomeNewsItemList) businessObjectNew;
            template = homeItemsNewsList.getTemplateName();

            ArrayList<SectionItem> tabItems = homeItemsNewsList.getSectionItems();
            // An empty section name keeps the previously shown title.
            if (!TextUtils.isEmpty(homeItemsNewsList.getSectionName())) {
                mSectionName = homeItemsNewsList.getSectionName();
                mViewHolder.tvTitle.setText(mSectionName);
            }
            TabLayout tabLayout = mViewHolder.tabLayout;
            // The selected position is read before removeAllTabs clears it, and -1 (nothing
            // selected) becomes 0. For example, if tab 2 was selected, tab 2 is selected again
            // after the rebuild.
            int selectedTabIndex = tabLayout.getSelectedTabPosition() == -1 ? 0 : tabLayout.getSelectedTabPosition();
            mViewHolder.tabLayout.removeAllTabs();
            if (null != tabItems && tabItems.size() > 0) {
                this.sectionItems = tabItems;
                tabLayout.addOnTabSelectedListener(tabSelectedListener);

                for (int i = 0; i < tabItems.size(); i++) {
                    // Adding a tab with setSelected true selects it and dispatches onTabSelected,
                    // which loads that tab's data. If the old index is past the new list, for
                    // example 4 with 3 items, no tab is selected and nothing loads.
                    tabLayout.addTab(tabLayout.newTab().setText(tabItems.get(i).getSectionName()), selectedTabIndex == i);
                }
            }
        }
    }

    /**
     * Uses data already attached to the section when it is a HomeCommodityMCXModelList; otherwise
     * it fetches from the section's default URL.
     */
    private void loadData(SectionItem sectionItem, boolean shouldLoadFresh) {
        if (sectionItem != null && sectionItem.getData() != null && sectionItem.getData() instanceof HomeCommodityMCXModelList) {

            HomeCommodityMCXModelList homeCommodityMCXModelList = (HomeCommodityMCXModelList) sectionItem.getData();
            hideProgressBar();
            // A null list leaves the container as it was, after hiding the progress bar.
            if (homeCommodityMCXModelList.getHomeCommodityMCXModels() != null) {
                populateListView(homeCommodityMCXModelList.getHomeCommodityMCXModels(), sectionItem.getErrorMessage(), sectionItem);
                hideProgressBar();

            }


        } else {
            // Old rows are hidden while the request runs, and the progress bar takes their place.
            mViewHolder.llParent.setVisibility(View.GONE);
            showProgressBar();
            final String url = sectionItem.getDefaultUrl();


            // The FeedParams carries the expected response class, and the response is type-checked
            // again before use.
            FeedParams feedParams = new FeedParams(url, HomeCommodityMCXModelList.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    if (response != null && response instanceof HomeCommodityMCXModelList) {
                        HomeCommodityMCXModelList model = (HomeCommodityMCXModelList) response;
                        hideProgressBar();
                        if (model != null && model.getHomeCommodityMCXModels() != null) {
                            // populateListView ignores this result if the user has switched tabs
                            // since the request was queued.
                            populateListView(model.getHomeCommodityMCXModels(), sectionItem.getErrorMessage(), sectionItem);
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    // On a network error, the container is made visible again and its contents are
                    // replaced by this section's error message.
                    mViewHolder.llParent.setVisibility(View.VISIBLE);
                    mViewHolder.llParent.removeAllViews();
                    mViewHolder.llParent.addView(getErrorView(sectionItem.getErrorMessage()));
                }
            });
            // Responses are cached, and shouldLoadFresh decides whether a refresh is requested.
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(shouldLoadFresh);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    private void populateListView(List<CommodityNew> results, String errorMessage, SectionItem sectionItem) {
        // The check is by reference. If the user taps tab A and then tab B before A's response
        // arrives, A's rows are discarded when they come in.
        if (selectedSectionItem != sectionItem) {
            return;
        }
        mViewHolder.llParent.setVisibility(VISIBLE);
        mViewHolder.llParent.removeAllViews();
        // An empty list shows the error view instead of rows, and the see-more row is appended in
        // both cases.
        int itemCount = results.size();
        if (itemCount > 0) {

            for (int i = 0; i < itemCount; i++) {
                CommodityNew singleCommodityModel = results.get(i);

                mViewHolder.llParent.addView(getCommodityItemView(singleCommodityModel));
            }
        } else {
            mViewHolder.llParent.addView(getErrorView(errorMessage));
        }
        mViewHolder.llParent.addView(getSeeMoreView());
    }


    @Override
    public void onClick(View v) {


        // A row click opens the commodity detail fragment, with the row's symbols, name, head and
        // expiry passed as arguments.
        if (v.getId() == R.id.home_commodity_row_container) {
            CommodityNew businessObject = (CommodityNew) v.getTag(R.string.tag_business_object);
            if (businessObject != null) {
                CommodityDetailTabFragment mFragment = new CommodityDetailTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString("commoditySymbol", businessObject.getSymbol());
                bundle.putString("commodityName", businessObject.getCommodityName2());
                bundle.putString("commoditySpotSymbol", businessObject.getSpotSymbol());
                bundle.putString("commodityHead", businessObject.getCommodityHead());
                bundle.putString("commodityExpiryDate", businessObject.getExpiryDate());
                mFragment.setArguments(bundle);
                if (mNavigationControl != null) {
                    // The section path joins the card title and the selected tab; for example,
                    // title X and tab Y give "X/Y".
                    mNavigationControl.setCurrentSection(mSectionName + "/" + selectedTab);
                    mFragment.setNavigationControl(mNavigationControl);
                }
                ((BaseActivity) mContext).changeFragment(mFragment, null, false, false);
            }
        } else if (v.getId() == R.id.iv_add) {
            // The listener is removed so repeated taps cannot start a second save. Every success
            // and failure path below re-attaches it.
            v.setOnClickListener(null);
            final CommodityNew commodityNew = (CommodityNew) v.getTag(R.string.tag_business_object);
            // tag_save holds 1 when a tap should add the item and 0 when it should remove it. It
            // is first set by the isAddedToDashboard callback and flipped after each successful
            // change.
            final int action = (int) v.getTag(R.string.tag_save);


            // Type "15" matches the type in getDbDashboardModel, so the settings call and the
            // database entry refer to the same item.
            offlineSaveSettings(getSaveSettings(action, "15", commodityNew.getSymbol(), commodityNew.getCommodityName2()), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String string) {

                    final DBDashboardModel dbm = getDbDashboardModel(commodityNew);
                    if (1 == action) {

                        DBAdapter.getInstance().updateDashboard(mContext, dbm, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean isExist, final ImageView ivAdd) {

                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    public void run() {
                                        setGoogleAnalyticsEvent("AddTo Commodities", "Listing", getListingPath() + "/" + commodityNew.getSymbol());
                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                        // After an add, the tag becomes 0, so the next tap removes
                                        // the item.
                                        ivAdd.setTag(R.string.tag_save, 0);
                                        ivAdd.setOnClickListener(HomeCommodityMCXItemView.this);
                                    }
                                });

                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(HomeCommodityMCXItemView.this);
                            }
                        }, (ImageView) v);
                    } else {

                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbm, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean isExist, ImageView ivAdd) {
                                // After a delete, the button shows the add icon and the tag
                                // becomes 1, so the next tap adds the item again.
                                setGoogleAnalyticsEvent("RemoveFrom Commodities", "Listing", getListingPath() + "/" + commodityNew.getSymbol());
                                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                ivAdd.setTag(R.string.tag_save, 1);
                                ivAdd.setOnClickListener(HomeCommodityMCXItemView.this);
                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(HomeCommodityMCXItemView.this);
                            }
                        }, (ImageView) v);
                    }
                }

                @Override
                public void onFail() {
                    // On a failed save, only the listener is restored; the icon and tag keep their
                    // old values.
                    v.setOnClickListener(HomeCommodityMCXItemView.this);
                }
            });
        } else if (v.getId() == R.id.home_see_more_text) {
            // Go to see more Section
            if (onMoreItemsClickedListener != null && !TextUtils.isEmpty(selectedTab)) {
                if (null != sectionItems && sectionItems.size() > 0) {
                    for (SectionItem si : sectionItems) {
                        if (si != null && !TextUtils.isEmpty(si.getSectionName())) {
                            if (si.getSectionName().equalsIgnoreCase(selectedTab)) {
                                setGoogleAnalyticsEvent(si.getGA(), "Clicks See More", mNavigationControl.getParentSection());
                                onMoreItemsClickedListener.onMoreCommodityMCXClicked(template, si.getDefaultName());
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds the key from the symbol and type "15". The same key is used for the lookup, the add
     * and the delete, so all three address one entry.
     */
    private DBDashboardModel getDbDashboardModel(CommodityNew commodityNew) {
        DBDashboardModel dbm = new DBDashboardModel();
        dbm.id = commodityNew.getSymbol();
        dbm.type = "15";
        return dbm;
    }

    /**
     * Inflates one commodity row. The row itself carries the model as a tag so a click on it can
     * open the detail screen.
     */
    private View getCommodityItemView(final CommodityNew singleCommodityModel) {

        View v = mInflater.inflate(R.layout.view_home_commodity_item_layout, null);
        v.setOnClickListener(this);
        v.setTag(R.string.tag_business_object, singleCommodityModel);
        TextView commodityName = (TextView) v.findViewById(R.id.commodity_name_mcx);
        TextView commodityDate = (TextView) v.findViewById(R.id.forex_date);
        TextView commodityHighLowUnit = (TextView) v.findViewById(R.id.forex_high_low_value);
        TextView commodityLastValue = (TextView) v.findViewById(R.id.home_indicies_current_index_value);
        TextView commodityNetChange = (TextView) v.findViewById(R.id.forex_change);
        TextView commodityPercentChage = (TextView) v.findViewById(R.id.forex_percent_change);
        View commodityMarker = v.findViewById(R.id.indicies_marker);
        ImageView addButton = (ImageView) v.findViewById(R.id.iv_add);

        DBDashboardModel dbm = getDbDashboardModel(singleCommodityModel);

        // The database check runs asynchronously and sets the add button's icon, tag and listener.
        // A failed query is treated as "not added".
        DBAdapter.getInstance().isAddedToDashboard(mContext, dbm, new OnQuerySuccessListener() {

            @Override
            public void onQueryFailed(ImageView ivAdd) {
                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                ivAdd.setTag(R.string.tag_business_object, singleCommodityModel);
                ivAdd.setTag(R.string.tag_save, 1);
                ivAdd.setOnClickListener(HomeCommodityMCXItemView.this);
            }

            @Override
            public void onQuerySuccess(boolean isExist, ImageView ivAdd) {

                // A missing entry shows the add icon with tag 1; an existing one shows the checked
                // icon with tag 0.
                if (!isExist) {
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_save, 1);
                } else {

                    ivAdd.setImageResource(R.drawable.button_checked_on);
                    ivAdd.setTag(R.string.tag_save, 0);

                }
                // The model is also stored on the button, because the iv_add branch of onClick
                // reads it from there.
                ivAdd.setTag(R.string.tag_business_object, singleCommodityModel);
                ivAdd.setOnClickListener(HomeCommodityMCXItemView.this);
            }
        }, addButton);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, commodityName);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, commodityDate);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, commodityHighLowUnit);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, commodityLastValue);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, commodityNetChange);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, commodityPercentChage);

        commodityName.setText(singleCommodityModel.getCommodityName2());
        commodityDate.setText(getResources().getString(R.string.EXP) + ": " + singleCommodityModel.getExpiryDate2());
        commodityHighLowUnit.setText(singleCommodityModel.getPriceQuotationUnit());

        // LRUCacheManager supplies an animation keyed by the commodity name and last traded price.
        // When it returns null, the price is shown with no animated background.
        AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, singleCommodityModel.getCommodityName(), singleCommodityModel.getLastTradedPrice(), LRUCacheManager.Type.COMMODITY);
        if (animationDrawable != null) {
            commodityLastValue.setBackground(animationDrawable);
            animationDrawable.start();
        }
        commodityLastValue.setText(singleCommodityModel.getLastTradedPrice());

        // One color, chosen from the sign of the net change, is used for the change text, the
        // percent text and the side marker.
        int color = ContextCompat.getColor(mContext,Utils.positiveNegativeColorCode(singleCommodityModel.getNetChange()));
        commodityNetChange.setTextColor(color);
        commodityPercentChage.setTextColor(color);
        commodityMarker.setBackgroundColor(color);
        commodityNetChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(singleCommodityModel.getNetChange(), mContext), null, null, null);
        // The compound drawable padding is in pixels.
        commodityNetChange.setCompoundDrawablePadding(7);
        commodityNetChange.setText(Utils.positiveNegativeText(singleCommodityModel.getNetChange()));

        // The percent value is shown as given, with only a "%" appended.
        commodityPercentChage.setText(singleCommodityModel.getPercentChange() + "%");
        return v;
    }

    /**
     * Used both for an empty result list and for a failed request, showing the section's own error
     * message.
     */
    private View getErrorView(String errorMessage) {

            /*
        This view will be shown when there is error response or no data in list
         */
        View errorView = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView tvErrMsg = (TextView) errorView.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvErrMsg);
        tvErrMsg.setText(errorMessage);
        return errorView;
    }

    private View getSeeMoreView() {
        View v = mInflater.inflate(R.layout.home_see_more_view, null);
        TextView tvSeeMore = (TextView) v.findViewById(R.id.home_see_more_text);
        tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
        tvSeeMore.setOnClickListener(this);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvSeeMore);
        // The first tab's label gets two spaces after the prefix, while the other tabs get one.
        if (mSelectedIndex == 0) {
            tvSeeMore.setText(getResources().getString(R.string.SEE_MORE) + "  " + selectedTab);
        } else {
            tvSeeMore.setText(getResources().getString(R.string.SEE_MORE) + " " + selectedTab);
        }
        tvSeeMore.setOnClickListener(this);
        return v;

    }


    /**
     * Joins the parent section, card title and tab; for example, parent P, title S and tab T give
     * "P/S/T". It returns an empty string when there is no navigation control or its parent
     * section is empty.
     */
    private String getListingPath() {
        return mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection()) ? mNavigationControl.getParentSection() + "/" + mSectionName + "/" + selectedTab : "";

    }

    @Override
    public void showProgressBar() {
        // The null check covers calls made before any bind has set mViewHolder.
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (mViewHolder != null) {
            mViewHolder.progressBar.setVisibility(GONE);
        }
    }

    /**
     * If this listener is never set, taps on the see-more row do nothing.
     */
    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener;
    }

}
