/*
 * Shows the transaction list for one holding (a stock, an ETF or a mutual fund) in a portfolio,
 * with a header for its current value and today's change. Callers fill the portfolio id, company
 * id, type and header values through the setters. initUIFirstTime then binds the views and starts
 * a feed request whose response fills the shared lisetItems list. Later actions work on that same
 * list and redraw it through updateListItems: pull-to-refresh, the price/quantity toggle, the edit
 * and remove modes, and the item delete callback. The first successful response builds and
 * attaches the list view; refreshes only reload the adapter.
 */
package com.et.market.fragments.portfolio;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.StockTransationListItem;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.portfolio.CustomSpinner;
import com.et.market.views.portfolio.TranstionLevelListItemView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.OnPullToRefreshListener;
import com.obbenor.recyclerview.AdapterParam;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps the header values and ids handed in by the setters, the view references bound in initUI,
 * and the transaction list that the click handlers change in place.
 */
public class PortfolioTransactionFragment
        extends BasePortfolioFragment implements  View.OnClickListener {

    private Spinner mSpinner;
    private LinearLayout spinner;
    private LinearLayout addPortfolioImageButton;
    private LinearLayout llRemoveStock;
    private LinearLayout llEditStock;
    private ImageView mEditIcon,mRemoveIcon;
    private TextView tvRemoveCompany;
    private Button togglePrice;
    private TextView mDateLable;
    private TextView mTypeLable;
    private TextView mNetAmountLable;
    private TextView mEditCompany;
    private TextView tvTransComapnyName;
    /**
     * Compared against "Stock", "ETF" and "MFs", sometimes case-sensitively and sometimes not; any
     * other value falls through to the mutual fund URL and list. It is dereferenced whenever Pid
     * and Cid are both set, so it has to be set as well.
     */
    private String PortfolioType;
    private ImageView mBack;
    private TextView tvPortfolioWorthtext;
    private TextView myNetworthLable;
    private TextView todaysChangeLable;
    private TextView mAddLable;
    private LinearLayout mProgressBar;
    private TextView mAllValuesLable;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private AdapterParam mAdapterParam;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private TextView tvMynetworkh;
    private TextView tvTodayChage;
    private MultiItemRecycleView mCustomListView;
    private LinearLayout translistViewLayout;
    private String mfType;
    /**
     * Only substituted into the mutual fund URL and handed on to AddPortfolioFragment; stock and
     * ETF requests ignore it.
     */
    private String mfDividedType;
    /**
     * Created by setListener and handed to every item view that addListViewItems or
     * updateListItems creates. initUI starts the request before setListener runs, but the list is
     * only built inside the response callback, which reads this field at that point.
     */
    private transationItemDelete listner;
    private String Pid,Cid;
    private String mTitle;
    private String mCurrentValue;
    private String mTodayChange;
    private String mCompanyName;
    /**
     * One flag shared by the Edit and Remove buttons. Pressing Remove sets it to true, and a
     * following press of Edit flips it back to false, which takes Edit's leave-mode branch.
     */
    private boolean clickSwitch = false;
    /**
     * True means the next press of the change button puts every item in price mode and relabels
     * the button QTY; each press flips it.
     */
    private boolean isToggled = true;
    /**
     * Replaced by every successful response, then changed in place by the dividend quantities, the
     * toggles and deletes; both list builders hand this same reference to the adapter.
     */
    private ArrayList<StockTransationListItem.stockTransactionListObject>  lisetItems;

    /**
     * Builds a one-column AdapterParam over lisetItems, attaches the adapter and the
     * pull-to-refresh handler, and swaps the populated list into the layout. Only the first load
     * calls it; later changes go through updateListItems, which reuses the adapter attached here.
     */
    private void addListViewItems(){

        mArrListAdapterParam = new ArrayList<>();

        TranstionLevelListItemView mTranstionLevelListItemView = new TranstionLevelListItemView(mContext, listner);

        mAdapterParam = new AdapterParam(lisetItems, mTranstionLevelListItemView);

        mAdapterParam.setNumOfColumns(1);

        mArrListAdapterParam.add(mAdapterParam);

        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);

        mCustomListView.setAdapter(mMultiItemRowAdapter);
        mCustomListView.setPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                // A refresh resets the Edit and Remove buttons to their idle look, because the
                // reloaded items arrive without edit or remove flags.
                mEditCompany.setText(getResources().getString(R.string.EDIT));
                mEditIcon.setVisibility(View.VISIBLE);
                mEditCompany.setBackgroundColor(Color.TRANSPARENT);
                tvRemoveCompany.setText(getResources().getString(R.string.REMOVE));
                mRemoveIcon.setVisibility(View.VISIBLE);
                tvRemoveCompany.setBackgroundColor(Color.TRANSPARENT);
                // Same URL choice as in initUI, but with case-sensitive comparisons; passing true
                // makes the response call updateListItems rather than attach a new view.
                if (Pid != null && Cid != null) {
                    if (PortfolioType.equals("Stock")) {
                        loadFeedData(PortfolioUrlConstants.MF_TRANSATION_LEVEL_STOCK
                                .replace("<TicketId>", ETMarketApplication.getTicketId())
                                .replace("<Pid>", Pid)
                                .replace("<Cid>", Cid), true);
                    } else if (PortfolioType.equals("ETF")) {
                        loadFeedData(PortfolioUrlConstants.MF_TRANSATION_LEVEL_ETF
                                .replace("<TicketId>", ETMarketApplication.getTicketId())
                                .replace("<Pid>", Pid)
                                .replace("<Cid>", Cid), true);
                    } else {
                        loadFeedData(PortfolioUrlConstants.MF_TRANSATION_LEVEL_MFS
                                .replace("<TicketId>", ETMarketApplication.getTicketId())
                                .replace("<Pid>", Pid)
                                .replace("<Cid>", Cid)
                                .replace("<DividendType>", mfDividedType), true);
                    }
                }
                // The refresh spinner is stopped after a fixed 1000 ms, whether or not the feed
                // has answered by then.
                new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCustomListView.onRefreshCompleted();
                    }
                },1000);
            }
        });

        // Clearing the container first keeps repeated calls from stacking several list views in
        // it.
        if(translistViewLayout != null) {
            translistViewLayout.removeAllViews();
            translistViewLayout.addView(mCustomListView.getPopulatedView());
        }
    }

    /**
     * Fills the portfolio spinner with five asset-type titles. Its container ll_level1 is hidden
     * in initUI, and both selection callbacks are empty.
     */
    private void bindSpinner() {
        final String[] spinnerTitle = new String[]{getResources().getString(R.string.STOCK),
                getResources().getString(R.string.MFS),
                getResources().getString(R.string.ETS),
                getResources().getString(R.string.Fixed_Income),
                getResources().getString(R.string.Other_Assests)};
        CustomSpinner spinnerAdapter = new CustomSpinner(mContext, spinnerTitle);

        // Posting defers attaching the listener until after setAdapter below has run on this
        // thread.
        mSpinner.post(new Runnable() {
            public void run() {
                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView arg0, View v, int position, long id) {

                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
            }
        });

        mSpinner.setAdapter(spinnerAdapter);

    }

    /**
     * initUI binds views and starts the feed request, setListener creates the delete callback, and
     * then the toolbar and spinner are set up.
     */
    @Override
    public void initUIFirstTime() {
        initUI();
        setListener();
        setActionBar();
        bindSpinner();

    }

    /**
     * Binds the views, sets the static labels, fills the header from mCurrentValue and
     * mTodayChange, and starts the first transaction request when both ids are present.
     */
    private void initUI() {
        mProgressBar = (LinearLayout) mView.findViewById(R.id.lltransacionlevelProgress);
        mSpinner = (Spinner) mView.findViewById(R.id.portfolio_spinner);

        translistViewLayout =(LinearLayout) mView.findViewById(R.id.pf_transc_ListView_layout);
        llRemoveStock =(LinearLayout) mView.findViewById(R.id.ll_remove_stock);
        llEditStock  =(LinearLayout) mView.findViewById(R.id.ll_edit_layout);
        tvRemoveCompany = (TextView) mView.findViewById(R.id.tv_trans_text);
        tvTransComapnyName = (TextView) mView.findViewById(R.id.tv_trans_text_jks);
        tvMynetworkh = (TextView) mView.findViewById(R.id.tv_mynetworkh);
        tvTodayChage= (TextView) mView.findViewById(R.id.tv_today_chage);
        togglePrice=(Button) mView.findViewById(R.id.change_button);
        mRemoveIcon  = (ImageView) mView.findViewById(R.id.stock_remove_icon);
        mEditIcon  = (ImageView) mView.findViewById(R.id.stock_edit_icon);

        mEditCompany = (TextView) mView.findViewById(R.id.tv_edit_text);

        spinner = (LinearLayout) mView.findViewById(R.id.ll_level1);
        spinner.setVisibility(View.GONE);
        mBack = (ImageView) mView.findViewById(R.id.imgV_back_button);
        tvPortfolioWorthtext = (TextView) mView.findViewById(R.id.tv_portfolio_worthtext);


        // Looks up the same view id as tvPortfolioWorthtext, so the CURRENT_VALUE text set later
        // replaces the MY_NETWORTH text set through this field.
        myNetworthLable = (TextView) mView.findViewById(R.id.tv_portfolio_worthtext);
        todaysChangeLable = (TextView) mView.findViewById(R.id.tv_portfolio_changetext);
        mAllValuesLable = (TextView) mView.findViewById(R.id.all_values_lable);
        mDateLable = (TextView) mView.findViewById(R.id.commodity_button);
        mTypeLable = (TextView) mView.findViewById(R.id.price_button);
        mNetAmountLable = (TextView) mView.findViewById(R.id.changepercent_button);
        mAddLable = (TextView) mView.findViewById(R.id.tv_add);
        addPortfolioImageButton = (LinearLayout) mView.findViewById(R.id.ll_main_right);
        addPortfolioImageButton.setOnClickListener(this);

        llEditStock.setOnClickListener(this);
        llRemoveStock.setOnClickListener(this);

        togglePrice.setOnClickListener(this);

        // The list view and adapter are created here but not attached; addListViewItems attaches
        // them when the first data arrives.
        mCustomListView = new MultiItemRecycleView(mContext);
        mMultiItemRowAdapter = new MultiItemRowAdapter();

        mDateLable.setText(getResources().getString(R.string.DATE));
        mTypeLable.setText(getResources().getString(R.string.TYPE));
        mNetAmountLable.setText(getResources().getString(R.string.NET_AMOUNT));
        mEditCompany.setText(getResources().getString(R.string.EDIT));
        tvRemoveCompany.setText(getResources().getString(R.string.REMOVE));
        togglePrice.setText(getResources().getString(R.string.PRICE));
        myNetworthLable.setText(getResources().getString(R.string.MY_NETWORTH));
        todaysChangeLable.setText(getResources().getString(R.string.TODAYS_CHANGE));
        mAddLable.setText(getResources().getString(R.string.ADD));
        mAllValuesLable.setText("("+getResources().getString(R.string.ALL_VALUES_IN_RS)+")");
        tvPortfolioWorthtext.setText(getResources().getString(R.string.CURRENT_VALUE));

        tvMynetworkh.setText(ETJsonParser.NumbertoModel(mCurrentValue));
        tvMynetworkh.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign, 0, 0, 0);

        String changeAmount = ETJsonParser.NumbertoModel(mTodayChange);

        // A '-' anywhere in the formatted text selects the red branch, which drops the first
        // character, so "-1,250" is shown as "1,250" in red with the negative rupee icon.
        if (changeAmount.indexOf('-') == -1) {
                tvTodayChage.setText("" + changeAmount);
                tvTodayChage.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));
                tvTodayChage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_green, 0, 0, 0);
         } else {
            tvTodayChage.setText("" + changeAmount.substring(1));
            tvTodayChage.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
            tvTodayChage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_neg, 0, 0, 0);
        }

        tvTransComapnyName.setText(mCompanyName);
        // Without both ids no request is sent and the list area stays empty. Passing false makes
        // the response build the list through addListViewItems.
        if(Pid != null && Cid != null) {

            if (PortfolioType.equalsIgnoreCase("Stock")) {
                loadFeedData(PortfolioUrlConstants.MF_TRANSATION_LEVEL_STOCK
                        .replace("<TicketId>", ETMarketApplication.getTicketId())
                        .replace("<Pid>", Pid)
                        .replace("<Cid>", Cid), false);
            } else if (PortfolioType.equalsIgnoreCase("ETF")) {
                loadFeedData(PortfolioUrlConstants.MF_TRANSATION_LEVEL_ETF
                        .replace("<TicketId>", ETMarketApplication.getTicketId())
                        .replace("<Pid>", Pid)
                        .replace("<Cid>", Cid), false);
            } else {
                loadFeedData(PortfolioUrlConstants.MF_TRANSATION_LEVEL_MFS
                        .replace("<TicketId>", ETMarketApplication.getTicketId())
                        .replace("<Pid>", Pid)
                        .replace("<Cid>", Cid)
                        .replace("<DividendType>", mfDividedType), false);
            }
        }
    }
    /**
     * Parses both strings as yyyy-MM-dd and returns true only when startDate is strictly later;
     * the same day gives false. DateFormat.parse reads from the start of the string, so text after
     * the date part is ignored. A ParseException is printed and yields false.
     */
    private boolean isDateAfter(String startDate,String endDate) {
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = null;
            Date date2 = null;
            date1 = myFormat.parse(startDate);
            date2 = myFormat.parse(endDate);
            return date1.compareTo(date2) > 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Queues a request that parses into StockTransationListItem. On success it picks the list for
     * the portfolio type, rewrites dividend quantities and then builds or refreshes the list
     * depending on onPulltoRefresh. Any other response, or a network error, goes to the activity's
     * feedErrorMsg.
     */
    private void loadFeedData(String feedUrl,final boolean onPulltoRefresh) {
        FeedParams mFeedParams = new FeedParams(feedUrl,
                StockTransationListItem.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The progress view is hidden on both success and error, before the response is
                // examined.
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                // instanceof already rejects null; a non-null object of another type also ends in
                // the error branch.
                if (response != null && response instanceof StockTransationListItem) {
                    StockTransationListItem mTranList = (StockTransationListItem) response;
                    // ETF and Stock are matched case-insensitively here; every other type takes
                    // the mutual fund list.
                    if (PortfolioType.equalsIgnoreCase("ETF")) {
                       lisetItems =  mTranList.getETFTransactionList();
                    } else if (PortfolioType.equalsIgnoreCase("Stock")) {
                       lisetItems =  mTranList.getStockTransactionList();
                    } else {
                       lisetItems =  mTranList.getMFTransactionList();
                    }

                    // The null check sits in the loop condition, so a null list skips the loop and
                    // the list check below.
                    for(int i=0;lisetItems != null && i<lisetItems.size();i++){

                       if(lisetItems.get(i) != null  && lisetItems.get(i).getTt() != null && lisetItems.get(i).getTt().
                               equalsIgnoreCase("DIVIDEND")){

                           // For each DIVIDEND row, its quantity is replaced with the net units
                           // held before that row's date, as summed by setDividentAmouts.
                           lisetItems.get(i).setQua(setDividentAmouts(lisetItems.get(i).getTd(),lisetItems));

                       }

                    }

                    // A null or empty list leaves the screen as it was, so a refresh that returns
                    // nothing keeps the old rows on display.
                    if (lisetItems != null && lisetItems.size() > 0) {

                        if(!onPulltoRefresh) {
                            addListViewItems();
                        } else {
                            updateListItems();
                        }

                    }
                } else {
                    ((BaseActivity) mContext).feedErrorMsg(response);
                }
            }
        }, new Response.ErrorListener() {

            // On a feed error the progress view is hidden and the error message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                ((BaseActivity) mContext).feedErrorMsg(error);
            }
        });

        FeedManager.getInstance().queueJob(mFeedParams);
    }
    /**
     * Sums BUY quantities and subtracts SELL quantities over the transactions whose date lies
     * strictly before asOnDate; same-day rows and any other types are skipped. Earlier BUY 10, BUY
     * 5 and SELL 3 give 12.0, returned as the string "12.0". Dividend rows never enter the sum, so
     * overwriting one dividend's quantity does not change what later dividends get.
     */
    private String  setDividentAmouts(String asOnDate, ArrayList<StockTransationListItem.stockTransactionListObject> transactionList) {
        double total=0d;
        for(int i=0;i<transactionList.size();i++){
            if(transactionList.get(i) != null  && transactionList.get(i).getTt() != null && isDateAfter(asOnDate,transactionList.get(i).getTd())){
                if(transactionList.get(i).getTt() != null &&  transactionList.get(i).getTt().equalsIgnoreCase("SELL")){
                    total =  total -Double.parseDouble( transactionList.get(i).getQua());
                } else if(transactionList.get(i).getTt() != null &&  transactionList.get(i).getTt().equalsIgnoreCase("BUY")){
                    total =  total +Double.parseDouble( transactionList.get(i).getQua());
                } else if(transactionList.get(i).getTt() != null &&  transactionList.get(i).getTt().equalsIgnoreCase("DIVIDEND")){

                }

            }
        }

        return  ""+total;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens AddPortfolioFragment for the same portfolio and company, with the company
            // choice hidden. The add type is set only for the exact strings "Stock", "MFs" and
            // "ETF", and only the mutual fund case also passes the fund type and dividend type.
            case R.id.ll_main_right:
                AddPortfolioFragment addPortfolioFragment = new AddPortfolioFragment();
                addPortfolioFragment.setNavigationControl(mNavigationControl);
                addPortfolioFragment.setmPortfolioId(Pid);
                addPortfolioFragment.setHideCompany("true");
                addPortfolioFragment.setmCompId(Cid);
                if (PortfolioType.equals("Stock")) {
                    addPortfolioFragment.setAddType("Stock");
                } else if (PortfolioType.equals("MFs")) {
                    addPortfolioFragment.setAddType("MFs");
                    addPortfolioFragment.setMfType(mfType);
                    addPortfolioFragment.setMfDividendType(mfDividedType);
                } else if (PortfolioType.equals("ETF")) {
                    addPortfolioFragment.setAddType("ETF");
                }
               ((BaseActivity) mContext).changeFragment(addPortfolioFragment);
                break;
            // The first press sets price mode on every item, relabels the button QTY and flips
            // isToggled to false; the next press undoes it. With no list loaded nothing changes,
            // the label included.
            case R.id.change_button:
                if (lisetItems == null) break;
                for (int i = 0; i < lisetItems.size(); i++) {
                    if(isToggled){
                        lisetItems.get(i).setPriceToggle(true);
                    } else {
                        lisetItems.get(i).setPriceToggle(false);
                    }
                }

                if(isToggled){
                    togglePrice.setText(getResources().getString(R.string.QTY));
                } else {
                    togglePrice.setText(getResources().getString(R.string.PRICE));
                }
                isToggled = !isToggled;
                updateListItems();
                break;

            case R.id.ll_remove_stock:
                // The flag flips even when the list is empty, but the button labels are only
                // updated inside the loop, so with no items the buttons keep their current look.
                clickSwitch = !clickSwitch;

                if(lisetItems != null && lisetItems.size() > 0){
                    for (int i = 0; i <lisetItems.size() ; i++) {

                        // Remove mode: items become removable but not editable, the Remove button
                        // turns yellow and shows DONE, and Edit is put back to its idle look.
                        if (clickSwitch) {
                            lisetItems.get(i).setRemove(true);
                            lisetItems.get(i).setEdit(false);
                             tvRemoveCompany.setBackgroundColor(ContextCompat.getColor(mContext, R.color.appYellowColor));
                             tvRemoveCompany.setText(getResources().getString(R.string.DONE));
                             mEditCompany.setText(getResources().getString(R.string.EDIT));
                             mEditIcon.setVisibility(View.VISIBLE);
                              mEditCompany.setBackgroundColor(Color.TRANSPARENT);
                             mRemoveIcon.setVisibility(View.GONE);
                        } else {
                            lisetItems.get(i).setRemove(false);
                            lisetItems.get(i).setEdit(false);
                            tvRemoveCompany.setText(getResources().getString(R.string.REMOVE));
                            tvRemoveCompany.setBackgroundColor(Color.TRANSPARENT);
                            mRemoveIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    updateListItems();
                }
                break;

            case R.id.ll_edit_layout:
                // Shares clickSwitch with the remove case, so the mode it enters depends on the
                // last press of either button.
                clickSwitch = !clickSwitch;
                if(lisetItems != null && lisetItems.size() > 0){
                    for (int i = 0; i <lisetItems.size() ; i++) {


                        // Edit mode sets both remove and edit on each item and highlights Edit as
                        // DONE. Leaving it clears remove but keeps edit true on every item.
                        if (clickSwitch) {
                            lisetItems.get(i).setRemove(true);
                            lisetItems.get(i).setEdit(true);
                             mEditCompany.setBackgroundColor(ContextCompat.getColor(mContext, R.color.appYellowColor));
                             mEditCompany.setText(getResources().getString(R.string.DONE));
                             mEditIcon.setVisibility(View.GONE);
                             llRemoveStock.setBackgroundColor(Color.TRANSPARENT);
                             tvRemoveCompany.setText(getResources().getString(R.string.REMOVE));
                             tvRemoveCompany.setBackgroundColor(Color.TRANSPARENT);
                             mRemoveIcon.setVisibility(View.VISIBLE);
                        } else {
                            lisetItems.get(i).setRemove(false);
                            lisetItems.get(i).setEdit(true);
                             mEditCompany.setText(getResources().getString(R.string.EDIT));
                             mEditIcon.setVisibility(View.VISIBLE);
                             mEditCompany.setBackgroundColor(Color.TRANSPARENT);
                             llRemoveStock.setBackgroundColor(Color.TRANSPARENT);

                        }
                    }
                    updateListItems();
                }
                break;
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The analytics screen name is built as parent section, current section and then
        // "/transactions", and only when navigation control is set.
        super.onCreateView(inflater, container, savedInstanceState);
        if (mNavigationControl != null) {
               setGAandScreenName(
                    mNavigationControl.getParentSection() + "/" + mNavigationControl.getCurrentSection()
                            + "/transactions");
        }
        // The layout is inflated once and then reused whenever the view is recreated, so the bound
        // views and their state carry over. It is inflated without a parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_portfolio_transaction, null);
        }
        return mView;
    }
    @Override
    public void onResume() {
        super.onResume();
        mEditCompany.setText(getResources().getString(R.string.EDIT));
        mEditIcon.setVisibility(View.VISIBLE);
        mEditCompany.setBackgroundColor(Color.TRANSPARENT);
        tvRemoveCompany.setText(getResources().getString(R.string.REMOVE));
        mRemoveIcon.setVisibility(View.VISIBLE);
        tvRemoveCompany.setBackgroundColor(Color.TRANSPARENT);
    }
    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        if (!TextUtils.isEmpty(PortfolioType)) {
            if ("Stock".equals(PortfolioType)) {
                mTitle = getResources().getString(R.string.STOCK);
            } else if ("MFs".equals(PortfolioType)) {
                mTitle = getResources().getString(R.string.MF);
            } else if ("ETF".equals(PortfolioType)) {
                mTitle = getResources().getString(R.string.ETF);
            }
            ((BaseActivity) mContext).setTitle(mTitle);
        } else {
            ((BaseActivity) mContext).setTitle(getResources().getString(R.string.PORTFOLIO));
        }

    }
    /**
     * This and the setters below store values that initUI reads once, for the header and the
     * request URLs, and that onClick and setActionBar read later.
     */
    public void setCid(String cid) {
        Cid = cid;
    }
    public void setMfDividedType(String mfDividedType) {
        this.mfDividedType = mfDividedType;
    }
    public void setMfType(String mfType) {
        this.mfType = mfType;
    }
    public void setPid(String pid) {
        Pid = pid;
    }
    public void setPortfolioType(String portfolioType) {
        PortfolioType = portfolioType;
    }
    public void setmCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }
    public void setmCurrentValue(String mCurrentValue) {
        this.mCurrentValue = mCurrentValue;
    }
    public void setmTodayChange(String mTodayChange) {
        this.mTodayChange = mTodayChange;
    }

    //Listener to handle removing of data
    public interface transationItemDelete {
        /**
         * Called with the item the user chose to delete from the list.
         */
        void clikedDeleteButton(StockTransationListItem.stockTransactionListObject mTransItem);
    }

    /**
     * Creates the delete callback. It removes the item, puts back a placeholder whose company id
     * is the string "Arrayisnull" when the list becomes empty so it always keeps one row, and then
     * refreshes. Any exception, such as a null list, is swallowed and nothing changes.
     */
    private void setListener() {

        listner = new transationItemDelete() {
            @Override
            public void clikedDeleteButton(StockTransationListItem.stockTransactionListObject mTransItem) {
                try {
                    lisetItems.remove(mTransItem);

                    if(lisetItems.size()<1){
                        StockTransationListItem.stockTransactionListObject nullObj = new StockTransationListItem.stockTransactionListObject();
                        nullObj.setCompanyId("Arrayisnull");
                        lisetItems.add(nullObj);
                    }

                    updateListItems();

                }catch (Exception ex){
                }
            }
        };
    }
   /**
    * Wraps the current lisetItems in a fresh AdapterParam with a new item view, then notifies the
    * adapter, which stays the same object. It does not attach anything, so the list only shows on
    * screen once addListViewItems has run.
    */
   private void updateListItems(){
       mArrListAdapterParam = new ArrayList<AdapterParam>();
       TranstionLevelListItemView mTranstionLevelListItemView = new TranstionLevelListItemView(mContext, listner);
       mAdapterParam = new AdapterParam(lisetItems, mTranstionLevelListItemView);
       mAdapterParam.setNumOfColumns(1);
       mArrListAdapterParam.add(mAdapterParam);
       mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
       mMultiItemRowAdapter.notifyDataSetChanged();
    }
}
