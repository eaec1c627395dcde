/*
 * Shows one mutual fund search result row and handles its two tap targets. onCreateHolder stores a
 * ThisViewHolder on the row under a tag, onGetViewCalled reads it back into mViewHolder, and
 * setViewData then fills the name, value, signed percent change, star rating and add icon. Tapping
 * the row opens the fund detail screen and records the fund as last searched. Tapping the add icon
 * saves settings offline and then adds or removes the dashboard entry. The icon's tag_save tag
 * holds the toggle state: 1 means the next tap adds, 0 means it removes.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.MutualFundDetailFragmentNew;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.SearchItemModel.SearchListItems.SearchItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.SearchAllView;
import com.et.market.views.SearchStocksView;
import com.et.market.views.StarView;

/**
 * Class extends BaseItemViewNew,
 * It holds single Mutual fund details which can be used in Recycler and ListView
 */
public class MutualFindSearchItemView extends BaseItemViewNew implements View.OnClickListener {

    /**
     * Holds the holder of the row bound most recently; onGetViewCalled sets it just before
     * setViewData reads it, so setViewData depends on that order.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Same layout is used for both the RecyclerView path (onCreateHolder) and the list path
     * (onGetViewCalled).
     */
    private int mLayoutId = R.layout.view_home_mutual_fund_item_layout;
    private int periodIndex = 0;

    public MutualFindSearchItemView(Context context) {
        super(context);
    }

