/*
 * Builds a form for adding a stock transaction to a portfolio, with fields for company search,
 * date, buy or sell, exchange, quantity and price. initView inflates the layout. initUI then wires
 * the labels, the spinners and the date picker, and setSearchListner attaches the company search.
 * Typing runs a LoadFeedData search, and picking a suggestion stores mCurrentcompanyId. That id,
 * the date text and the exchange fill the price URL, and the price response prefills the price
 * field; changing the exchange or the date reloads it the same way. Submit checks the fields,
 * builds the add URL and, when the response is a String, shows a message and switches to the
 * portfolio listing.
 */
package com.et.market.views.portfolio;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.adapters.portfolio.AutoCompleteTextViewAdapter;
import com.et.market.adapters.portfolio.PortFolioStocksSpinnerAdapter;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.fragments.portfolio.PortfolioListingContainerFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.MutualFundSpinnerItem;
import com.et.market.models.portfolio.PrePriceItem;
import com.et.market.models.portfolio.SearchObject;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chosen company lives in mCurrentcompanyId. The constructor may preset it, typing clears it
 * and a picked suggestion sets it; every price and submit URL reads it.
 */
public class AddStockView extends BaseViewNew implements View.OnClickListener {
    private View mView;
    private AutoCompleteTextView mCompanyName;
    private AutoCompleteTextViewAdapter mSearchAutoCompleteAdapt;
    private ArrayList<SearchObject> SearchItems;
    private ImageView mCalendarSign;
    private TextView addStockSelectDate;
    private Spinner mTypeSpinner, mExchangeSpinner;
    private Button mSubmit;
    private TextView addStockPrice;
    private TextView addQuantity;
    /**
     * False after the "No Matches Found" placeholder is picked; onClick then returns without any
     * message until a real suggestion is chosen.
     */
    private boolean isCompanyDataComming = true;
    private String mPortFolioId;
    /**
     * Only the exact string "true" has an effect: it hides the company row, triggers a price load
     * in initUI and keeps typing from clearing the preset company id.
     */
    private String hideCompany;
    /**
     * The search currently running. Each keystroke cancels it before starting another, so the
     * result of a replaced query is dropped.
     */
    private LoadFeedData task = null;
    private LinearLayout llCompanyNames;
    private ProgressBar mSearchProgress;
    private String mCurrentcompanyId;
    private TextView mStockDateLable, mStockTypeLable, mStockExchangeLable, mStockQuantityLable,
            mStockPriceLable, mStockCompanyNameLable;
    /**
     * Shown by onClick just before the add request and dismissed in both of that request's
     * callbacks.
     */
    private ProgressDialog pd;

    /**
     * Leaves the portfolio id, the hide flag and the company id null; while the portfolio id is
     * null, the submit check fails.
     */
    public AddStockView(Context context) {
        super(context);
    }

