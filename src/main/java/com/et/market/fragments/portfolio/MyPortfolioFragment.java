/*
 * Builds a form for adding a holding of one company to one of the user's portfolios. onCreateView
 * inflates the layout once and calls initUiFirstTime, which binds and labels the views and, when a
 * ticket id exists, requests the dashboard feed. That response fills the exchange, buy/sell and
 * portfolio spinners. Picking a date requests that day's closing price for the selected exchange
 * and writes it into the price box. Submitting reads every field, fills the add-stock URL template
 * and queues it, and a string reply shows a confirmation snackbar and goes back. setCompanyId
 * should run before a date is picked, because the price request is skipped while the company id is
 * empty.
 */
package com.et.market.fragments.portfolio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.adapters.portfolio.PortFolioStocksSpinnerAdapter;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.MutualFundSpinnerItem;
import com.et.market.models.portfolio.PortFolioRootItem;
import com.et.market.models.portfolio.PortfoliosObject;
import com.et.market.models.portfolio.PrePriceItem;
import com.et.market.parser.ETJsonParser;
import com.et.market.util.Utils;

/**
 * Acts as its own click listener, but initUI registers it only on the submit button, so onClick
 * handles just that id.
 */
public class MyPortfolioFragment extends BasePortfolioFragment implements
        View.OnClickListener {
    private TextView mSelectPortfolioLable;
    private TextView mDateLable;
    private TextView editStockDate;
    private ImageView editStockDateSelector;
    private Spinner mSpnType;
    private Spinner mSpnExchange;
    private EditText editStockQuantity;
    private EditText editStockPrice;
    private TextView mTypeLable;
    private TextView mExchangeLable;
    private TextView mQuantityLable;
    private TextView mPriceLable;
    private Spinner mportFolioListItems;
    private Button editStockSubmit;
    /**
     * Set from outside through setCompanyId. It replaces <Cid> in the price URL and <CompanyId> in
     * the submit URL.
     */
    private String mCompanyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only while mView is still null, so a kept view is reused.
        // initUiFirstTime still runs on every call, which re-binds the views and requests the
        // dashboard again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_my_portfolio, null);
        }
        initUiFirstTime();
        return mView;
    }

    @Override
    public void setActionBar() {
        // The casts below require mContext to be a BaseActivity, as do the other casts throughout
        // this class.
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle(getResources().getString(
                R.string.ADD_TO_PORTFOLIO));

    }

    public void setCompanyId(String companyId) {
        this.mCompanyId = companyId;
    }

    /**
     * Row holding the portfolio spinner. initUI always makes it visible.
     */
    private LinearLayout mSpinnerLayout;

    // Dashboard data holding the user's portfolios
    private PortFolioRootItem portfolioRootItems;

    /**
     * Getting all UI Reading from XMl
     */
    private void initUI() {
        mSelectPortfolioLable = (TextView) mView
                .findViewById(R.id.select_portfolio_lable);
        mDateLable = (TextView) mView.findViewById(R.id.date_lable);
        mTypeLable = (TextView) mView.findViewById(R.id.type_lable);
        mExchangeLable = (TextView) mView.findViewById(R.id.exchange_lable);
        mQuantityLable = (TextView) mView.findViewById(R.id.quantity_lable);
        mPriceLable = (TextView) mView.findViewById(R.id.price_lable);

        editStockDate = (TextView) mView
                .findViewById(R.id.add_stock_select_date);
        editStockDateSelector = (ImageView) mView
                .findViewById(R.id.add_stock_date_selector);

        mSpnType = (Spinner) mView.findViewById(R.id.add_stcock_spinner_type);
        mSpnExchange = (Spinner) mView
                .findViewById(R.id.add_stock_spinner_exchange);
        mportFolioListItems = (Spinner) mView
                .findViewById(R.id.myportfolio_items_list);

        editStockQuantity = (EditText) mView
                .findViewById(R.id.add_stock_quantity);
        editStockPrice = (EditText) mView.findViewById(R.id.add_stock_price);
        editStockSubmit = (Button) mView.findViewById(R.id.add_stock_submit);

        mSpinnerLayout = (LinearLayout) mView
                .findViewById(R.id.extra_spinner_for_myportfolio);
        // Labels and the submit text are set from string resources here rather than in the layout,
        // and submit clicks are routed to onClick.
        mSpinnerLayout.setVisibility(View.VISIBLE);
        mSelectPortfolioLable.setText(getResources().getString(
                R.string.SELECT_PORTFOLIO));
        mDateLable.setText(getResources().getString(R.string.DATE));
        mTypeLable.setText(getResources().getString(R.string.TYPE));
        mExchangeLable.setText(getResources().getString(R.string.EXCHANGE));
        mQuantityLable.setText(getResources().getString(R.string.QUANTITY));
        mPriceLable.setText(getResources().getString(R.string.PRICE));
        editStockSubmit.setText(getResources().getString(R.string.SUBMIT));
        editStockSubmit.setOnClickListener(this);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mExchangeLable);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mSelectPortfolioLable);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mDateLable);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mTypeLable);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mQuantityLable);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, mPriceLable);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, editStockSubmit);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, editStockDate);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, editStockQuantity);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, editStockPrice);

        // Each date chosen through the selector triggers a price lookup. The exchange defaults to
        // BSE, and any selected text other than BSE, compared ignoring case, becomes NSE. Before
        // the dashboard reply sets the exchange adapter, getSelectedItem returns null, so BSE is
        // used.
        ETJsonParser.setDateSelector(getActivity(), editStockDate,
                editStockDateSelector, new ETJsonParser.OnTextDateChangedLisener() {
                    @Override
                    public void onDateChanged(String dateChanged) {
                        MutualFundSpinnerItem mutualFundSpinnerItemExchange = (MutualFundSpinnerItem) mSpnExchange
                                .getSelectedItem();
                        String exchange = "BSE";
                        if (mutualFundSpinnerItemExchange != null
                                && !mutualFundSpinnerItemExchange
                                        .getTextValue().equalsIgnoreCase("BSE")) {
                            exchange = "NSE";
                        }
                        // A price is requested only when a company id, a date and a ticket id are
                        // all present. The exchange check always passes, because exchange is BSE
                        // or NSE by this point.
                        if (!TextUtils.isEmpty(mCompanyId)
                                && dateChanged != null
                                && !TextUtils.isEmpty(ETMarketApplication
                                        .getTicketId())
                                && !TextUtils.isEmpty(exchange)) {
                            // Placeholders are filled by plain String.replace, which changes every
                            // occurrence and applies no URL encoding. For example, the date text
                            // and NSE go in exactly as given.
                            loadPriceFeed(PortfolioUrlConstants.PORTFOLIO_ADD_STOCK_PRICE
                                    .replace(
                                            "<TicketId>",
                                            ETMarketApplication.getTicketId())
                                    .replace(
                                            "<Cid>",
                                            mCompanyId)
                                    .replace(
                                            "<Date>",
                                            dateChanged).replace(
                                            "<ExchangeType>",
                                            exchange));
                        }
                    }
                });
    }

    /**
     * Without a ticket id no dashboard is loaded, so the spinners get no adapters. Submit then
     * does nothing, because their selected items stay null.
     */
    public void initUiFirstTime() {
        initUI();
        if (!TextUtils.isEmpty(ETMarketApplication.getTicketId())) {
            loadFeed();
        }
    }

    // Calling Mutual fund API for getting data.
    private void loadFeed() {
        // The dashboard URL needs only the ticket id, and its reply is parsed into a
        // PortFolioRootItem.
        String url = PortfolioUrlConstants.MF_DASHBOARD.replace(
                "<TicketId>",
                ETMarketApplication.getTicketId());
        FeedParams feedParams = new FeedParams(url, PortFolioRootItem.class,
                new Response.Listener<Object>() {

                    @Override
                    public void onResponse(Object response) {
                        // A reply is used only while the fragment is attached. A valid reply that
                        // arrives after detaching still falls into the else branch and is passed
                        // to feedErrorMsg.
                        if (response != null
                                && response instanceof PortFolioRootItem
                                && isAdded()) {
                            portfolioRootItems = (PortFolioRootItem) response;
                            if (portfolioRootItems != null) {
                                setSpinnerData();
                            }
                        } else {
                            ((BaseActivity) mContext).feedErrorMsg(response);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        FeedManager.getInstance().queueJob(feedParams);
    }

    // Calling Mutual fund API for getting Price on the basis of date selection
    private void loadPriceFeed(String url) {
        // The reply is parsed as a PrePriceItem, and only its historical close price is read.
        FeedParams feedParams = new FeedParams(url, PrePriceItem.class,
                new Response.Listener<Object>() {

                    @Override
                    public void onResponse(Object response) {
                        // The fragment must also be resumed. A price that arrives while it is
                        // paused or detached goes to feedErrorMsg instead of filling the box.
                        if (response != null
                                && response instanceof PrePriceItem && isAdded()
                                && isResumed()) {
                            PrePriceItem item = (PrePriceItem) response;
                            // A missing historicalPrice clears the price box and shows the no-data
                            // snackbar. A present historicalPrice with a null close price leaves
                            // the box unchanged.
                            if (item.gethistoricalPrice() != null) {
                                if (item.gethistoricalPrice().getClosePrice() != null) {
                                    editStockPrice.setText(item
                                            .gethistoricalPrice()
                                            .getClosePrice());
                                }
                            }else {
                            	((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.NO_DATA_AVAILABLE));
                            	editStockPrice.setText("");
							}
                        } else {
                            ((BaseActivity) mContext).feedErrorMsg(response);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        FeedManager.getInstance().queueJob(feedParams);
    }

    // setting data into spinners
    private void setSpinnerData() {

        // Setting exchange
        MutualFundSpinnerItem[] exchange = new MutualFundSpinnerItem[2];
        // The exchange entries come from string resources, BSE first and then NSE, and both carry
        // the key -1. The spinner therefore starts on BSE, which the date listener compares with
        // the literal BSE.
        for (int i = 0; i < 2; i++) {
            MutualFundSpinnerItem obj = new MutualFundSpinnerItem();
            if (i == 0) {
                obj.setTextValue(getResources().getString(R.string.BSE));
            } else {
                obj.setTextValue(getResources().getString(R.string.NSE));
            }

            obj.setKey("-1");
            exchange[i] = obj;

        }
        // The same adapter class serves all three spinners, each built from a fixed array and
        // drawn in black.
        final PortFolioStocksSpinnerAdapter adapter = new PortFolioStocksSpinnerAdapter(
                mContext, 0, exchange, R.color.black);
        mSpnExchange.setAdapter(adapter);

        // The buy and sell entries carry an empty key. onClick sends their display text, not the
        // key, as the transaction type.
        MutualFundSpinnerItem[] transact = new MutualFundSpinnerItem[2];
        for (int i = 0; i < 2; i++) {
            MutualFundSpinnerItem obj = new MutualFundSpinnerItem();
            if (i == 0) {
                obj.setTextValue(getResources().getString(R.string.BUY));
            } else {
                obj.setTextValue(getResources().getString(R.string.SELL));
            }

            obj.setKey("");
            transact[i] = obj;

        }
        PortFolioStocksSpinnerAdapter transact_adapter = new PortFolioStocksSpinnerAdapter(
                mContext, 0, transact, R.color.black);
        mSpnType.setAdapter(transact_adapter);

        // The portfolio spinner gets an adapter only when the dashboard lists at least one
        // portfolio. Otherwise it keeps any earlier adapter, and with none, submit does nothing.
        if (portfolioRootItems.getdashBoard() != null
                && portfolioRootItems.getdashBoard().getPortfolios() != null
                && portfolioRootItems.getdashBoard().getPortfolios().size() > 0) {
            // The array length equals the portfolio count. A portfolio that is null or has an
            // empty name leaves its slot null, so the indices stay aligned with the dashboard
            // list.
            MutualFundSpinnerItem[] item = new MutualFundSpinnerItem[portfolioRootItems
                    .getdashBoard().getPortfolios().size()];
            for (int i = 0; i < portfolioRootItems.getdashBoard()
                    .getPortfolios().size(); i++) {
                MutualFundSpinnerItem portFolioItem = new MutualFundSpinnerItem();
                if (portfolioRootItems.getdashBoard().getPortfolios().get(i)
                        .getPortfolio() != null
                        && !TextUtils.isEmpty(portfolioRootItems.getdashBoard()
                                .getPortfolios().get(i).getPortfolio()
                                .getName())) {
                    portFolioItem.setTextValue(portfolioRootItems
                            .getdashBoard().getPortfolios().get(i)
                            .getPortfolio().getName());
                    // The key holds the portfolio id, which onClick reads back and puts into
                    // <Pid>.
                    portFolioItem.setKey(portfolioRootItems.getdashBoard()
                            .getPortfolios().get(i).getPortfolio()
                            .getPortfolioId());
                    item[i] = portFolioItem;
                }
            }
            final PortFolioStocksSpinnerAdapter spinner = new PortFolioStocksSpinnerAdapter(
                    mContext, 0, item, R.color.black);
            mportFolioListItems.setAdapter(spinner);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.add_stock_submit:

            MutualFundSpinnerItem buysell = (MutualFundSpinnerItem) mSpnType
                    .getSelectedItem();
            MutualFundSpinnerItem exchange = (MutualFundSpinnerItem) mSpnExchange
                    .getSelectedItem();
            // Nothing happens, not even a message, when either spinner has no selection. This is
            // the case until the dashboard reply sets their adapters.
            if (buysell != null && exchange != null) {
                String type = buysell.getTextValue();
                String exchanges = exchange.getTextValue();
                String quantity = editStockQuantity.getText().toString();
                String price = editStockPrice.getText().toString();
                String date = editStockDate.getText().toString();

                MutualFundSpinnerItem mySelectedPortFolioId = (MutualFundSpinnerItem) mportFolioListItems
                        .getSelectedItem();
                // With no portfolio selected, the click is also ignored without a message.
                if (mySelectedPortFolioId != null) {

                    String pid = mySelectedPortFolioId.getKey();
                    // All five text values must be non-empty and the portfolio key non-null, or
                    // the fill-all-fields snackbar is shown. Only length is checked, so whitespace
                    // counts as filled. mCompanyId is not checked here.
                    if (type.length() > 0 && exchanges.length() > 0
                            && quantity.length() > 0 && price.length() > 0
                            && date.length() > 0 && pid != null) {
                        // For example, portfolio key 12, type BUY, exchange NSE, quantity 10 and
                        // price 250.5 replace their placeholders one after another. Any spaces,
                        // such as those in the date text, are encoded later in callSubmitFeed.
                        String url = PortfolioUrlConstants.PORTFOLIO_ADD_STOCK
                                .replace("<Pid>",
                                        pid)
                                .replace(
                                        "<TicketId>",
                                        ETMarketApplication.getTicketId())
                                .replace("<Date>",
                                        date)
                                .replace(
                                        "<CompanyId>",
                                        mCompanyId)
                                .replace(
                                        "<TransactionType>",
                                        type)
                                .replace(
                                        "<ExchangeType>",
                                        exchanges)
                                .replace("<Quantity>",
                                        quantity)
                                .replace("<Price>", price);
                        callSubmitFeed(url);
                    } else {
                        ((BaseActivity) mContext)
                                .showMessageSnackbar(getResources()
                                        .getString(
                                                R.string.PLEASE_FILL_ALL_THE_FIELDS));
                    }
                }
            }
            break;

        default:
            break;
        }

    }

    // Submitting the stock to the selected portfolio.
    private void callSubmitFeed(String url) {
        // Only spaces are turned into %20. Every other character in the values passes into the URL
        // unchanged.
        String url_encoded = url.replace(" ", "%20");// encode spaces

        // The reply is requested as a plain String, and any String reply counts as success. Its
        // content is never inspected.
        FeedParams feedParams = new FeedParams(url_encoded, String.class,
                new Response.Listener<Object>() {

                    @Override
                    public void onResponse(Object response) {
                        // Success also requires the fragment to be visible, so a reply that
                        // arrives while it is hidden goes to feedErrorMsg. On success the snackbar
                        // is shown first, and then onBackPressed leaves the form.
                        if (response != null && response instanceof String
                                && isVisible()) {
                            ((BaseActivity) mContext)
                                    .showMessageSnackbar(getResources()
                                            .getString(
                                                    R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_PORTFOLIO));
                            ((BaseActivity) mContext).onBackPressed();
                        } else {
                            ((BaseActivity) mContext).feedErrorMsg(response);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        // All three requests go through the shared FeedManager queue, so their replies arrive
        // asynchronously. This is why each listener rechecks the fragment state before touching
        // views.
        FeedManager.getInstance().queueJob(feedParams);
    }

}
