/*
 * Renders a home-screen block of market indices inside a list. Given a HomeNewsItemList, it shows
 * the section title and then either the index rows already carried in the model, or five
 * placeholder rows while a feed request fetches them. Each index row takes its color, marker and
 * arrow from its net change. Each row also has a toggle image whose saved or unsaved state comes
 * from an asynchronous dashboard database query. All clicks go through onClick: the see-more text
 * notifies a listener, a row opens a detail fragment, and the toggle adds or removes the index,
 * first through offline save settings and then in the dashboard table. mViewHolder is shared state
 * set by onGetViewCalled, and setData and the loaders rely on it being set.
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
import com.et.market.fragments.NewSensexFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeIndiciesModel;
import com.et.market.models.HomeIndiciesModelList;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.SaveSettings;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.List;

public class HomeIndiciesItemView extends BaseItemViewNew {

    /**
     * Replaced on every bind. The loadData callbacks read this field when they fire, so they draw
     * into the holder bound most recently.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.home_indices_item_view;
    private String mSectionName;
    /**
     * Last bound model; the see-more click reads its template name.
     */
    private HomeNewsItemList newsItemList;
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;

    public HomeIndiciesItemView(Context context) {
        super(context);
    }


    public HomeIndiciesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.home_see_more_text:
                // Both a listener and a bound model are needed; otherwise the tap does nothing.
                if (onMoreItemsClickedListener != null) {
                    if (newsItemList != null) {
                        setGoogleAnalyticsEvent(newsItemList.getTemplateName(), "Clicks See More", mNavigationControl.getParentSection());
                        onMoreItemsClickedListener.onMoreItemClicked(newsItemList.getTemplateName());
                    }
                }
                break;

            case R.id.indicies_row_container:
                // getIndiciesItemView tags each row with its model.
                HomeIndiciesModel model = (HomeIndiciesModel) v.getTag();
                if (model != null) {
                    NewSensexFragment fragment = new NewSensexFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fandoFlag", model.getFandoFlag());
                    // The index id is parsed as an int, so a non-numeric id throws
                    // NumberFormatException here.
                    bundle.putInt("indexid", Integer.parseInt(model.getIndexId()));
                    bundle.putString("exchange", model.getExchange());
                    bundle.putString("index_short_name", model.getShortName());
                    fragment.setNavigationControl(mNavigationControl);
                    fragment.setArguments(bundle);
                    ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                }
                break;

            case R.id.add_to_my_stuff:
                // Clears the listener so further taps cannot start a second save while this one
                // runs. Every success and failure callback below sets it back.
                v.setOnClickListener(null);
                final HomeIndiciesModel indiciesModel = (HomeIndiciesModel) v.getTag(R.string.tag_business_object);
                // tag_save is 1 when the image shows add_to_my_stuff (the tap should add) and 0
                // when it shows button_checked_on (the tap should remove). The toggle only gets
                // this listener inside the query callbacks that also set both tags, so the tags
                // exist by the time a click arrives.
                int action = (int) v.getTag(R.string.tag_save);
                final int finalAction = action;

                // Type "14" must match the type set in getDbDashboardModel so that the settings
                // and the dashboard row refer to the same entry.
                SaveSettings saveSettings = getSaveSettings(action, "14", indiciesModel.getIndexId(), indiciesModel.getIndexname());
                offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String rowId) {

                        DBDashboardModel dbDashboardModel = getDbDashboardModel(indiciesModel);

                        // Action 1 adds through updateDashboard; any other value deletes the
                        // single item.
                        if (1 == finalAction) {
                            // The add branch posts its view changes with runOnUiThread, casting
                            // mContext to AppCompatActivity; the remove branch changes the views
                            // directly inside the callback.
                            DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean status, final ImageView imageView) {
                                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!TextUtils.isEmpty(indiciesModel.getIndexId())) {
                                                // Analytics value is the index id parsed as a long;
                                                // this step is skipped when the id is empty.
                                                setGoogleAnalyticsEvent("AddTo Indices", "Listing", getListingPath(), Long.parseLong(indiciesModel.getIndexId()));
                                            }
                                            imageView.setImageResource(R.drawable.button_checked_on);
                                            // Flips the tag to 0 so the next tap removes the
                                            // entry.
                                            imageView.setTag(R.string.tag_save, 0);
                                            imageView.setOnClickListener(HomeIndiciesItemView.this);
                                        }
                                    });
                                }

                                @Override
                                public void onQueryFailed(ImageView imageView) {
                                    imageView.setOnClickListener(HomeIndiciesItemView.this);
                                }
                            }, (ImageView) v);

                        } else {
                            DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean status, final ImageView imageView) {
                                    if (!TextUtils.isEmpty(indiciesModel.getIndexId())) {
                                        setGoogleAnalyticsEvent("RemoveFrom Indices", "Listing", getListingPath(), Long.parseLong(indiciesModel.getIndexId()));
                                    }
                                    imageView.setImageResource(R.drawable.add_to_my_stuff);
                                    // Flips the tag to 1 so the next tap adds the entry again.
                                    imageView.setTag(R.string.tag_save, 1);
                                    imageView.setOnClickListener(HomeIndiciesItemView.this);
                                }

                                @Override
                                public void onQueryFailed(ImageView imageView) {
                                    imageView.setOnClickListener(HomeIndiciesItemView.this);
                                }

                            }, (ImageView) v);

                        }


                    }

                    @Override
                    public void onFail() {
                        v.setOnClickListener(HomeIndiciesItemView.this);
                    }
                });
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Stores ThisViewHolder under the view_home_indicies_item key so that onGetViewCalled can
        // look it up later.
        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_home_indicies_item, thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isCacheLoaded) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        // setData, populateListView and the placeholder and error paths all dereference this
        // holder.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_indicies_item);

        BusinessObjectNew bon = (BusinessObjectNew) item;
        super.getPopulatedView(convertView, parent, bon);
        // The plain tag becomes the bound object; the holder survives because it is stored under a
        // separate key.
        convertView.setTag(bon);
        setData(bon);
        return convertView;
    }

    private void setData(BusinessObjectNew object) {

        // A null value or any other type is ignored, so the view keeps whatever it showed before.
        if (object != null && object instanceof HomeNewsItemList) {
            HomeNewsItemList currentModel = (HomeNewsItemList) object;
            this.newsItemList = currentModel;


            if (mNavigationControl != null && !TextUtils.isEmpty(currentModel.getGA())) {
                mNavigationControl.setCurrentSection(currentModel.getGA());
            }

            // The title is only replaced when the new one is non-empty. mSectionName also feeds
            // getListingPath.
            if (!TextUtils.isEmpty(currentModel.getSectionName())) {
                mSectionName = currentModel.getSectionName();
                mViewHolder.tvTitle.setText(mSectionName);
            }

            // Rows already in the model are drawn immediately. Otherwise placeholders are shown
            // and the default URL is fetched; the fetched list is not stored back into
            // currentModel.
            if (currentModel.getData() != null && currentModel.getData() instanceof HomeIndiciesModelList
                    && ((HomeIndiciesModelList) currentModel.getData()).getHomeIndiciesModels() != null) {
                populateListView(((HomeIndiciesModelList) currentModel.getData()).getHomeIndiciesModels(), currentModel.getErrorMessage());
            } else {
                populatePlaceholderView();
                loadData(currentModel.getDefaultUrl(), false, currentModel.getErrorMessage());
            }

        }
    }

    private class ThisViewHolder extends BaseViewHolder {
        TextView tvTitle;
        LinearLayout llParent;

        public ThisViewHolder(View view) {

            llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);

            // The title font is applied once, when the holder is created, not on each bind.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvTitle);
        }

    }

    private void populatePlaceholderView() {
        mViewHolder.llParent.setVisibility(View.VISIBLE);
        mViewHolder.llParent.removeAllViews();
        // Fixed count of five placeholder rows; populateListView or the error view later clears
        // them.
        for (int i = 0; i < 5; i++) {
            View view = mInflater.inflate(R.layout.indices_item_view_placeholder, null);
            mViewHolder.llParent.addView(view);
        }
    }

    private void loadData(String url, boolean shouldRefresh, final String errMsg) {
        // With an empty URL no request is made, and the placeholders remain.
        if (!TextUtils.isEmpty(url)) {
            showProgressBar();
            FeedParams feedParams = new FeedParams(url, HomeIndiciesModelList.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // A null response, a response of another type, or a null list leaves the
                    // placeholders in place.
                    if (response != null && response instanceof HomeIndiciesModelList) {
                        HomeIndiciesModelList homeIndiciesModelList = (HomeIndiciesModelList) response;

                        if (homeIndiciesModelList.getHomeIndiciesModels() != null) {
                            populateListView(homeIndiciesModelList.getHomeIndiciesModels(), errMsg);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error, the placeholders are replaced by a single error view
                    // showing errMsg.
                    mViewHolder.llParent.setVisibility(View.VISIBLE);
                    mViewHolder.llParent.removeAllViews();
                    mViewHolder.llParent.addView(getErrorView(errMsg));
                }
            });
            // Caching is turned on; setData always passes shouldRefresh as false.
            feedParams.setShouldCache(true);
            feedParams.isToBeRefreshed(shouldRefresh);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * Rebuilds the container from scratch: one row per model, then the see-more view. For example,
     * 3 models give 4 children. An empty list gives only the error view.
     */
    private void populateListView(List<HomeIndiciesModel> modelList, String errMsg) {
        mViewHolder.llParent.setVisibility(View.VISIBLE);
        mViewHolder.llParent.removeAllViews();
        int count = modelList.size();
        if (count > 0) {

            for (int i = 0; i < count; i++) {
                HomeIndiciesModel model = modelList.get(i);
                View view = getIndiciesItemView(model);
                mViewHolder.llParent.addView(view);
            }
            View seeMoreView = getSeeMoreView();
            mViewHolder.llParent.addView(seeMoreView);
        } else {
            mViewHolder.llParent.addView(getErrorView(errMsg));
        }

    }

    private View getIndiciesItemView(final HomeIndiciesModel homeIndiciesModel) {

        View indiciesView = mInflater.inflate(R.layout.view_home_indicies_item_layout, null);
        // The whole row is the click target; the tag carries the model that onClick reads.
        indiciesView.setOnClickListener(this);
        indiciesView.setTag(homeIndiciesModel);

        View indiciesMarkerView = indiciesView.findViewById(R.id.indicies_marker);
        TextView indiciesCompanyName = (TextView) indiciesView.findViewById(R.id.indiciesCompanyName);
        TextView indicesDate = (TextView) indiciesView.findViewById(R.id.indicies_date);
        TextView indicesCurrentIndexValue = (TextView) indiciesView.findViewById(R.id.home_indicies_current_index_value);
        TextView indicesNetChange = (TextView) indiciesView.findViewById(R.id.indicies_net_change);

        TextView indicesPercentChange = (TextView) indiciesView.findViewById(R.id.indicies_percent_change);
        ImageView ivAddToDashBoard = (ImageView) indiciesView.findViewById(R.id.add_to_my_stuff);

        // The toggle state is filled in asynchronously. A true status means the index is already
        // on the dashboard, giving the checked image and tag 0. A failed query is treated as not
        // saved, giving tag 1.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(homeIndiciesModel), new OnQuerySuccessListener() {
            @Override
            public void onQuerySuccess(boolean status, ImageView imageView) {

                if (!status) {
                    imageView.setImageResource(R.drawable.add_to_my_stuff);
                    imageView.setTag(R.string.tag_save, 1);
                } else {
                    imageView.setImageResource(R.drawable.button_checked_on);
                    imageView.setTag(R.string.tag_save, 0);
                }

                imageView.setTag(R.string.tag_business_object, homeIndiciesModel);
                imageView.setOnClickListener(HomeIndiciesItemView.this);
            }

            @Override
            public void onQueryFailed(ImageView imageView) {
                imageView.setImageResource(R.drawable.add_to_my_stuff);
                imageView.setTag(R.string.tag_business_object, homeIndiciesModel);
                imageView.setTag(R.string.tag_save, 1);
                imageView.setOnClickListener(HomeIndiciesItemView.this);
            }
        }, ivAddToDashBoard);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, indiciesCompanyName);
        indiciesCompanyName.setText(homeIndiciesModel.getShortName());

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, indicesDate);
        indicesDate.setText(homeIndiciesModel.getDateTime());

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, indicesCurrentIndexValue);

        // Fetches an animation from the LRU cache, keyed by the index id and the current value.
        // When it returns null, the background is left unchanged.
        AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, homeIndiciesModel.getIndexId(), homeIndiciesModel.getCurrentIndexValue(), LRUCacheManager.Type.INDICES);

        if (animationDrawable != null) {
            indicesCurrentIndexValue.setBackground(animationDrawable);
            animationDrawable.start();
        }

        indicesCurrentIndexValue.setText(homeIndiciesModel.getCurrentIndexValue());


        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, indicesNetChange);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, indicesPercentChange);

        // The net change alone decides the color of both change texts, the marker background and
        // the arrow drawable; the percent change value plays no part in the color.
        indicesNetChange.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(homeIndiciesModel.getNetChange())));
        indicesPercentChange.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(homeIndiciesModel.getNetChange())));

        indiciesMarkerView.setBackgroundColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(homeIndiciesModel.getNetChange())));

        indicesNetChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(homeIndiciesModel.getNetChange(), mContext), null, null, null);
        indicesNetChange.setCompoundDrawablePadding(7);

        indicesNetChange.setText(Utils.positiveNegativeText(homeIndiciesModel.getNetChange()));

        // The percent change is shown with " %" appended, so "1.25" is displayed as "1.25 %".
        indicesPercentChange.setText(homeIndiciesModel.getPercentChange() + " %");

        return indiciesView;
    }

    private View getSeeMoreView() {
        View seeMoreView = mInflater.inflate(R.layout.home_see_more_view, null);
        TextView tvSeeMore = (TextView) seeMoreView.findViewById(R.id.home_see_more_text);
        // Puts the arrow on the right side (end) of the text.
        tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvSeeMore);
        // The label is the SEE_MORE string, a space, then the Indices string.
        tvSeeMore.setText(getResources().getString(R.string.SEE_MORE) + " " + getResources().getString(R.string.Indices));
        tvSeeMore.setOnClickListener(this);
        return seeMoreView;
    }


    private View getErrorView(String errMsg) {
        View errView = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView tvErrMsg = (TextView) errView.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, tvErrMsg);
        tvErrMsg.setText(errMsg);

        return errView;
    }

    /**
     * Only the id and the type are set; this is enough for the dashboard queries and updates in
     * this class.
     */
    private DBDashboardModel getDbDashboardModel(HomeIndiciesModel homeIndiciesModel) {

        DBDashboardModel dashboardModel = new DBDashboardModel();

        dashboardModel.id = homeIndiciesModel.getIndexId();
        dashboardModel.type = "14";

        return dashboardModel;
    }

    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener;
    }

    private String getListingPath() {
        // Example: parent section "Markets" and section name "Indices" give "Markets/Indices". A
        // missing navigation control or an empty parent section gives "".
        return (mNavigationControl == null || TextUtils.isEmpty(mNavigationControl.getParentSection())) ? "" : mNavigationControl.getParentSection() + "/" + mSectionName;
    }

}