    /**
     * Each spinner gets two items. Their text values, not their keys, are what the price and
     * submit URLs read, and each key is "-1".
     */
    private void bindSpinnerAdapter() {
        //bind type spinner adapter
        MutualFundSpinnerItem[] buyType = new MutualFundSpinnerItem[2];
        for (int i = 0; i < buyType.length; i++) {
            MutualFundSpinnerItem item = new MutualFundSpinnerItem();
            if (i == 0) {
                item.setTextValue("BUY");
            } else {
                item.setTextValue("SELL");
            }
            item.setKey("-1");
            buyType[i] = item;
        }

        PortFolioStocksSpinnerAdapter buyadapter = new PortFolioStocksSpinnerAdapter(mContext, 0, buyType);
        mTypeSpinner.setAdapter(buyadapter);

        //bind exchange spinner adapter
        MutualFundSpinnerItem[] exchangeType = new MutualFundSpinnerItem[2];
        for (int i = 0; i < exchangeType.length; i++) {
            MutualFundSpinnerItem item = new MutualFundSpinnerItem();
            if (i == 0) {
                item.setTextValue("BSE");
            } else {
                item.setTextValue("NSE");
            }
            item.setKey("-1");
            exchangeType[i] = item;
        }

        PortFolioStocksSpinnerAdapter exchangeadapter = new PortFolioStocksSpinnerAdapter(mContext, 0, exchangeType);
        mExchangeSpinner.setAdapter(exchangeadapter);
        // The selection listener is attached inside a posted runnable, so it is only registered
        // once the spinner's queued work has run, not during this call.
        mExchangeSpinner.post(new Runnable() {
            public void run() {
                mExchangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Maps the position back to a name in the order the adapter was filled: 0
                        // is BSE and 1 is NSE.
                        String exchangeType;
                        if (position == 0)
                            exchangeType = "BSE";
                        else
                            exchangeType = "NSE";

                        // A price is requested only when a company is chosen and the date field
                        // holds text.
                        if (!TextUtils.isEmpty(mCurrentcompanyId) && !TextUtils.isEmpty(addStockSelectDate.getText().toString()) && !TextUtils.isEmpty(exchangeType)) {
                            // Fills the four placeholders of the price template. For example,
                            // company id 123 on NSE puts 123 into <Cid>, the date field's text
                            // into <Date> and NSE into <ExchangeType>.
                            String mPriceaddFeed = (PortfolioUrlConstants.PORTFOLIO_ADD_STOCK_PRICE.replace("<TicketId>", ETMarketApplication.getTicketId())).replace("<Cid>", mCurrentcompanyId).replace("<Date>", addStockSelectDate.getText().toString()).replace("<ExchangeType>", exchangeType);
                            loadPriceFeed(mPriceaddFeed);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    /**
     * Queues the add request, expecting a String. Any String response counts as success; any other
     * response goes to the activity's error display.
     */
    private void callSubmitFeed(String URL) {
        FeedParams feedParams = new FeedParams(URL, String.class, new Response.Listener<Object>() {

            @Override
            public void onResponse(Object response) {
                try {
                    // Any exception thrown while dismissing is ignored, so the response is still
                    // handled.
                    pd.dismiss();
                } catch (Exception e) {
                }
                if (response != null && response instanceof String) {
                    ((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_PORTFOLIO));
                    //go to the list screen
                    PortfolioListingContainerFragment fragmentLiting = new PortfolioListingContainerFragment();
                    // The listing fragment receives this view's navigation control, the level name
                    // "Stock" and the same portfolio id.
                    fragmentLiting.setNavigationControl(mNavigationControl);
                    fragmentLiting.setLevelName("Stock");
                    fragmentLiting.setPid(mPortFolioId);
                    ((BaseActivity) mContext).changeFragment(fragmentLiting);
                } else {
                    ((BaseActivity) mContext).feedErrorMsg(response);
                }
            }

        }, new Response.ErrorListener() {

            // On a network error only the dialog is closed; no message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    pd.dismiss();
                } catch (Exception e) {
                }
            }
        });

        // The request runs through the shared FeedManager queue; only the callbacks above update
        // the UI.
        FeedManager feedManager = FeedManager.getInstance();
        feedManager.queueJob(feedParams);
    }

    /**
     * Must run after mView is inflated, because every lookup goes through it. bindSpinnerAdapter
     * runs before the date callback and the hidden-company branch, since both read the exchange
     * spinner's selected item.
     */
    private void initUI() {
        ((BaseActivity) mContext).setToolbarTitle(getResources().getString(R.string.ADD_STOCK));
        addStockSelectDate = (TextView) mView.findViewById(R.id.add_stock_select_date);
        mTypeSpinner = (Spinner) mView.findViewById(R.id.add_stcock_spinner_type);
        mExchangeSpinner = (Spinner) mView.findViewById(R.id.add_stock_spinner_exchange);
        mCompanyName = (AutoCompleteTextView) mView.findViewById(R.id.add_stock_companyname);
        // A threshold of 1 lets suggestions appear after a single typed character.
        mCompanyName.setThreshold(1);
        mCompanyName.setHint(getResources().getString(R.string.SEARCH_TO_ADD_COMPANY));
        mCalendarSign = (ImageView) mView.findViewById(R.id.add_stock_date_selector);
        addStockPrice = (TextView) mView.findViewById(R.id.add_stock_price);
        mSubmit = (Button) mView.findViewById(R.id.add_stock_submit);
        addQuantity = (TextView) mView.findViewById(R.id.add_stock_quantity);
        llCompanyNames = (LinearLayout) mView.findViewById(R.id.ll_company_names);
        mSearchProgress = (ProgressBar) mView.findViewById(R.id.portfolio_search_progress);

        mStockDateLable = (TextView) mView.findViewById(R.id.add_stock_date_lable);
        mStockTypeLable = (TextView) mView.findViewById(R.id.add_stock_type_lable);
        mStockExchangeLable = (TextView) mView.findViewById(R.id.add_stock_exchange_lable);
        mStockQuantityLable = (TextView) mView.findViewById(R.id.add_stock_quantity_lable);
        mStockPriceLable = (TextView) mView.findViewById(R.id.add_stock_price_lable);
        mStockCompanyNameLable = (TextView) mView.findViewById(R.id.add_stock_companyname_lable);

        mStockDateLable.setText(getResources().getString(R.string.DATE));
        mStockTypeLable.setText(getResources().getString(R.string.TYPE));
        mStockExchangeLable.setText(getResources().getString(R.string.EXCHANGE));
        mStockQuantityLable.setText(getResources().getString(R.string.QUANTITY));
        mStockPriceLable.setText(getResources().getString(R.string.PRICE));
        mStockCompanyNameLable.setText(getResources().getString(R.string.COMPANY));
        mSubmit.setText(getResources().getString(R.string.SUBMIT));
        mSubmit.setOnClickListener(this);

        bindSpinnerAdapter();
        // The selector writes into addStockSelectDate and calls back with the new date text; a
        // price reloads only if a company is already set.
        ETJsonParser.setDateSelector(mContext, addStockSelectDate, mCalendarSign, new ETJsonParser.OnTextDateChangedLisener() {
            @Override
            public void onDateChanged(String initDate) {
                // Takes the text of the current exchange item, for example BSE while the first
                // item is still selected.
                String mKey = ((MutualFundSpinnerItem) mExchangeSpinner.getSelectedItem()).getTextValue();
                if (initDate != null && mKey != null && mCurrentcompanyId != null) {

                    String mPriceaddFeed = (PortfolioUrlConstants.PORTFOLIO_ADD_STOCK_PRICE.replace("<TicketId>", ETMarketApplication.getTicketId())).replace("<Cid>", mCurrentcompanyId).replace("<Date>", initDate).replace("<ExchangeType>", mKey);
                    loadPriceFeed(mPriceaddFeed);
                }
            }
        });
        // With a preset, hidden company, a price loads at once for that id, the current exchange
        // item and whatever the date field holds.
        if (hideCompany != null && hideCompany.equals("true")) {
            llCompanyNames.setVisibility(View.GONE);
            String mKey = ((MutualFundSpinnerItem) mExchangeSpinner.getSelectedItem()).getTextValue();
            String mPriceaddFeed = (PortfolioUrlConstants.PORTFOLIO_ADD_STOCK_PRICE.replace("<TicketId>", ETMarketApplication.getTicketId())).replace("<Cid>", mCurrentcompanyId).replace("<Date>", addStockSelectDate.getText().toString()).replace("<ExchangeType>", mKey);
            loadPriceFeed(mPriceaddFeed);
        }
    }

    /**
     * Queues a request parsed into PrePriceItem and copies its historical close price into the
     * price field.
     */
    private void loadPriceFeed(String mPriceaddFeed) {
        FeedParams feedParams = new FeedParams(mPriceaddFeed, PrePriceItem.class, new Response.Listener<Object>() {

            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof PrePriceItem) {
                    PrePriceItem mMFPItem = (PrePriceItem) response;
                    // A missing historical price clears the field and shows a no-data message; a
                    // present one with a null close price leaves the field unchanged.
                    if (mMFPItem.gethistoricalPrice() != null) {
                        if (mMFPItem.gethistoricalPrice().getClosePrice() != null)
                            addStockPrice.setText(mMFPItem.gethistoricalPrice().getClosePrice());
                    } else {
                        ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.NO_DATA_AVAILABLE));
                        addStockPrice.setText("");
                    }

                } else {
                    ((BaseActivity) mContext).feedErrorMsg(response);
                }
            }

        }, new Response.ErrorListener() {

            // On a network error the price field stays as it was.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        FeedManager feedManager = FeedManager.getInstance();
        feedManager.queueJob(feedParams);
    }

    private void setSearchListner() {
        mCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int startTextIndex, int beforeTextLength, int afterTextLength) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int startTextIndex, int afterTextLength, int count) {
            }

