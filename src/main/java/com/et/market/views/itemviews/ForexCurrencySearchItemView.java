/*
 * Renders one forex currency-pair row in search results and handles taps on the row and on its add
 * icon. Both binding paths store a ThisViewHolder as a tag on the row view; onGetViewCalled puts
 * it in mViewHolder, which setViewData reads, so setViewData must run after that assignment.
 * setViewData fills the texts and colours, and asks DBAdapter whether the pair is already on the
 * dashboard to set the icon's image and its tag_save flag (1 means the next tap saves, 0 means it
 * removes). onClick opens CurrencyDetailFragment for a row tap. For an icon tap it saves settings
 * offline, then updates or deletes the dashboard entry, flipping the icon and flag on success.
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
import com.et.market.fragments.CurrencyDetailFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.SearchItemModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.SearchAllView;
import com.et.market.views.SearchStocksView;

/**
 * Search result row for a forex currency pair.
 */

public class ForexCurrencySearchItemView extends BaseItemViewNew {

    /**
     * Layout inflated for every row, whether the row is built through onCreateHolder or
     * onGetViewCalled.
     */
    private int mLayoutId = R.layout.view_forex_currency_listing;
    /**
     * Holder of the view most recently bound in onGetViewCalled; setViewData writes into it, so it
     * must be assigned before setViewData runs.
     */
    private ThisViewHolder mViewHolder = null;

