/*
 * Renders one row for a market index: its name, timestamp, last value with a blinking background,
 * and the change and percent change coloured by sign, plus a watchlist toggle icon. onCreateHolder
 * builds a ThisViewHolder once per created view and stores it on the row under a keyed tag.
 * onGetViewCalled reads that holder back into mViewHolder, tags the row with its model and calls
 * populateView. The toggle icon carries the model and a save action (1 adds, 0 removes) as tags,
 * which onClick reads to save the setting and then update the local dashboard table. Tapping the
 * row opens NewSensexFragment for that index.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.NewSensexFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeIndiciesModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

public class IndicesItemView extends BaseItemViewNew {

    /**
     * Layout used both when a holder is created and when onGetViewCalled has to inflate a fresh
     * view.
     */
    private int mLayoutId = R.layout.view_home_indicies_item_layout;
    /**
     * Holder of the row bound most recently; populateView writes through it, so onGetViewCalled
     * must assign it before calling populateView.
     */
    private ThisViewHolder mViewHolder;

    public IndicesItemView(Context context) {
        super(context);
    }

    /**
     * Builds the dashboard record key for an index from its id and type "14", the same type string
     * passed to getSaveSettings in onClick. The lookup, update and delete calls therefore all
     * address the same record.
     */
    private DBDashboardModel getDbDashboardModel(HomeIndiciesModel businessObject) {
        DBDashboardModel item = new DBDashboardModel();
        item.id = businessObject.getIndexId();
        item.type = "14";
        return item;
    }

    /**
     * Returns the parent section of the hosting view's navigation control, or an empty string when
     * the host, its control or the section is missing. It serves as the label of the analytics
     * events.
     */
    private String getListingPath() {
        String path = "";
        BaseViewNew baseViewNew = getBaseViewNew();

        if (baseViewNew != null) {
            NavigationControl navigationControl = baseViewNew.getNavigationControl();
            if (navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                path = navigationControl.getParentSection();
            }
        }

        return path;
    }

    /*Populate view*/
    private void populateView(BusinessObjectNew businessObject) {

        // Models of any other type are ignored, so a recycled row keeps the contents of its
        // previous binding.
        if (null != businessObject && businessObject instanceof HomeIndiciesModel) {

            final HomeIndiciesModel homeIndiciesModel = (HomeIndiciesModel) businessObject;
            mViewHolder.companyNameTV.setText(homeIndiciesModel.getIndexname());
            mViewHolder.dateTV.setText(homeIndiciesModel.getDateTime());

            // Live Blinking View
            AnimationDrawable animationDrawable = LRUCacheManager.getInstance()
                    .getAnimationDrawable(mContext, homeIndiciesModel.getIndexId(),
                            homeIndiciesModel.getLastvalue(), LRUCacheManager.Type.INDICES);
            // When the cache yields no drawable, the value's background is left as set by an
            // earlier binding of this view.
            if (animationDrawable != null) {
                mViewHolder.currentIndexValueTV.setBackground(animationDrawable);
                animationDrawable.start();
            }

            mViewHolder.currentIndexValueTV.setText(homeIndiciesModel.getLastvalue());

            // The icon state comes from a dashboard lookup that hands mViewHolder.ivAdd back to
            // the callback. If the index is absent or the lookup fails, the icon shows the add
            // image with tag_save 1, so the next tap adds. If it is present, the icon is checked
            // with tag_save 0, so the next tap removes.
            DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(homeIndiciesModel),
                    new OnQuerySuccessListener() {
                        @Override
                        public void onQuerySuccess(boolean result, ImageView ivWatchList) {
                            if (!result) {
                                ivWatchList.setImageResource(R.drawable.add_to_my_stuff);
                                ivWatchList.setTag(R.string.tag_save, 1);
                            } else {
                                ivWatchList.setImageResource(R.drawable.button_checked_on);
                                ivWatchList.setTag(R.string.tag_save, 0);

                            }
                            ivWatchList.setTag(R.string.tag_business_object, homeIndiciesModel);
                            ivWatchList.setOnClickListener(IndicesItemView.this);
                        }

                        @Override
                        public void onQueryFailed(ImageView ivWatchList) {
                            ivWatchList.setImageResource(R.drawable.add_to_my_stuff);
                            ivWatchList.setTag(R.string.tag_business_object, homeIndiciesModel);
                            ivWatchList.setTag(R.string.tag_save, 1);
                            ivWatchList.setOnClickListener(IndicesItemView.this);
                        }
                    }, mViewHolder.ivAdd);

            // The change text, the percent text and the marker all take their colour from the
            // percent change rather than the net change value, so all three always match.
            mViewHolder.netChangeTV.setTextColor(ContextCompat.getColor(mContext,
                    Utils.positiveNegativeColorCode(homeIndiciesModel.getPercentChange())));

            mViewHolder.percentChange.setTextColor(ContextCompat.getColor(mContext,
                    Utils.positiveNegativeColorCode(homeIndiciesModel.getPercentChange())));

            mViewHolder.marker.setBackgroundColor(ContextCompat.getColor(mContext,
                    Utils.positiveNegativeColorCode(homeIndiciesModel.getPercentChange())));

            // The up or down arrow is also chosen from the percent change.
            // setCompoundDrawablePadding takes pixels, so the gap is 7 px whatever the screen
            // density.
            mViewHolder.netChangeTV.setCompoundDrawablesWithIntrinsicBounds(
                    Utils.positiveNegativeUpDownDrawable(homeIndiciesModel.getPercentChange(), mContext),
                    null, null, null);
            mViewHolder.netChangeTV.setCompoundDrawablePadding(7);
            mViewHolder.netChangeTV.setText(Utils.positiveNegativeText(homeIndiciesModel.getChangevalue()));
            // The percent gets " %" appended, so "1.25" is shown as "1.25 %".
            mViewHolder.percentChange.setText(homeIndiciesModel.getPercentChange() + " %");

        }
    }

    @Override
    public void onClick(View v) {
        // Handles two targets: the watchlist icon and the whole row.
        switch (v.getId()) {
            case R.id.add_to_my_stuff:
                // Detaching the listener makes further taps do nothing until a callback reattaches
                // it. Every success and failure path below reattaches it, so the icon never stays
                // dead.
                v.setOnClickListener(null);
                final HomeIndiciesModel indiciesModel = (HomeIndiciesModel) v.getTag(R.string.tag_business_object);
                final int action = (int) v.getTag(R.string.tag_save);

                // The setting is saved first, and the local dashboard table is touched only when
                // that save succeeds. On failure only the listener is restored, leaving the icon
                // and its action tag unchanged.
                offlineSaveSettings(getSaveSettings(action, "14",
                        indiciesModel.getIndexId(), indiciesModel.getIndexname()), new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String result) {
                        /*GA AddTo, RemoveFrom Events*/
                        DBDashboardModel dbDashboardModel = getDbDashboardModel(indiciesModel);

                        // Action 1 adds the index; on success the icon flips to checked with
                        // tag_save 0, so the next tap removes it.
                        if (1 == action) {
                            DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel,
                                    new OnQuerySuccessListener() {
                                        @Override
                                        public void onQuerySuccess(boolean result, final ImageView ivAdd) {
                                            ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The analytics value is the index id parsed as a
                                                    // long, for example "2369" becomes 2369. The event
                                                    // is skipped when the id is empty.
                                                    if (!TextUtils.isEmpty(indiciesModel.getIndexId()))
                                                        setGoogleAnalyticsEvent("AddTo Indices", "Listing", getListingPath(),
                                                                Long.parseLong(indiciesModel.getIndexId()));
                                                    ivAdd.setImageResource(R.drawable.button_checked_on);
                                                    ivAdd.setTag(R.string.tag_save, 0);
                                                    ivAdd.setOnClickListener(IndicesItemView.this);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onQueryFailed(ImageView ivWatchList) {
                                            ivWatchList.setOnClickListener(IndicesItemView.this);
                                        }
                                    }, (ImageView) v);
                        } else {
                            // Action 0 removes the index; on success the icon returns to the add
                            // image with tag_save 1.
                            DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel,
                                    new OnQuerySuccessListener() {
                                        @Override
                                        public void onQuerySuccess(boolean result, ImageView ivWatchList) {
                                            if (!TextUtils.isEmpty(indiciesModel.getIndexId()))
                                                setGoogleAnalyticsEvent("RemoveFrom Indices", "Listing", getListingPath(),
                                                        Long.parseLong(indiciesModel.getIndexId()));
                                            ivWatchList.setImageResource(R.drawable.add_to_my_stuff);
                                            ivWatchList.setTag(R.string.tag_save, 1);
                                            ivWatchList.setOnClickListener(IndicesItemView.this);
                                        }

                                        @Override
                                        public void onQueryFailed(ImageView ivWatchList) {
                                            ivWatchList.setOnClickListener(IndicesItemView.this);
                                        }
                                    }, (ImageView) v);
                        }

                    }

                    @Override
                    public void onFail() {
                        v.setOnClickListener(IndicesItemView.this);
                    }
                });
                break;
            // The row view carries its model as its untagged tag, which onGetViewCalled sets on
            // every binding.
            case R.id.indicies_row_container:

                final BusinessObjectNew bo = (BusinessObjectNew) v.getTag();


                if (null != bo && bo instanceof HomeIndiciesModel) {
                    final HomeIndiciesModel indiciesModel1 = (HomeIndiciesModel) bo;
                    getDbDashboardModel(indiciesModel1);
                    NewSensexFragment newSensexFragment = new NewSensexFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fandoFlag", indiciesModel1.getFandoFlag());
                    // Integer.parseInt throws NumberFormatException when the id is empty or not
                    // numeric.
                    bundle.putInt("indexid", Integer.parseInt(indiciesModel1.getIndexId()));
                    bundle.putString("exchange", indiciesModel1.getExchange());
                    bundle.putString("index_short_name", indiciesModel1.getIndexname());

                    newSensexFragment.setArguments(bundle);


                    // The host's parent section is copied into this view's navigation control only
                    // when both controls exist and the section is non-empty. Otherwise
                    // mNavigationControl is passed to the fragment unchanged.
                    BaseViewNew baseViewNew = getBaseViewNew();

                    if (baseViewNew != null) {
                        NavigationControl navigationControl = baseViewNew.getNavigationControl();

                        if (mNavigationControl != null && navigationControl != null &&
                                !TextUtils.isEmpty(navigationControl.getParentSection())) {
                            mNavigationControl.setParentSection(navigationControl.getParentSection());
                        }
                    }

                    newSensexFragment.setNavigationControl(mNavigationControl);
                    ((BaseActivity) mContext).changeFragment(newSensexFragment, null, false, false);

                }
                break;
        }
    }

    /*Create viewHolder*/
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder is stored under the ll_home_last_visited tag key. onGetViewCalled reads the
        // same key, so the two must stay in step.
        BaseItemViewNew.CustomViewHolder baseViewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(baseViewHolder.itemView);
        baseViewHolder.itemView.setTag(R.id.ll_home_last_visited, holder);
        return baseViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object mData, Boolean delay) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.ll_home_last_visited);

        BusinessObjectNew businessObject = (BusinessObjectNew) mData;
        // The untagged slot holds the model for row clicks, while the keyed slot keeps the holder,
        // so setting one does not overwrite the other.
        convertView.setTag(businessObject);
        convertView.setOnClickListener(this);

        populateView(businessObject);

        return convertView;
    }

    /**
     * Looks up the row's child views and applies fonts once per created view, not on every
     * binding.
     */
    private class ThisViewHolder extends BaseViewHolder {
        private TextView companyNameTV, dateTV, currentIndexValueTV, netChangeTV, percentChange;
        private View marker, dividerView;
        private ImageView ivAdd;

        public ThisViewHolder(View view) {

            companyNameTV = (TextView) view.findViewById(R.id.indiciesCompanyName);
            dateTV = (TextView) view.findViewById(R.id.indicies_date);
            currentIndexValueTV = (TextView) view.findViewById(R.id.home_indicies_current_index_value);
            netChangeTV = (TextView) view.findViewById(R.id.indicies_net_change);
            percentChange = (TextView) view.findViewById(R.id.indicies_percent_change);
            marker = view.findViewById(R.id.indicies_marker);
            ivAdd = view.findViewById(R.id.add_to_my_stuff);
            dividerView = view.findViewById(R.id.list_bse_divider_view);

            updateDividerHeight(dividerView, 1);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, companyNameTV);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, dateTV);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, netChangeTV);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, percentChange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, currentIndexValueTV);
        }
    }
}