            @Override
            public void afterTextChanged(Editable editText) {
                // Any edit drops the chosen id unless the company is preset. In onItemClick,
                // setText fires this watcher before the new id is assigned, so the new id
                // survives.
                if (!"true".equals(hideCompany)) {
                    mCurrentcompanyId = null;
                }
                // The typed text is encoded before being appended as the query; for example,
                // typing "tata st" sends query=tata%20st.
                String url = "http://feeds.example/feedsearch_new.cms?&feedtype=sjson&entitytype=all&tcount=10&query="
                        + Uri.encode(editText.toString());
                // Trim only removes leading and trailing whitespace of the whole URL. The query
                // itself is encoded before it is appended.
                url = url.trim();
                // The previous search is cancelled even when the box is now empty.
                if (task != null) {
                    task.cancel(true);
                }
                // An empty box starts no search and leaves the previous suggestions in place.
                if (!editText.toString().equals("")) {
                    mSearchProgress.setVisibility(View.VISIBLE);
                    task = new LoadFeedData();
                    task.execute(url);
                }
            }
        });
        mCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used as an index into SearchItems, the list built by the
                // last search.
                SearchObject portfolioAdvncdSearchItem = SearchItems.get(position);

                // Picking the placeholder blocks submit. Its company id is empty, and that empty
                // id is still stored and used for the price request below.
                if ("No Matches Found".equalsIgnoreCase(portfolioAdvncdSearchItem.getName())) {
                    mCompanyName.setText(getResources().getString(R.string.NO_MATCHES_FOUND));
                    isCompanyDataComming = false;
                } else {
                    String name = portfolioAdvncdSearchItem.getName();
                    mCompanyName.setText(name);
                    isCompanyDataComming = true;
                }

                // Assigned after setText, because setText triggers the text watcher, which clears
                // the id.
                mCurrentcompanyId = portfolioAdvncdSearchItem.getTagcompanyId();
                String mKey = ((MutualFundSpinnerItem) mExchangeSpinner.getSelectedItem()).getTextValue();
                String mPriceaddFeed = (PortfolioUrlConstants.PORTFOLIO_ADD_STOCK_PRICE.replace("<TicketId>", ETMarketApplication.getTicketId())).replace("<Cid>", mCurrentcompanyId).replace("<Date>", addStockSelectDate.getText().toString()).replace("<ExchangeType>", mKey);
                loadPriceFeed(mPriceaddFeed);
            }
        });
    }

    /**
     * Inflates the layout into this view only once. Each call still reruns initUI and adds another
     * text watcher.
     */
    public void initView() {
        if (mView == null) {
            mView = mInflater.inflate(R.layout.add_stock, this, true);
        }
        initUI();
        setSearchListner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.add_stock_submit: {
                // After the no-match placeholder is picked, the click is ignored without any
                // message.
                if (!isCompanyDataComming)
                    return;
                String quantity = addQuantity.getText().toString();
                boolean isPrice = !(addStockPrice.getText().toString().equals(""));
                boolean isQuantity = !(quantity.equals(""));
                MutualFundSpinnerItem priceITem = (MutualFundSpinnerItem) mTypeSpinner.getSelectedItem();
                MutualFundSpinnerItem mExchangeITem = (MutualFundSpinnerItem) mExchangeSpinner.getSelectedItem();
                String mTypeKey = priceITem.getTextValue();
                String mExchangeKey = mExchangeITem.getTextValue();

                // The portfolio id, date, company id, quantity and price must all be present; the
                // type item is not checked.
                if (mPortFolioId != null
                        && addStockSelectDate.length() > 0
                        && mCurrentcompanyId != null && mExchangeKey != null
                        && addQuantity.getText().toString().length() > 0
                        && addStockPrice.getText().toString().length() > 0
                        && isPrice && isQuantity
                        ) {
                    // Fills every placeholder of the add template. For example, portfolio 5, SELL
                    // on NSE, quantity 10 and price 250.5 put those texts into <Pid>,
                    // <TransactionType>, <ExchangeType>, <Quantity> and <Price>.
                    String address = PortfolioUrlConstants.PORTFOLIO_ADD_STOCK.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<Pid>", mPortFolioId)
                            .replace("<Date>", addStockSelectDate.getText()).replace("<CompanyId>", mCurrentcompanyId)
                            .replace("<TransactionType>", mTypeKey).replace("<ExchangeType>", mExchangeKey)
                            .replace("<Quantity>", addQuantity.getText())
                            .replace("<Price>", addStockPrice.getText());

                    // The dialog stays up until the response or error listener in callSubmitFeed
                    // dismisses it.
                    pd =ProgressDialog.show(mContext, "",
                            mContext.getString(R.string.updating));
                    callSubmitFeed(address);
                } else
                {
                    ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.PLEASE_FILL_ALL_THE_FIELDS));
                }

                break;
            }
        }

    }

    /**
     * Fetches one search off the UI thread, then rebuilds SearchItems on the UI thread from the
     * company entries.
     */
    private class LoadFeedData extends AsyncTask<String, Integer, JSONArray> {
        JSONArray jsonArray = null;

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected JSONArray doInBackground(final String... params) {
            String httpCall = ETJsonParser.httpCall(params[0]);
            // Wrapping the body as {SearchItem: body} lets a bare JSON array be read through
            // JSONObject.
            String wrapped = "{" + "SearchItem: " + httpCall + "}";
            // A null body skips parsing and returns null. A body that is not an array makes
            // parsing throw; the exception is caught and the result is also null.
            if (httpCall != null) {
                try {
                    JSONObject jObj = new JSONObject(wrapped);
                    jsonArray = jObj.getJSONArray("SearchItem");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonArray;
        }

        @Override
        protected void onPostExecute(final JSONArray result) {
            // A cancelled task leaves SearchItems and the adapter untouched.
            if (isCancelled())
                return;
            // A fresh list is built each run and handed to the adapter, instead of changing the
            // old list.
            SearchItems = new ArrayList<>();

            if (result != null && result.length() > 0) {
                for (int i = 0; i < result.length(); i++) {
                    try {
                        JSONObject json = result.getJSONObject(i);

                        // Each entry needs all three keys; a missing key throws and skips only
                        // that entry. Only entries whose tagEntity is "company", in any case, are
                        // kept.
                        String newsItem = json.getString("tagCompanyName");
                        String newsTaggedCompany = json.getString("tagCompanyId");
                        String entityType = json.getString("tagEntity");
                        SearchObject portfolioAdvncdSearchItem = new SearchObject();
                        portfolioAdvncdSearchItem.setName(newsItem);
                        portfolioAdvncdSearchItem.setTagcompanyId(newsTaggedCompany);
                        if ("company".equalsIgnoreCase(entityType)) {
                            SearchItems.add(portfolioAdvncdSearchItem);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
            mSearchProgress.setVisibility(View.GONE);
            // The first result creates the adapter even when it is empty. Later results with items
            // replace its list, and a later empty result shows a single "No Matches Found" row
            // with an empty company id.
            if (mSearchAutoCompleteAdapt == null) {
                mSearchAutoCompleteAdapt = new AutoCompleteTextViewAdapter(mContext, 0, SearchItems);
                mCompanyName.setAdapter(mSearchAutoCompleteAdapt);
                mSearchAutoCompleteAdapt.notifyDataSetChanged();
            } else if (SearchItems != null && SearchItems.size() > 0) {
                mSearchAutoCompleteAdapt.setSearchItems(SearchItems);
                mSearchAutoCompleteAdapt.notifyDataSetChanged();
            } else {
                SearchObject portfolioAdvncdSearchItem = new SearchObject();
                portfolioAdvncdSearchItem.setName("No Matches Found");
                portfolioAdvncdSearchItem.setTagEntitiy("");
                portfolioAdvncdSearchItem.setTagcompanyId("");
                SearchItems.add(portfolioAdvncdSearchItem);
                mSearchAutoCompleteAdapt.setSearchItems(SearchItems);
                mSearchAutoCompleteAdapt.notifyDataSetChanged();
            }
        }
    }

    /**
     * Presets the portfolio id, the hide flag and the company id; the preset id is what price
     * loads and submits use when no search is made.
     */
    public AddStockView(Context context, String mPortFolioId, String hideCompany, String mCompanyId) {
        super(context);
        this.mPortFolioId = mPortFolioId;
        this.hideCompany = hideCompany;
        this.mCurrentcompanyId = mCompanyId;
    }

}