    public ForexCurrencySearchItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);

        // The holder is stored under the same tag key that onGetViewCalled reads, so binding can
        // fetch the looked-up child views without searching again.
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_forex_currency_list_item, thisViewHolder);

        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object obj, Boolean showURL) {
        // Only a freshly inflated view needs a new holder; a reused view already carries one under
        // this key.
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
            view.setTag(R.id.view_forex_currency_list_item, new ThisViewHolder(view));
        }
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_forex_currency_list_item);
        BusinessObjectNew bon = (BusinessObjectNew) obj;
        super.getPopulatedView(view, parent, bon);
        // The row is tagged with its item because onClick reads v.getTag() to find which pair was
        // tapped.
        view.setTag(bon);
        view.setOnClickListener(this);
        setViewData(bon);
        return view;
    }

    /**
     * Builds the key used to look up, add and remove the pair in the dashboard database; the type
     * "13" matches the type passed to getSaveSettings in onClick, so the settings save and the
     * database entry describe the same item.
     */
    private DBDashboardModel getDbDashboardModel(SearchItemModel.SearchListItems.SearchItem itemModel) {
        DBDashboardModel dashboardModel = new DBDashboardModel();
        dashboardModel.id = itemModel.getId();
        dashboardModel.type = "13";
        dashboardModel.customType = itemModel.getCompanyType();
        return dashboardModel;
    }

    /**
     * Returns the active search query when this row is hosted by SearchStocksView or
     * SearchAllView, and an empty string otherwise or when there is no host view; it is used only
     * as an analytics label.
     */
    private String getListingPath() {
        BaseViewNew currentBaseView = getBaseViewNew();
        if (currentBaseView != null) {
            if (currentBaseView instanceof SearchStocksView) {
                return ((SearchStocksView) currentBaseView).getQuery();
            } else if (currentBaseView instanceof SearchAllView) {
                return ((SearchAllView) currentBaseView).getQuery();
            }
        }
        return "";
    }

    private void setViewData(BusinessObjectNew obj) {
        final SearchItemModel.SearchListItems.SearchItem searchItem = (SearchItemModel.SearchListItems.SearchItem) obj;

        // A successful query means the pair is already saved, so the icon is shown checked with
        // tag_save 0; a negative result or a failed query both leave it addable with tag_save 1.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(searchItem), new OnQuerySuccessListener() {
            @Override
            public void onQuerySuccess(boolean isSuccess, ImageView ivAdd) {
                if (!isSuccess) {
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_save, 1);
                } else {
                    ivAdd.setImageResource(R.drawable.button_checked_on);
                    ivAdd.setTag(R.string.tag_save, 0);
                }
                // The icon carries its own item, so onClick can rebuild the save request from the
                // icon view alone.
                ivAdd.setTag(R.string.tag_business_object, searchItem);
                ivAdd.setOnClickListener(ForexCurrencySearchItemView.this);
            }

            @Override
            public void onQueryFailed(ImageView ivAdd) {
                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                ivAdd.setTag(R.string.tag_business_object, searchItem);
                ivAdd.setTag(R.string.tag_save, 1);
                ivAdd.setOnClickListener(ForexCurrencySearchItemView.this);
            }

        }, mViewHolder.ivAdd);

        mViewHolder.forexCurrencyPairName.setText(searchItem.getName());

        // Each field is written only when its value is non-empty; otherwise the TextView keeps
        // whatever text it already had.
        if(!TextUtils.isEmpty(searchItem.date))
        mViewHolder.dateTV.setText(searchItem.date);

        if(!TextUtils.isEmpty(searchItem.netChange))
        mViewHolder.netChangeTV.setText(Utils.positiveNegativeText(searchItem.netChange));

        // perChange is passed through Utils.formatFloat with 4 and then given a trailing "%".
        if(!TextUtils.isEmpty(searchItem.perChange))
        mViewHolder.percentChangeTV.setText(Utils.formatFloat(searchItem.perChange, 4) + "%");

        if(!TextUtils.isEmpty(searchItem.spotRate)) {

            // The cache is keyed by pair name and spot rate. A drawable is installed as the
            // background and started only when the cache returns one; the rate text is set either
            // way.
            AnimationDrawable mAnimation = LRUCacheManager.getInstance().
                    getAnimationDrawable(mContext, searchItem.currencyPairName, searchItem.spotRate,
                            LRUCacheManager.Type.CURRENCY_PAIR);
            if (mAnimation != null) {
                mViewHolder.forexSpotRate.setBackground(mAnimation);
                mAnimation.start();
            }

            mViewHolder.forexSpotRate.setText(searchItem.spotRate);
        }
        // This unbraced if governs the whole if/else below as one statement, so an empty netChange
        // applies neither colour nor arrow, and the previous styling stays.
        if(!TextUtils.isEmpty(searchItem.netChange))

        if (Utils.checkIfValuePositive(searchItem.netChange)) {
            mViewHolder.netChangeTV.setTextColor(ContextCompat.getColor(mContext, R.color.green_up_down_color));
            mViewHolder.percentChangeTV.setTextColor(ContextCompat.getColor(mContext, R.color.green_up_down_color));
            mViewHolder.netChangeTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_green_arrow), null, null, null);
            mViewHolder.netChangeTV.setCompoundDrawablePadding(7);
        } else {
            mViewHolder.netChangeTV.setTextColor(ContextCompat.getColor(mContext, R.color.red_up_down_color));
            mViewHolder.percentChangeTV.setTextColor(ContextCompat.getColor(mContext, R.color.red_up_down_color));
            mViewHolder.netChangeTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_red_arrow), null, null, null);
            mViewHolder.netChangeTV.setCompoundDrawablePadding(7);
        }

        // The loader is made visible in the ThisViewHolder constructor and is hidden only here,
        // when the item asks for it.
        if (searchItem.hidePb){
            mViewHolder.loader.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(final View v) {
        // A row tap hides the keyboard first, then navigates only when the tagged item exists and
        // has a non-empty id; otherwise nothing else happens.
        if (v.getId() == R.id.forex_currency_row_container) {
            ((BaseActivity) mContext).hideSoftKeyBoard();
            final SearchItemModel.SearchListItems.SearchItem forexModel = (SearchItemModel.SearchListItems.SearchItem) v.getTag();
            if (forexModel != null && !TextUtils.isEmpty(forexModel.getId())) {
                setGoogleAnalyticsEvent("General", "Search", getListingPath());
                CurrencyDetailFragment fragment = new CurrencyDetailFragment();
                // The navigation control is updated only when one is present, but the fragment
                // always receives the item id as its spot pair name.
                if (mNavigationControl != null) {
                    mNavigationControl.setBusinessObject(forexModel);
                    mNavigationControl.setBusinessObjectId(forexModel.getId());
                    fragment.setNavigationControl(mNavigationControl);
                }
                fragment.setCurrencySpotPairName(forexModel.getId());
                ((BaseActivity) mContext).changeFragment(fragment);
            }

        } else if (v.getId() == R.id.add_to_my_stuff) {
            int action;
            // The icon's listener is removed so repeated taps cannot start a second request while
            // one is pending. Every callback below puts it back.
            v.setOnClickListener(null);
            final SearchItemModel.SearchListItems.SearchItem forexModel = (SearchItemModel.SearchListItems.SearchItem) v.getTag(R.string.tag_business_object);
            // The flag set by setViewData or an earlier toggle decides the operation: 1 saves and
            // 0 deletes.
            action = (int) v.getTag(R.string.tag_save);
            SaveSettings saveSettings = getSaveSettings(action, "13", forexModel.getId(), forexModel.getName());
            saveSettings.companytype = forexModel.getCompanyType();
            // The flag is copied into a final local so the anonymous listeners below can read it.
            final int mAction = action;

            // The dashboard database is changed only after the offline settings save reports
            // success.
            offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String message) {
                    DBDashboardModel dbDashboardModel = getDbDashboardModel(forexModel);
                    if (1 == mAction) { /** SAVE **/
                        // The save path switches to the UI thread before touching the icon. It
                        // then shows the checked image and sets tag_save to 0, so the next tap
                        // deletes.
                        DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean isSuccess, final ImageView ivAdd) {

                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        setGoogleAnalyticsEvent("AddTo Currency", "Search", getListingPath() + "/" + forexModel.getId());
                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                        ivAdd.setTag(R.string.tag_save, 0);
                                        ivAdd.setOnClickListener(ForexCurrencySearchItemView.this);
                                    }
                                });

                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                // On a failed query only the listener is restored; the image and
                                // flag stay as they were, so the next tap retries the same action.
                                ivAdd.setOnClickListener(ForexCurrencySearchItemView.this);
                            }

                        }, (ImageView) v);
                    } else {    /** DELETE **/
                        // The delete path puts back the add image and tag_save 1, so the next tap
                        // saves again.
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQuerySuccess(boolean isSuccess, ImageView ivAdd) {

                                setGoogleAnalyticsEvent("RemoveFrom Currency", "Search", getListingPath() + "/" + forexModel.getId());

                                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                ivAdd.setTag(R.string.tag_save, 1);
                                ivAdd.setOnClickListener(ForexCurrencySearchItemView.this);
                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(ForexCurrencySearchItemView.this);

                            }
                        }, (ImageView) v);

                    }
                }

                @Override
                public void onFail() {
                    // When the settings save fails, the database is not touched and the icon keeps
                    // its state; it only becomes tappable again.
                    v.setOnClickListener(ForexCurrencySearchItemView.this);
                }
            });
        }

    }

    /* Holder Class containing UI Related entities */
    private class ThisViewHolder extends BaseViewHolder {
        TextView forexCurrencyPairName, dateTV, forexSpotRate, netChangeTV, percentChangeTV, highLowValueTV;
        View marker;
        ImageView ivAdd;
        ProgressBar loader;

        /**
         * Resolves every child view once, shows the loader until setViewData hides it, and applies
         * the fonts.
         */
        public ThisViewHolder(View view) {
            forexCurrencyPairName = (TextView) view.findViewById(R.id.forex_currency_pairname);
            dateTV = (TextView) view.findViewById(R.id.forex_currency_date);
            highLowValueTV = (TextView) view.findViewById(R.id.forex_currency_high_low_value);
            forexSpotRate = (TextView) view.findViewById(R.id.forex_currency_current_index_value);
            netChangeTV = (TextView) view.findViewById(R.id.forex_currency_change);
            percentChangeTV = (TextView) view.findViewById(R.id.forex_currency_percent_change);
            marker = view.findViewById(R.id.forex_currency_divider_view);
            ivAdd = (ImageView) view.findViewById(R.id.add_to_my_stuff);
            loader = (ProgressBar)view.findViewById(R.id.loader);
            loader.setVisibility(View.VISIBLE);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, forexCurrencyPairName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, dateTV);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, netChangeTV);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, percentChangeTV);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forexSpotRate);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, highLowValueTV);
        }
    }

}
