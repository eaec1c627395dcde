/*
 * Renders one stock row of a screener list: company name, a volume or quarterly-change line, last
 * traded price and day change colored by sign, plus a toggle that adds the stock to or removes it
 * from the local dashboard. onCreateHolder tags a ThisViewHolder on the row, and onGetViewCalled
 * reads it back, tags the row with its Stock and calls populateView. setAddView asks the dashboard
 * store whether the stock is already saved and records the answer as a tag_save flag on the
 * toggle, 1 meaning add next and 0 meaning remove next. onClick reads that flag to save settings
 * and then update or delete the dashboard entry, while other clicks open a company detail page for
 * the row's Stock. initWatchlistApi fetches the user's watchlists to build a popup list that
 * always starts with a default entry.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.SaveSettings;
import com.et.market.models.Stock;
import com.et.market.models.portfolio.WatchListItems;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ScreenerDetailItemView extends BaseItemViewNew {

    /**
     * Shared by onCreateHolder and onGetViewCalled, so both paths inflate the same layout and find
     * the holder under the same tag key.
     */
    private int layoutId =R.layout.item_view_screener_detail;
    /**
     * Label placed inside the quarterly-change line; while it is null or empty that branch of
     * populateView is skipped.
     */
    private String fieldText;


    public ScreenerDetailItemView(Context context) {
        super(context);
    }

    // Converts "dd/MM/yyyy" to "MMM yy"; returns the input unchanged if it can't be parsed
    private String getDateFormat(String date) {
        SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat df2 = new SimpleDateFormat("MMM yy");

        try {
            // Catching Exception also covers a null input, since parse throws on null, so callers
            // always get a string back.
            Date d = df1.parse(date);
            return df2.format(d);
        } catch (Exception e) {
            return date;
        }
    }


    private void populateView(Stock stock, ThisViewHolder holder) {

        // The toggle is bound before any text, and its state depends only on the company id and
        // the dashboard lookup.
        setAddView(stock,holder);

        holder.tvStockName.setText(stock.getCompanyName());
        // Volume wins over the quarterly line. If neither branch applies, tvVol is cleared.
        if (!TextUtils.isEmpty(stock.getVolume())) {
            holder.tvVol.setText(String.valueOf(getResources().getString(R.string.vol) + " " + stock.getVolume()));
        } else if(!TextUtils.isEmpty(fieldText) && !TextUtils.isEmpty(stock.getPercentChange()) && !TextUtils.isEmpty(stock.getLatestQDate())){
            // Example: percent change "4.5", fieldText "Sales" and a parseable date give "4.5%
            // Sales " followed by the month and two-digit year.
            holder.tvVol.setText(stock.getPercentChange()+ "% " +fieldText+" "+getDateFormat(stock.getLatestQDate()));
        } else {
            // Rows are reused, so clearing here stops a previous stock's line from showing.
            holder.tvVol.setText("");
        }
        // One sign-based color drives the change text, the side line and, through the matching
        // drawable, the price arrow, so all three agree.
        int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(stock.getPerformanceD1()));
        holder.tvPerChange.setTextColor(color);
        // The change text is only replaced when a D1 value exists.
        if (!TextUtils.isEmpty(stock.getPerformanceD1()))
            holder.tvPerChange.setText(Utils.formatFloat(Float.parseFloat(stock.getPerformanceD1()),2) + "%");

        holder.sideLine.setBackgroundColor(color);
        holder.tvLtp.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(stock.getPerformanceD1(),mContext),null,null,null);
        // Ten pixels of space between the up/down arrow and the price.
        holder.tvLtp.setCompoundDrawablePadding(10);
        if (!TextUtils.isEmpty(stock.getLastTradedPrice()))
            holder.tvLtp.setText(""+Utils.formatFloat(Float.parseFloat(stock.getLastTradedPrice()),2));
    }

    private void setAddView(final Stock item, ThisViewHolder holder) {

        // The row's progress bar travels with the toggle view as a tag, so handlers that only
        // receive the view can still reach it.
        holder.ivAdd.setTag(R.string.tag_progress, holder.pb);

        // Without a company id there is nothing to look up, so the toggle is set to the add state
        // directly and the lookup is skipped.
        if (item.getCompanyId() == null){
            holder.ivAdd.setImageResource(R.drawable.add_to_my_stuff);
            holder.ivAdd.setTag(R.string.tag_business_object, item);
            holder.ivAdd.setTag(R.string.tag_save, 1);
            holder.ivAdd.setOnClickListener(ScreenerDetailItemView.this);
            return;

        }

        TILSDKSSOManager.getInstance().getCurrentUserDetails();

        // holder.ivAdd is handed through to the callbacks as next, so the answer updates the same
        // toggle that asked. A found entry shows the checked icon with tag_save 0, and a missing
        // one shows the add icon with tag_save 1. The listener is attached only after tag_save and
        // the Stock tag are set, so onClick always finds both.
        dbAdapter.isAddedToDashboard(mContext, getDbDashboardModel(item), new OnQuerySuccessListener() {

             @Override
             public void onQuerySuccess(boolean isSuccess, final ImageView next) {
                if(!isSuccess){
                     next.setImageResource(R.drawable.add_to_my_stuff);
                     next.setTag(R.string.tag_save, 1);
                 }
                 else {
                     next.setImageResource(R.drawable.button_checked_on);
                     next.setTag(R.string.tag_save, 0);
                 }
                 next.setTag(R.string.tag_business_object, item);
                 next.setOnClickListener(ScreenerDetailItemView.this);
             }

            @Override
            public void onQueryFailed(ImageView next) {
                // A failed lookup falls back to the add state, so the toggle stays usable.
                next.setImageResource(R.drawable.add_to_my_stuff);
                next.setTag(R.string.tag_business_object, item);
                next.setTag(R.string.tag_save, 1);
                next.setOnClickListener(ScreenerDetailItemView.this);

            }

        }, holder.ivAdd);

    }



    @Override
    public DBDashboardModel getDbDashboardModel(Stock stock) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = stock.getCompanyId();
        // Type "11" must match the type passed to getSaveSettings in onClick so that both refer to
        // the same dashboard entry.
        dbDashboardModel.type = "11";
        dbDashboardModel.customType = stock.getCompanyType();
        return dbDashboardModel;
    }


    protected void initWatchlistApi(final View view, final ProgressBar progressBar, final Stock item){
        // The anchor view is hidden and the progress bar shown until the response or the error
        // arrives.
        view.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String watchlistURL = RootFeedManager.getInstance().getWatchListURL();
        if(TextUtils.isEmpty(watchlistURL))
            return;
        FeedParams feedParams = new FeedParams(watchlistURL, WatchListItems.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The instanceof test also rejects null; other response types leave the view
                // hidden.
                if(response != null && response instanceof WatchListItems){
                    view.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    populatePopUp((WatchListItems) response,view,item);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // On error the popup still opens, listing only the default watchlist with an empty
                // id.
                WatchlistPojo defaultWatchList = new WatchlistPojo();
                defaultWatchList.watchListName = mContext.getString(R.string.Watchlist);
                defaultWatchList.watchListId = "";
                ArrayList<WatchlistPojo> watchlistPojoList = new ArrayList<WatchlistPojo>(Arrays.asList(defaultWatchList));
                showPopUp(watchlistPojoList,item);
            }
        });
        // The response may be served from cache and is not forced to refresh.
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Builds the popup list with the default entry first and then each watchlist whose name and id
     * are both non-empty. Example: a response with two watchlists, one of them missing its id,
     * gives a popup of two entries. An empty or null list shows no popup. The list is also stored
     * on the application before the popup opens.
     */
    private void populatePopUp(WatchListItems response, View view,Stock stock) {

        if(response != null){
            if(response.getwatchListList() != null
                    && response.getwatchListList().size() > 0){
                ArrayList<WatchListItems.WatchListListObject> watchlistCompanies = response.getwatchListList();
                watchListItems = new ArrayList<>();

                WatchlistPojo defaultWatchList = new WatchlistPojo();

                defaultWatchList.watchListId = "";
                defaultWatchList.watchListName = mContext.getString(R.string.Watchlist);
                watchListItems.add(defaultWatchList);

                for (WatchListItems.WatchListListObject watchlistCompany : watchlistCompanies){
                    String watchListName = watchlistCompany.getWatchListName();
                    String watchListId = watchlistCompany.getWatchListId();
                    if(!TextUtils.isEmpty(watchListName) &&!TextUtils.isEmpty(watchListId)) {
                        WatchlistPojo watchlistPojo = new WatchlistPojo();
                        watchlistPojo.watchListName = watchListName;
                        watchlistPojo.watchListId = watchListId;
                        watchListItems.add(watchlistPojo);
                    }
                }

                ETMarketApplication.getInstance().setPopUpStocksItems(watchListItems);
                showPopUp(watchListItems, stock);
            }
        }
    }


    @Override
    public void onClick(final View v) {
        // The base class handles the click first; this class then branches on the toggle id.
        super.onClick(v);
        if(v.getId() == R.id.iv_add_to_my_stuff) {
            final Stock nseItem = (Stock) v.getTag(R.string.tag_business_object);
            TILSDKSSOManager.getInstance().getCurrentUserDetails();

            // The listener is removed so repeat taps do nothing until a callback puts it back.
            // Every path below, including onFail and onQueryFailed, restores it.
            v.setOnClickListener(null);
            // This unboxes the Integer that setAddView or an earlier click stored; 1 adds the
            // entry and any other value deletes it.
            final int action = (int) v.getTag(R.string.tag_save);


            SaveSettings settings = getSaveSettings(action, "11", nseItem.getCompanyId(), nseItem.getCompanyShortName());
            settings.companytype = nseItem.getCompanyType();
            // The dashboard table is only changed after the settings save reports success.
            offlineSaveSettings(settings, new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String response) {
                    DBDashboardModel dbDashboardModel = getDbDashboardModel(nseItem);
                    if (1 == action) {
                        dbAdapter.updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {

                            @Override
                            public void onQuerySuccess(boolean isSuccess, final ImageView next) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(nseItem.getCompanyId())) {
                                            // The analytics value is the company id parsed as a
                                            // long, so the id must be numeric text.
                                            setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong((nseItem.getCompanyId())));
                                        }
                                        next.setImageResource(R.drawable.button_checked_on);
                                        next.setTag(R.string.tag_save, 0);
                                        next.setOnClickListener(ScreenerDetailItemView.this);
                                    }
                                });
                            }

                            @Override
                            public void onQueryFailed(ImageView next) {
                                next.setOnClickListener(ScreenerDetailItemView.this);
                            }

                        }, (ImageView)v);
                    } else {
                        dbAdapter.deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {

                            @Override
                            public void onQuerySuccess(boolean isSuccess, ImageView next) {
                                if (!TextUtils.isEmpty(nseItem.getCompanyId())) {
                                    setGoogleAnalyticsEvent("RemoveFrom Stocks", "Listing", getListingPath(), Long.parseLong((nseItem.getCompanyId())));
                                }
                                next.setImageResource(R.drawable.add_to_my_stuff);
                                // After removal the toggle returns to the add state, ready for the
                                // next tap.
                                next.setTag(R.string.tag_save, 1);
                                next.setOnClickListener(ScreenerDetailItemView.this);
                            }

                            @Override
                            public void onQueryFailed(ImageView next) {
                                next.setOnClickListener(ScreenerDetailItemView.this);

                            }
                        }, (ImageView)v);
                    }
                }

                @Override
                public void onFail() {
                    // A failed save only restores the listener; the icon and tag_save keep their
                    // old state.
                    v.setOnClickListener(ScreenerDetailItemView.this);
                }
            });
        } else {
            // The row itself is tagged with its Stock in onGetViewCalled, which is what this cast
            // reads.
            Stock item = (Stock) v.getTag();
            // Utils.showNewCompanyPage chooses which company detail fragment opens; both get the
            // same navigation control and company id.
            if(Utils.showNewCompanyPage(mContext)){
                NewCompanyDetailFragment fragment = new NewCompanyDetailFragment();
                fragment.setNavigationControl(mNavigationControl);
                fragment.setCompanyId(item.getCompanyId());
                ((BaseActivity)mContext).changeFragment(fragment);
            }else{
                CompanyDetailFragmentNew companyDetailLatestUI = new CompanyDetailFragmentNew();
                companyDetailLatestUI.setNavigationControl(mNavigationControl);
                companyDetailLatestUI.setCompanyId(item.getCompanyId());
                ((BaseActivity) mContext).changeFragment(companyDetailLatestUI);
            }
        }
    }

    private String getListingPath() {
        // The parent section is used as the analytics path, or an empty string when there is none.
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            return mNavigationControl.getParentSection();
        }


        return "";
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(layoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        // The holder is stored on the item view so onGetViewCalled can find it by this key when it
        // binds the row.
        viewHolder.itemView.setTag(R.id.view_item_stock_screener_detail,thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, final ViewGroup parent, Object item, Boolean isChecked) {


        if(convertView == null){
            convertView = getNewView(layoutId,parent);
        }

        ThisViewHolder thisViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_stock_screener_detail);
        Stock stock = (Stock) item;
        // The row is tagged with the Stock after the base class has populated it, so a click on
        // the row resolves to this stock.
        super.getPopulatedView(convertView, parent, stock);
        convertView.setTag(stock);
        populateView(stock,thisViewHolder);

        return convertView;
    }


    /**
     * Looks up the row's views once and sets their fonts at creation, so binding a row only sets
     * text, colors and tags.
     */
    private class ThisViewHolder extends BaseViewHolder{
        TextView tvStockName;
        TextView tvVol;
        TextView tvLtp;
        TextView tvPerChange;
        View sideLine;
        ImageView ivAdd;
        ProgressBar pb;

        public ThisViewHolder(View view) {
            tvStockName = (TextView) view.findViewById(R.id.stock_company_name);
            tvVol = (TextView) view.findViewById(R.id.volume);
            tvLtp = (TextView) view.findViewById(R.id.latest_traded_price);
            tvPerChange = (TextView) view.findViewById(R.id.percentage_change);
            sideLine = view.findViewById(R.id.blank_line);
            ivAdd = (ImageView)view.findViewById(R.id.iv_add_to_my_stuff);
            pb = view.findViewById(R.id.progress_add);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,tvStockName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,tvVol);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD,tvLtp);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,tvPerChange);

        }
    }

    /**
     * Call before rows are bound; rows bound earlier keep the line they had.
     */
    public void setFieldText(String fieldText) {
        this.fieldText = fieldText;
    }


}
