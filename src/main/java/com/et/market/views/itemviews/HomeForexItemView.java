/*
 * Renders one home-screen forex card: a titled list of currency-pair rows, a see-more link, and a
 * per-row add-to-my-stuff toggle. loadData takes the bound HomeNewsItemList and either draws rows
 * from the model list it already holds, or hides the row container, shows the spinner and queues a
 * cached feed request to its default URL. The response then rebuilds the rows, and a failure shows
 * the item's error message. loadData stores mViewHolder, mSectionName and template, which later
 * drive the see-more label, analytics paths and onClick. onClick uses the clicked view's id to
 * open a currency detail screen, toggle the dashboard entry, or pass the template to the
 * more-items listener.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import com.et.market.fragments.CurrencyDetailFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeForexModelList;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.List;

public class HomeForexItemView extends BaseItemViewNew{
    /**
     * Inflated both for recycler holders and for a null convertView; onCreateHolder keeps the
     * ThisViewHolder on this layout's root under the view_home_forex_item tag key.
     */
    private int mLayoutId= R.layout.view_home_forex_layout;
    /**
     * Changed only when a loaded item has a non-empty section name, so an item without one keeps
     * the previous value. It feeds the title, the see-more label, the listing path and the
     * navigation section set on row click.
     */
    private String mSectionName;
    /**
     * Replaced on every bind; the feed callbacks read this field when they run, so they act on the
     * holder bound most recently.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Template name of the last loaded item; see-more clicks do nothing while it is empty.
     */
    private String template;
    /**
     * Set through setOnMoreItemsClickedListener; while null, see-more clicks are ignored.
     */
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;

    public HomeForexItemView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }
    public HomeForexItemView(Context context) {
        super(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder is kept as a keyed tag so onGetViewCalled can fetch the views without looking
        // them up again; the plain tag stays free for the bound object.
        final CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder item = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_home_forex_item, item);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object obj ,Boolean fromPool) {
        if (convertView == null) {
            convertView =  super.getNewView(mLayoutId, parent);
        }
        // loadData and the progress methods work on this holder, so the view must carry the tag
        // that onCreateHolder sets.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_forex_item);
        final BusinessObjectNew bObj = (BusinessObjectNew) obj;
        super.getPopulatedView(convertView, parent, bObj);
        // The bound object takes the plain tag; the keyed holder tag is unaffected.
        convertView.setTag(bObj);
        // A normal bind passes false for refresh, so the feed manager may answer from its cache.
        loadData(bObj,false);
        return convertView;
    }

    private void loadData(BusinessObjectNew boj, boolean shouldRefresh) {

        // Only HomeNewsItemList is drawn; any other object leaves the card as it was.
        if(boj!=null && boj instanceof HomeNewsItemList){
            final HomeNewsItemList newsItemList= (HomeNewsItemList) boj;
            template = newsItemList.getTemplateName();
            // The GA value becomes the navigation control's current section before anything is
            // drawn.
            if(mNavigationControl!=null && !TextUtils.isEmpty(newsItemList.getGA())){
                mNavigationControl.setCurrentSection(newsItemList.getGA());
            }

            if (!TextUtils.isEmpty(newsItemList.getSectionName())) {
                mSectionName=newsItemList.getSectionName();
                mViewHolder.tvTitle.setText(mSectionName);
            }

            // Prefetched data is drawn at once. If the data is a HomeForexModelList whose model
            // list is null, nothing is redrawn and the spinner keeps its earlier state.
            if(newsItemList.getData()!=null && newsItemList.getData() instanceof HomeForexModelList){
                final HomeForexModelList homeForexModelList= (HomeForexModelList) newsItemList.getData();
                if(homeForexModelList.getHomeForexModels()!=null){
                    populateViews(homeForexModelList.getHomeForexModels(),newsItemList.getErrorMessage());
                    hideProgressBar();
                }
            }else{
                // Rows stay hidden while the request runs. With an empty default URL no request is
                // queued, so the container stays hidden and the spinner stays visible.
                mViewHolder.llParent.setVisibility(GONE);
                showProgressBar();
                if(!TextUtils.isEmpty(newsItemList.getDefaultUrl())){
                    String url= newsItemList.getDefaultUrl();
                    FeedParams feedParams =new FeedParams(url, HomeForexModelList.class,new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            // The spinner is hidden only inside this check, so a null or
                            // other-typed response leaves it showing and the container hidden.
                            if(response!=null && response instanceof HomeForexModelList){
                                HomeForexModelList items = (HomeForexModelList) response;
                                hideProgressBar();
                                if(items.getHomeForexModels()!=null){
                                    populateViews(items.getHomeForexModels(),newsItemList.getErrorMessage());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any previous rows are replaced by a single error view that shows the
                            // item's error message.
                            hideProgressBar();
                            mViewHolder.llParent.setVisibility(VISIBLE);
                            mViewHolder.llParent.removeAllViews();
                            mViewHolder.llParent.addView(getErrorView(newsItemList.getErrorMessage()));
                        }
                    });
                    // The response is cached; the refresh flag from the caller decides whether the
                    // cached copy may be reused.
                    feedParams.setShouldCache(true);
                    feedParams.isToBeRefreshed(shouldRefresh);
                    FeedManager.getInstance().queueJob(feedParams);
                }
            }
        }

    }

    /**
     * The container is cleared first, so a rebind or a late response rebuilds the rows instead of
     * adding to them. Example: three models give three rows plus the see-more view, four children
     * in all; an empty list gives only the error view with errorMessage.
     */
    private void populateViews(List<HomeForexModelList.HomeForexModel> homeForexModels, String errorMessage) {
        mViewHolder.llParent.setVisibility(VISIBLE);
        mViewHolder.llParent.removeAllViews();
        int count = homeForexModels.size();

        if(count>0){
            for (int i = 0; i < count ; i++) {
                HomeForexModelList.HomeForexModel item = homeForexModels.get(i);
                mViewHolder.llParent.addView(getForexItemViews(item));
            }
            mViewHolder.llParent.addView(getSeeMoreView());
        }
        else{
            mViewHolder.llParent.addView(getErrorView(errorMessage));

        }
    }

    private View getForexItemViews(HomeForexModelList.HomeForexModel fObj) {
        // The row is inflated with no parent and tagged with its model; onClick reads that tag
        // when the clicked view's id is home_forex_row_container.
        View view = mInflater.inflate(R.layout.view_home_forex_item_layout, null);
        view.setOnClickListener(this);
        view.setTag(fObj);

        final TextView forexConversion = (TextView) view.findViewById(R.id.forexConversion);
        final TextView forexDate = (TextView) view.findViewById(R.id.forex_date);
        final TextView forexHighLow = (TextView) view.findViewById(R.id.forex_high_low_value);
        final TextView forexCurrnetTick = (TextView) view.findViewById(R.id.home_indicies_current_index_value);
        final TextView forexChange = (TextView) view.findViewById(R.id.forex_change);
        final TextView forexPercentChange = (TextView) view.findViewById(R.id.forex_percent_change);
        final View forexMarker = view.findViewById(R.id.indicies_marker);
        ImageView addToMyStuff= view.findViewById(R.id.add_to_my_stuff);
        // Looks up the pair in the dashboard table by currency pair name and type code, and the
        // callback gets back the addToMyStuff image passed as the last argument. tag_save 1 means
        // the next tap adds the pair and 0 means it removes it. A failed query is shown as not
        // added and also arms tap-to-add.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(fObj),new OnQuerySuccessListener() {
            @Override
            public void onQueryFailed(ImageView ivAddToMyStuff) {
                ivAddToMyStuff.setImageResource(R.drawable.add_to_my_stuff);
                ivAddToMyStuff.setTag(R.string.tag_business_object, fObj);
                ivAddToMyStuff.setTag(R.string.tag_save, 1);
                ivAddToMyStuff.setOnClickListener(HomeForexItemView.this);
            }

            @Override
            public void onQuerySuccess(boolean success, ImageView ivAddToMyStuff) {


                if(!success){
                    ivAddToMyStuff.setImageResource(R.drawable.add_to_my_stuff);
                    ivAddToMyStuff.setTag(R.string.tag_save, 1);
                }else{
                    ivAddToMyStuff.setImageResource(R.drawable.button_checked_on);
                    ivAddToMyStuff.setTag(R.string.tag_save, 0);
                }

                ivAddToMyStuff.setTag(R.string.tag_business_object, fObj);

                ivAddToMyStuff.setOnClickListener(HomeForexItemView.this);
            }
        },addToMyStuff);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, forexConversion);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, forexDate);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, forexChange);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, forexPercentChange);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forexCurrnetTick);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, forexHighLow);
        // The high/low text is set only when both rates are non-empty, each formatted by
        // Utils.formatFloat to 2 digits; change and percent change use 4 digits below.
        if(!TextUtils.isEmpty(fObj.getHighRate()) && !TextUtils.isEmpty(fObj.getLowRate()))
            forexHighLow.setText("H:" + Utils.formatFloat(fObj.getHighRate(),2) +" - "+ "L:"+ Utils.formatFloat(fObj.getLowRate(),2));
        forexHighLow.setVisibility(VISIBLE);
        forexConversion.setText(fObj.getCurrencyPairName());
        forexDate.setText(fObj.getDateTime());
        if(!TextUtils.isEmpty(fObj.getChange())){
            forexChange.setText(Utils.positiveNegativeText(Utils.formatFloat(fObj.getChange(),4)));
        }
        if(!TextUtils.isEmpty(fObj.getPercentChange())){
            forexPercentChange.setText(Utils.formatFloat(fObj.getPercentChange(),4)  + "%");

        }

        // A drawable is taken from the LRU cache keyed by pair name and spot rate; when one is
        // returned it becomes the spot text's background and is started.
        AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext,fObj.getCurrencyPairName(), fObj.getSpotRate(), LRUCacheManager.Type.CURRENCY_PAIR);
        if(animationDrawable!=null){
            forexCurrnetTick.setBackground(animationDrawable);
            animationDrawable.start();
        }
        forexCurrnetTick.setText(fObj.getSpotRate());

        // One color from the sign of the change goes to the change, the percent change and the
        // marker, so all three agree; the arrow drawable comes from the same value.
        int color = ContextCompat.getColor(mContext,Utils.positiveNegativeColorCode(fObj.getChange()));
        forexChange.setTextColor(color);
        forexPercentChange.setTextColor(color);
        forexMarker.setBackgroundColor(color);
        forexChange.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(fObj.getChange(),mContext),null,null,null);
        forexChange.setCompoundDrawablePadding(7);
        return view;
    }

    /**
     * The id is the currency pair name and the type is "13", the same type code that onClick
     * passes to getSaveSettings, so lookup, insert and delete all use one key.
     */
    private DBDashboardModel getDbDashboardModel(HomeForexModelList.HomeForexModel hObj) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = hObj.getCurrencyPairName();
        dbDashboardModel.type = "13";
        return dbDashboardModel;
    }

    /**
     * The label is the SEE_MORE string, a space and mSectionName, so it depends on loadData having
     * run; the click reaches onClick under the home_see_more_text id.
     */
    private View getSeeMoreView() {
        View view = mInflater.inflate(R.layout.home_see_more_view,null);
        final TextView mTvTitle = (TextView) view.findViewById(R.id.home_see_more_text);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mTvTitle);
        mTvTitle.setOnClickListener(this);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_next_arrow),null);
        mTvTitle.setText(getResources().getString(R.string.SEE_MORE) +" "+mSectionName);
        mTvTitle.setOnClickListener(this);

        return view;
    }

    /**
     * A detached error row whose text is the item's error message, used for an empty list and for
     * a failed feed request.
     */
    private View getErrorView(String errorMessage) {
        View view = mInflater.inflate(R.layout.home_items_error_view,null);
        final TextView mTvErrorMesssage = (TextView) view.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, mTvErrorMesssage);
        mTvErrorMesssage.setText(errorMessage);
        return view;
    }
    /**
     * The null check covers calls made before any view has been bound.
     */
    @Override
    public void showProgressBar() {
        if(mViewHolder!=null){
            mViewHolder.progressBar.setVisibility(VISIBLE);

        }
    }

    @Override
    public void hideProgressBar() {
        if(mViewHolder!=null){
            mViewHolder.progressBar.setVisibility(GONE);

        }
    }

    @Override
    public void onClick(View view) {
        // Row tap: the navigation control's current section is set to the section name before the
        // detail fragment for the tapped pair is opened.
        if(view.getId()==R.id.home_forex_row_container){
            final HomeForexModelList.HomeForexModel objItem = (HomeForexModelList.HomeForexModel) view.getTag();
            if (objItem != null) {
                CurrencyDetailFragment currencyDetailFragment = new CurrencyDetailFragment();
                currencyDetailFragment.setCurrencySpotPairName(objItem.getCurrencyPairName());
                if(mNavigationControl!=null)mNavigationControl.setCurrentSection(mSectionName);
                currencyDetailFragment.setNavigationControl(mNavigationControl);
                ((BaseActivity) mContext).changeFragment(currencyDetailFragment, null,false,false);
            }
        }else if(view.getId()== R.id.add_to_my_stuff){
            // The listener is removed so repeat taps are ignored while the save runs. Every
            // outcome below (onFail, and both callbacks of the insert and the delete) sets it
            // back.
            view.setOnClickListener(null);
            final HomeForexModelList.HomeForexModel forexModel = (HomeForexModelList.HomeForexModel) view.getTag(R.string.tag_business_object);
            // 1 adds and 0 removes, as set when the row was built or after the last toggle.
            final int action = (int) view.getTag(R.string.tag_save);
            final String referenceId = forexModel.getCurrencyPairName();
            // The pair name is passed both as the reference id and as the second id argument,
            // together with type "13".
            offlineSaveSettings(getSaveSettings(action,"13",referenceId,referenceId), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String doWhatFlag) {
                    final DBDashboardModel dbDashboardModel = getDbDashboardModel(forexModel);
                    // After an add, the icon switches to checked and tag_save to 0 on the UI
                    // thread, so the next tap removes; an analytics event records the listing path
                    // and pair.
                    if(1==action){
                        DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel,new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView v) {
                                v.setOnClickListener(HomeForexItemView.this);
                            }

                            @Override
                            public void onQuerySuccess(boolean affected, ImageView v) {
                                ((AppCompatActivity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setGoogleAnalyticsEvent("AddTo Currency","Listing",getListingPath()+"/"+forexModel.getCurrencyPairName());
                                        v.setImageResource(R.drawable.button_checked_on);
                                        v.setTag(R.string.tag_save, 0);
                                        v.setOnClickListener(HomeForexItemView.this);
                                    }
                                });
                            }
                        },(ImageView) view);

                    }else{
                        // After a removal, the icon returns to add and tag_save to 1, so the next
                        // tap adds again.
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel,new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView v) {
                                v.setOnClickListener(HomeForexItemView.this);
                            }

                            @Override
                            public void onQuerySuccess(boolean affected, ImageView v) {
                                setGoogleAnalyticsEvent("RemoveFrom Currency","Listing",getListingPath()+"/"+forexModel.getCurrencyPairName());
                                v.setImageResource(R.drawable.add_to_my_stuff);
                                v.setTag(R.string.tag_save, 1);
                                v.setOnClickListener(HomeForexItemView.this);
                            }
                        },(ImageView)view);

                    }
                }

                @Override
                public void onFail() {
                   view.setOnClickListener(HomeForexItemView.this);
                }
            });

        }else if(view.getId()==R.id.home_see_more_text){
            // See-more needs both a template name and a listener; the analytics event is sent only
            // when a navigation control is bound.
            if(!TextUtils.isEmpty(template)){
                if(onMoreItemsClickedListener!=null){
                    if(mNavigationControl!=null)setGoogleAnalyticsEvent(template,"Clicks See More",mNavigationControl.getParentSection());
                    onMoreItemsClickedListener.onMoreItemClicked(template);
                }
            }
        }
    }
    /**
     * Returns an empty string unless a navigation control with a non-empty parent section is
     * bound. Example: parent "Markets" and section "Forex" give "Markets/Forex", and the toggle
     * events append "/" and the pair name.
     */
    private String getListingPath() {
        String path="";
        if(mNavigationControl!=null && !TextUtils.isEmpty(mNavigationControl.getParentSection())){
            path = mNavigationControl.getParentSection() + "/" +mSectionName ;
        }
        return path;
    }
    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener onMoreItemsClickListener){
        this.onMoreItemsClickedListener = onMoreItemsClickListener;
    }
    /**
     * Holds the card's row container, title and spinner. The title font is set once here rather
     * than on every bind.
     */
    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;
        TextView tvTitle;
        ProgressBar progressBar;
        public ThisViewHolder(final View view) {
            llParent = view.findViewById(R.id.home_forex_parent_ll);
            tvTitle = view.findViewById(R.id.tv_title);
            progressBar = view.findViewById(R.id.forex_progress_bar);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvTitle);
        }
    }
}
