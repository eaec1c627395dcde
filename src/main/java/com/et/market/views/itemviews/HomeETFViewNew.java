/*
 * Renders a home-screen card that lists exchange-traded funds, with a toggle between NSE and BSE.
 * onGetViewCalled binds a HomeNewsItemList, and loadData either uses the HomeETFModel already
 * attached to it or queues a feed request for its default url. Both paths end in populateListView,
 * which rebuilds the container with one row per fund plus a see-more link, or shows an error view
 * instead. The NSE and BSE lists are kept in fields so the toggle can swap between them without
 * another fetch. Clicks on a row, on a row's save icon and on see-more all go through the one
 * onClick, which tells them apart by view id.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.et.market.fragments.ETFDetailFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.ETFItemModel;
import com.et.market.models.HomeETFModel;
import com.et.market.models.HomeNewsItemList;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.NseBseCompoundButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class HomeETFViewNew extends BaseItemViewNew implements NseBseCompoundButton.OnCheckChangedListener {

    /**
     * Looked up again from the bound view on every bind. Read by getTabType, and by the feed
     * callback to pick which list to draw when the response arrives.
     */
    NseBseCompoundButton nseBseCompoundButton;
    private int mLayoutId = R.layout.view_home_indicies_layout;
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;
    /**
     * Points to the holder of the most recently bound view. Async callbacks read this field when
     * they fire, so they draw into whatever holder is current at that moment.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Both lists are kept across binds so onCheckChanged can redraw from memory. They are replaced
     * only when the incoming NSE list is non-empty, so data with an empty NSE list leaves both
     * lists as they were.
     */
    private ArrayList<ETFItemModel> nseETF;
    private ArrayList<ETFItemModel> bseETF;
    /**
     * Assigned only when the bound item has a non-empty section name, so an empty name keeps the
     * previous value. Used for the title, the see-more label and the analytics paths.
     */
    private String mSectionName;
    private HomeNewsItemList homeNewsItemList;

    private int greenColor = ContextCompat.getColor(mContext, R.color.green_up_down_color);
    private int redColor = ContextCompat.getColor(mContext, R.color.red_up_down_color);

    public HomeETFViewNew(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View convertView;

        // Builds a ThisViewHolder and stores it on the row under a keyed tag, so onGetViewCalled
        // can recover it from a recycled view.
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        convertView = viewHolder.itemView;
        ThisViewHolder holder = new ThisViewHolder(convertView);
        viewHolder.itemView.setTag(R.id.view_home_etf_item, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object dataObject, Boolean isFromLazyLoading) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        // Reads back the holder stored under the keyed tag in onCreateHolder.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_etf_item);
        homeNewsItemList = (HomeNewsItemList) dataObject;
        nseBseCompoundButton = (NseBseCompoundButton) convertView.findViewById(R.id.nse_bse_group);
        nseBseCompoundButton.setVisibility(View.VISIBLE);
        nseBseCompoundButton.setOnCheckChangedListener(this);
        // The plain, unkeyed tag holds the data object, kept apart from the keyed holder tag.
        convertView.setTag(homeNewsItemList);

        // The GA value is reported to navigation as the current section before any data is loaded.
        if (mNavigationControl != null && !TextUtils.isEmpty(homeNewsItemList.getGA())) {
            mNavigationControl.setCurrentSection(homeNewsItemList.getGA());
        }
        if (!TextUtils.isEmpty(homeNewsItemList.getSectionName())) {
            mSectionName = homeNewsItemList.getSectionName();
            mViewHolder.tvTitle.setText(mSectionName);
        }
        // Always passes true, which the queued feed request receives through isToBeRefreshed.
        loadData(homeNewsItemList, true);
        return convertView;
    }

    /**
     * Uses the preloaded model when the data is a HomeETFModel; otherwise it hides the container,
     * shows the progress bar and queues a request. The callbacks then fill the container or put an
     * error view in it.
     */
    private void loadData(final HomeNewsItemList homeNewsItemList, boolean pullToRefresh) {
        // Without preloaded ETF data, fetch it from the default url
        if (homeNewsItemList == null || !(homeNewsItemList.getData() instanceof HomeETFModel)) {
            String defaultUrl = homeNewsItemList.getDefaultUrl();
            // Hidden while loading so that rows left over in a recycled view do not show next to
            // the progress bar.
            mViewHolder.llParent.setVisibility(View.GONE);
            showProgressBar();
            FeedParams feedParams = new FeedParams(defaultUrl, HomeETFModel.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object object) {
                    // A null response or one of another type leaves the progress bar visible and
                    // the container hidden. So does a model whose NSE list is empty, because
                    // populateListView is not reached in that case.
                    if (object != null && object instanceof HomeETFModel) {
                        hideProgressBar();
                        HomeETFModel etfModel = (HomeETFModel) object;
                        if (etfModel.getNseETFArrayList() != null && etfModel.getNseETFArrayList().size() > 0) {
                            nseETF = etfModel.getNseETFArrayList();
                            bseETF = etfModel.getBseETFArrayList();
                            // The list is chosen from the toggle's state when the response
                            // arrives, not when the request was made.
                            populateListView(nseBseCompoundButton.isNSESelected() ? nseETF : bseETF, homeNewsItemList.getErrorMessage());
                        }
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    // On failure the container is made visible again and holds only the error
                    // message.
                    mViewHolder.llParent.setVisibility(View.VISIBLE);
                    mViewHolder.llParent.removeAllViews();
                    mViewHolder.llParent.addView(getErrorView(homeNewsItemList.getErrorMessage()));
                }
            });
            feedParams.isToBeRefreshed(pullToRefresh);
            FeedManager.getInstance().queueJob(feedParams);
        } else {
            // Unlike the fetch path, this branch calls populateListView even when the NSE list is
            // empty. In that case it draws whatever lists the fields still hold, or the error view
            // if the chosen list is null or empty.
            HomeETFModel etfModel = (HomeETFModel) homeNewsItemList.getData();
            if (etfModel.getNseETFArrayList() != null && etfModel.getNseETFArrayList().size() > 0) {
                nseETF = etfModel.getNseETFArrayList();
                bseETF = etfModel.getBseETFArrayList();
            }
            populateListView(nseBseCompoundButton.isNSESelected() ? nseETF : bseETF, homeNewsItemList.getErrorMessage());
            hideProgressBar();
        }
    }

    /**
     * Clears the container and rebuilds it. For example, three items give three rows plus the
     * see-more link, four children in all, while a null or empty list gives a single error view.
     */
    private void populateListView(ArrayList<ETFItemModel> arrayList, String errorMessage) {
        mViewHolder.llParent.setVisibility(View.VISIBLE);
        mViewHolder.llParent.removeAllViews();
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0, size = arrayList.size(); i < size; i++) {
                ETFItemModel item = arrayList.get(i);
                View view = getEtfItemView(item);
                mViewHolder.llParent.addView(view);
            }
            mViewHolder.llParent.addView(getSeeMoreView());
        } else {
            mViewHolder.llParent.addView(getErrorView(errorMessage));
        }
    }

    private View getErrorView(String errorMessage) {
        // Inflated without a parent, then added to the container by the caller.
        View errorView = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView homeErrMsg = (TextView) errorView.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{homeErrMsg});
        homeErrMsg.setText(errorMessage);
        return errorView;
    }


    /**
     * Builds one fund row. The row's plain tag carries the item for the detail click. The save
     * icon's keyed tags carry the item and, once the dashboard query answers, the save action: 1
     * means add and 0 means remove.
     */
    private View getEtfItemView(final ETFItemModel item) {
        View etfItemLayout = mInflater.inflate(R.layout.view_home_etf_item_layout, null);
        // onClick acts on this row only if the inflated root's id is etf_home_item_container.
        etfItemLayout.setOnClickListener(this);
        etfItemLayout.setTag(item);

        TextView etfName = (TextView) etfItemLayout.findViewById(R.id.etf_name);
        TextView etfValue = (TextView) etfItemLayout.findViewById(R.id.etf_value);
        TextView etfPriceChange = (TextView) etfItemLayout.findViewById(R.id.etf_value_change);
        TextView etfPriceChangePer = (TextView) etfItemLayout.findViewById(R.id.etf_value_per_change);
        TextView etfVolume = (TextView) etfItemLayout.findViewById(R.id.etf_volume);
        ImageView arrow = (ImageView) etfItemLayout.findViewById(R.id.etf_arrow);
        ImageView addToMyStuffView = (ImageView) etfItemLayout.findViewById(R.id.iv_add_to_my_stuff);
        addToMyStuffView.setOnClickListener(this);
        addToMyStuffView.setTag(R.string.tag_business_object, item);
        // A dashboard entry is keyed by scheme id together with type "9"; onClick uses the same
        // pair when it adds or removes the fund.
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = item.getSchemeid();
        dbDashboardModel.type = "9";
        // The query result sets the icon state. A fund not yet saved gets the add icon and
        // tag_save 1, and a saved fund gets the checked icon and tag_save 0. A failed query is
        // treated as not saved. Both callbacks set the click listener again afterwards.
        DBAdapter.getInstance().isAddedToDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
            @Override
            public void onQuerySuccess(boolean status, ImageView addToMyStuffView) {
                if (!status) {
                    addToMyStuffView.setImageResource(R.drawable.add_to_my_stuff);
                    addToMyStuffView.setTag(R.string.tag_save, 1);
                } else {
                    addToMyStuffView.setImageResource(R.drawable.button_checked_on);
                    addToMyStuffView.setTag(R.string.tag_save, 0);
                }
                addToMyStuffView.setTag(R.string.tag_business_object, item);
                addToMyStuffView.setOnClickListener(HomeETFViewNew.this);
            }

            @Override
            public void onQueryFailed(ImageView addToMyStuffView) {
                addToMyStuffView.setImageResource(R.drawable.add_to_my_stuff);
                addToMyStuffView.setTag(R.string.tag_business_object, item);
                addToMyStuffView.setTag(R.string.tag_save, 1);
                addToMyStuffView.setOnClickListener(HomeETFViewNew.this);
            }
        }, addToMyStuffView);


        View v = etfItemLayout.findViewById(R.id.etf_marker);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{etfName});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{etfVolume});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{etfValue});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{etfPriceChange});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{etfPriceChangePer});

        etfName.setText(item.getNameOfScheme());
        etfVolume.setText(getResources().getString(R.string.Vol_dot)+" "+item.getVolume());
        // The cached price animation is keyed by scheme id plus exchange, for example the id
        // followed by "nse", so the same fund on the two exchanges is tracked separately. It is
        // started only when the cache returns one.
        AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, item.getSchemeid() + getTabType(), item.getLastTardedPrice(), LRUCacheManager.Type.ETF);
        if (null != animationDrawable) {
            etfValue.setBackground(animationDrawable);
            animationDrawable.start();
        }
        etfValue.setText(item.getLastTardedPrice());
        // One color, derived from the sign of the net change, is used for both change texts and
        // for the marker strip; the arrow drawable is chosen separately from the same value.
        int textColor = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(item.getNetChange()));
        arrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(item.getNetChange(), mContext));
        etfPriceChange.setTextColor(textColor);
        v.setBackgroundColor(textColor);

        etfPriceChange.setText(Utils.positiveNegativeText(item.getNetChange()));
        etfPriceChangePer.setTextColor(textColor);
        // A percent change of "1.25" is shown as " (1.25%)".
        etfPriceChangePer.setText(" (" + item.getPercentChange() + "%)");

        return etfItemLayout;
    }


    private View getSeeMoreView() {
        View seeMoreLayout = mInflater.inflate(R.layout.home_see_more_view, null);
        final TextView seeMoreEtf = (TextView) seeMoreLayout.findViewById(R.id.home_see_more_text);
        Drawable dNext = getResources().getDrawable(R.drawable.ic_next_arrow);
        seeMoreEtf.setCompoundDrawablesWithIntrinsicBounds(null, null, dNext, null);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{seeMoreEtf});
        // The label is the SEE_MORE string followed by the section name, for example SEE_MORE
        // followed by " ETF".
        seeMoreEtf.setText(getResources().getString(R.string.SEE_MORE) + " " + mSectionName);
        seeMoreEtf.setOnClickListener(this);
        return seeMoreLayout;
    }

    @Override
    public void onClick(View v) {
        // The save icon's listener is removed at once so repeated taps cannot start a second save.
        // Every success and failure path below sets it again.
        if (v.getId() == R.id.iv_add_to_my_stuff) {
            v.setOnClickListener(null);
            final ETFItemModel etfItemModel = (ETFItemModel) v.getTag(R.string.tag_business_object);
            // Set by the dashboard query callbacks in getEtfItemView and after each save: 1 adds
            // the fund and 0 removes it.
            final int action = (int) v.getTag(R.string.tag_save);
            if (etfItemModel != null) {
                // The settings are saved first; the local dashboard table is updated only after
                // that save succeeds.
                offlineSaveSettings(getSaveSettings(action, "9", etfItemModel.getSchemeid(), etfItemModel.getShortName()), new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String result) {
                        DBDashboardModel dbDashboardModel = new DBDashboardModel();
                        dbDashboardModel.id = etfItemModel.getSchemeid();
                        dbDashboardModel.type = "9";
                        if (1 == action) {
                            DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean status, ImageView ivAdd) {
                                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The analytics value is the scheme id parsed as a
                                            // long, sent only when the id is non-empty.
                                            if (!TextUtils.isEmpty(etfItemModel.getSchemeid()))
                                                setGoogleAnalyticsEvent("AddTo Eff", "Listing", getListingPath(), Long.parseLong(etfItemModel.getSchemeid()));

                                            // After an add the icon turns checked and tag_save
                                            // becomes 0, so the next tap removes the fund.
                                            ivAdd.setImageResource(R.drawable.button_checked_on);
                                            ivAdd.setTag(R.string.tag_save, 0);
                                            ivAdd.setOnClickListener(HomeETFViewNew.this);
                                        }
                                    });

                                }

                                @Override
                                public void onQueryFailed(ImageView ivAdd) {
                                    ivAdd.setOnClickListener(HomeETFViewNew.this);
                                }
                            }, (ImageView) v);
                        } else {
                            DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean status, ImageView ivAdd) {
                                    if (!TextUtils.isEmpty(etfItemModel.getSchemeid()))
                                        setGoogleAnalyticsEvent("RemoveFrom Etf", "Listing", getListingPath(), Long.parseLong(etfItemModel.getSchemeid()));

                                    // After a removal the icon returns to the add image and
                                    // tag_save becomes 1, so the next tap adds the fund again.
                                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                    ivAdd.setTag(R.string.tag_save, 1);
                                    ivAdd.setOnClickListener(HomeETFViewNew.this);
                                }

                                @Override
                                public void onQueryFailed(ImageView ivAdd) {
                                    ivAdd.setOnClickListener(HomeETFViewNew.this);
                                }
                            }, (ImageView) v);
                        }
                    }

                    @Override
                    public void onFail() {
                        v.setOnClickListener(HomeETFViewNew.this);
                    }
                });
            }
        } else if (v.getId() == R.id.etf_home_item_container) {
            // A row tap opens the detail fragment with the scheme id under the bundle key shown.
            ETFItemModel etfItemModel = (ETFItemModel) v.getTag();
            if (etfItemModel != null) {
                ETFDetailFragment etfDetailFragment = new ETFDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("bundle etf scheme Id", etfItemModel.getSchemeid());
                etfDetailFragment.setArguments(bundle);
                if (mNavigationControl != null) {
                    String tabName = getTabType();
                    // The section path pairs the section with the exchange, so a section named ETF
                    // with NSE selected gives "ETF/nse".
                    String currentSecname = mSectionName + "/" + tabName;
                    mNavigationControl.setCurrentSection(currentSecname);
                    etfDetailFragment.setNavigationControl(mNavigationControl);
                }

                ((BaseActivity) mContext).changeFragment(etfDetailFragment, null, false, false);
            }
        } else if (v.getId() == R.id.home_see_more_text) {
            // See-more acts only when a listener has been set and data has been bound, and it
            // passes the item's template name to the listener.
            if (onMoreItemsClickedListener != null && homeNewsItemList != null) {
                setGoogleAnalyticsEvent(homeNewsItemList.getTemplateName(), "Clicks See More", mNavigationControl.getParentSection());
                onMoreItemsClickedListener.onMoreItemClicked(homeNewsItemList.getTemplateName());
            }
        }
    }

    /**
     * Returns an empty string unless navigation has a parent section. With parent "Home", section
     * "ETF" and BSE selected, the result is "Home/ETF/bse".
     */
    private String getListingPath() {
        String path = "";
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            path = mNavigationControl.getParentSection() + "/" + mSectionName + "/" + getTabType();
        }
        return path;
    }

    @Override
    public void onCheckChanged(int checkedRadioId) {
        if (checkedRadioId == 0) {
            populateListView(nseETF, homeNewsItemList.getErrorMessage());
        } else {
            populateListView(bseETF, homeNewsItemList.getErrorMessage());
        }
    }

    /**
     * Reads the toggle live, so the result follows whatever the user has currently selected.
     */
    private String getTabType() {
        return nseBseCompoundButton.isNSESelected() ? "nse" : "bse";

    }

    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener) {
        this.onMoreItemsClickedListener = onMoreItemsClickedListener;
    }

    @Override
    public void showProgressBar() {
        // Guarded because the progress bar may be toggled before any view has been bound.
        if (mViewHolder != null)
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (mViewHolder != null)
            mViewHolder.progressBar.setVisibility(View.GONE);
    }

    /**
     * Holds the views of the card layout. The layout's tab strip is hidden when the holder is
     * built, because the exchange is chosen with the compound button that onGetViewCalled looks
     * up.
     */
    private class ThisViewHolder extends BaseViewHolder {

        TextView tvTitle;
        TabLayout tabLayout;
        ProgressBar progressBar;
        LinearLayout llParent;

        public ThisViewHolder(View view) {
            llParent = (LinearLayout) view.findViewById(R.id.home_etf_container);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tabLayout = (TabLayout) view.findViewById(R.id.home_indicies_tab);
            tabLayout.setVisibility(View.GONE);
            progressBar = (ProgressBar) view.findViewById(R.id.indicies_progress_bar);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{tvTitle});
        }
    }
}