    /**
     * Builds the key used for the dashboard table lookups; every caller in this class passes the
     * type string "10" with the scheme id and company type.
     */
    private DBDashboardModel getDbDashboardModel(String schemeId, String type, String customType) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = schemeId;
        dbDashboardModel.type = type;
        dbDashboardModel.customType = customType;
        return dbDashboardModel;
    }

    /**
     * Gives the parent view's search query as the analytics label, or an empty string when there
     * is no parent view or it is neither a SearchStocksView nor a SearchAllView.
     */
    private String getListingPath() {
        String listingPath="";
        BaseViewNew baseViewNew = getBaseViewNew();
        if (baseViewNew != null) {
            String query = "";
            if(baseViewNew instanceof SearchStocksView) {
                query = ((SearchStocksView) baseViewNew).getQuery();
                listingPath = query;
            }
            else {
                if(baseViewNew instanceof SearchAllView){
                    query = ((SearchAllView) baseViewNew).getQuery();
                    listingPath = query;
                }
            }
        }
        return listingPath;
    }

    /**
     * The object must be a SearchItem, or the cast throws ClassCastException; all widget writes go
     * through mViewHolder, not the passed view.
     */
    private void setViewData(View view, final BusinessObjectNew bon, Boolean isListScrolling) {
        final SearchItem mutualFundSchemeObject = (SearchItem) bon;
        mViewHolder.fundName.setText(mutualFundSchemeObject.getName());
        if (!TextUtils.isEmpty(mutualFundSchemeObject.lastTradedPrice)) {
            LRUCacheManager lruCacheManager = LRUCacheManager.getInstance();
            // The cached drawable is looked up by scheme id and the current price; when it comes
            // back null the background is left as it was.
            AnimationDrawable animationDrawable = lruCacheManager.getAnimationDrawable(mContext, mutualFundSchemeObject.schemeId, mutualFundSchemeObject.lastTradedPrice, LRUCacheManager.Type.MUTUAL_FUND);

            if (animationDrawable != null) {
                mViewHolder.fundValue.setBackground(animationDrawable);
                animationDrawable.start();
            }
            // A non-numeric price throws NumberFormatException out of this method, since this
            // block has no catch, unlike the net change block below.
            mViewHolder.fundValue.setText(String.valueOf(Utils.round(Float.parseFloat(mutualFundSchemeObject.lastTradedPrice), 2)));
        }

        // The holder constructor makes the loader visible, so it is hidden only for items flagged
        // hidePb.
        if (mutualFundSchemeObject.hidePb) {
            mViewHolder.loader.setVisibility(View.GONE);
        }

        // The callback gets the ImageView passed as the last argument, so it updates this row's
        // add icon; it also attaches the click listener and both tags that onClick later reads.
        DBAdapter.getInstance().isAddedToDashboard(mContext,getDbDashboardModel(mutualFundSchemeObject.schemeId, "10",mutualFundSchemeObject.getCompanyType()), new OnQuerySuccessListener() {
            @Override
            public void onQuerySuccess(boolean isAdded, ImageView ivAdd) {
                // Not yet on the dashboard, so tag_save 1 makes the next tap an add.
                if (!isAdded) {
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_save, 1);
                } else {
                    ivAdd.setImageResource(R.drawable.button_checked_on);
                    ivAdd.setTag(R.string.tag_save, 0);
                }
                // Storing the item on the icon lets onClick find it without going through the
                // row's tag.
                ivAdd.setTag(R.string.tag_business_object, mutualFundSchemeObject);
                ivAdd.setOnClickListener(MutualFindSearchItemView.this);
            }

            @Override
            public void onQueryFailed(ImageView ivAdd) {
                // A failed lookup is treated as not added, so the icon offers an add.
                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                ivAdd.setTag(R.string.tag_business_object, mutualFundSchemeObject);
                ivAdd.setTag(R.string.tag_save, 1);
                ivAdd.setOnClickListener(MutualFindSearchItemView.this);
            }
        }, mViewHolder.ivAdd);

        String netChange = mutualFundSchemeObject.netChange;
        if (!TextUtils.isEmpty(netChange)) {
            // Starts as positive, so text that cannot be parsed falls into the catch and is still
            // coloured green.
            boolean isPositive = true;
            try {
                // For example "-0.5" parses to a negative number, so isPositive becomes false and
                // the row gets the red arrow and red colours.
                if (Float.parseFloat(netChange) < 0) {
                    isPositive = false;
                }
                mViewHolder.netChange.setText(String.valueOf(Utils.positiveNegativeText(Utils.round(Float.parseFloat(netChange), 2)) + "%"));
            } catch (Exception e) {
                // Fallback for text that Float.parseFloat rejects: the raw string gets the sign
                // treatment and a "%" suffix without rounding.
                mViewHolder.netChange.setText(String.valueOf(Utils.positiveNegativeText(netChange) + "%"));
            }
            if (isPositive) {
                mViewHolder.netChange.setTextColor(ContextCompat.getColor(mContext, R.color.positive_text_color));
                mViewHolder.ivUpDown.setImageResource(R.drawable.ic_green_arrow);
                mViewHolder.navMarker.setBackgroundColor(getResources().getColor(R.color.benchmark_green_color));

            } else {
                mViewHolder.netChange.setTextColor(ContextCompat.getColor(mContext, R.color.negative_text_color));
                mViewHolder.ivUpDown.setImageResource(R.drawable.ic_red_arrow);
                mViewHolder.navMarker.setBackgroundColor(getResources().getColor(R.color.benchmark_red_color));
            }
        }

        // The rating is set only when the item has one.
        if (!TextUtils.isEmpty(mutualFundSchemeObject.vrRatings)) {
            mViewHolder.mStarRatingView.setValues(mutualFundSchemeObject.vrRatings);
        }

    }

    @Override
    public void onClick(View view) {
        // Copies the parent view's current section into this item's navigation control, when both
        // exist and the section is not empty, so the detail screen opened below carries it.
        super.onClick(view);
        final BaseViewNew baseViewNew = getBaseViewNew();
        if (baseViewNew != null) {
            NavigationControl navigationControl = baseViewNew.getNavigationControl();
            if (mNavigationControl != null && navigationControl != null &&
                    !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
            }
        }
        // mContext must be a BaseActivity here, or the casts throw ClassCastException.
        if (view.getId() == R.id.mutual_fund_row_container) {
            ((BaseActivity) mContext).hideSoftKeyBoard();
            // onGetViewCalled stored the bound item as the row's plain tag; nothing opens unless
            // it has a scheme id.
            final SearchItem mutualFundSchemeObject = (SearchItem) view.getTag();
            if (mutualFundSchemeObject != null && !TextUtils.isEmpty(mutualFundSchemeObject.schemeId)) {
                setGoogleAnalyticsEvent("General", "Search", getListingPath());
                MutualFundDetailFragmentNew mfdfn = new MutualFundDetailFragmentNew();
                // The detail fragment takes the section item of the fragment currently on screen.
                mfdfn.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                mfdfn.setSchemeId(mutualFundSchemeObject.schemeId, mutualFundSchemeObject.getName());
                mfdfn.setNavigationControl(mNavigationControl);
                ((BaseActivity) mContext).changeFragment(mfdfn);
                final DBDashboardModel dbDashboardModel = getDbDashboardModel(mutualFundSchemeObject.schemeId, "10",mutualFundSchemeObject.getCompanyType());
                if (dbDashboardModel != null && !TextUtils.isEmpty(mutualFundSchemeObject.getCompanyType())) {
                    dbDashboardModel.customType = mutualFundSchemeObject.getCompanyType();
                }
                // Records the opened fund under type "10" as the last searched item.
                DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbDashboardModel);

            }
        } else if (view.getId() == R.id.iv_add_to_my_stuff) {
            // Removing the listener stops further taps from starting duplicate saves while one is
            // pending; every outcome path below attaches it again.
            view.setOnClickListener(null);
            // The icon gets this listener only in callbacks that first set tag_save and
            // tag_business_object, so both are present; the int cast unboxes the stored value.
            final int action = (int) view.getTag(R.string.tag_save);
            final SearchItem mutualFundSchemeObject = (SearchItem) view.getTag(R.string.tag_business_object);
            SaveSettings saveSettings = getSaveSettings(action, "10", mutualFundSchemeObject.schemeId, mutualFundSchemeObject.getName());
            saveSettings.companytype=mutualFundSchemeObject.getCompanyType();
            offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String message) {
                    DBDashboardModel dbDashboardModel = new DBDashboardModel();
                    dbDashboardModel.id = mutualFundSchemeObject.schemeId;
                    dbDashboardModel.type = "10";
                    // tag_save 1 adds the fund to the dashboard; any other value removes it.
                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean isAdded, final ImageView ivAdd) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (!TextUtils.isEmpty(mutualFundSchemeObject.schemeId)) {
                                            // Long.parseLong throws NumberFormatException if the
                                            // scheme id is not a number.
                                            setGoogleAnalyticsEvent("AddTo Mf", "Search", getListingPath(), Long.parseLong(mutualFundSchemeObject.schemeId));
                                        }
                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                        // tag_save 0 makes the next tap a removal.
                                        ivAdd.setTag(R.string.tag_save, 0);
                                        ivAdd.setOnClickListener(MutualFindSearchItemView.this);

                                    }
                                });
                            }
                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                // On failure only the listener is restored; the icon and tag_save
                                // stay as they were, so the next tap tries the same action again.
                                ivAdd.setOnClickListener(MutualFindSearchItemView.this);
                            }

                        }, (ImageView) view);
                    } else {
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean isAdded, ImageView ivAdd) {
                                if (!TextUtils.isEmpty(mutualFundSchemeObject.schemeId)) {
                                    setGoogleAnalyticsEvent("RemoveFrom Mf", "Search", getListingPath(), Long.parseLong(mutualFundSchemeObject.schemeId));
                                }
                                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                // tag_save 1 makes the next tap an add again.
                                ivAdd.setTag(R.string.tag_save, 1);
                                ivAdd.setOnClickListener(MutualFindSearchItemView.this);

                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(MutualFindSearchItemView.this);
                            }

                        }, (ImageView) view);
                    }
                }

                @Override
                public void onFail() {
                    // When the offline save fails, the dashboard is left unchanged and the icon
                    // becomes tappable again.
                    view.setOnClickListener(MutualFindSearchItemView.this);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Stores the new holder under view_mutualfund_list_item so that onGetViewCalled can get it
        // back from the row.
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_mutualfund_list_item, viewHolder);
        return customViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isListScrolling) {
        // A recycled convertView is reused as is; otherwise a new view is built from the same
        // layout.
        View view = null;
        if (convertView != null) {
            view = convertView;
        } else {
            view = super.getNewView(mLayoutId, parent);
        }
        // Expects the holder under view_mutualfund_list_item; it becomes the mViewHolder that
        // setViewData writes into.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_mutualfund_list_item);
        BusinessObjectNew bon = (BusinessObjectNew) obj;
        super.getPopulatedView(view, parent, bon);
        // The row's plain tag holds the bound item, which onClick reads back when the row
        // container is tapped.
        view.setTag(bon);
        view.setOnClickListener(this);
        setViewData(view, bon, isListScrolling);
        return view;
    }

    /**
     * Stores the period index; no other line in this class reads periodIndex.
     */
    public void setPeriod(int period) {
        this.periodIndex = period;
    }

    /**
     * The {@link ThisViewHolder} class is used as an object for layout components and data. This is used to enhance performance
     */
    private class ThisViewHolder extends BaseViewHolder {

        /**
         * Widgets looked up once per row so that binding avoids repeated findViewById calls.
         */
        TextView fundName, fundValue, netChange, tvChangeTimePeriod;
        ImageView ivUpDown;
        View navMarker;
        ImageView ivAdd;
        StarView mStarRatingView;
        ProgressBar loader;

        /**
         * The loader starts visible and stays so until setViewData binds an item with hidePb set.
         */
        public ThisViewHolder(View view) {
            fundName = view.findViewById(R.id.mutual_fund_name);
            fundValue = view.findViewById(R.id.nav_value);
            netChange = view.findViewById(R.id.nav_change);
            mStarRatingView = view.findViewById(R.id.star_rating);
            tvChangeTimePeriod = view.findViewById(R.id.nav_change_time_period);
            ivUpDown = view.findViewById(R.id.nav_arrow);
            navMarker = view.findViewById(R.id.nav_marker);
            ivAdd = view.findViewById(R.id.iv_add_to_my_stuff);
            loader = view.findViewById(R.id.loader);
            loader.setVisibility(View.VISIBLE);

            // Only the name, value and change text views get custom fonts.
            Utils.setFont(MutualFindSearchItemView.this.mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{fundName});
            Utils.setFont(MutualFindSearchItemView.this.mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{fundValue});
            Utils.setFont(MutualFindSearchItemView.this.mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{netChange});

        }
    }
}
