/*
 * Lets the user edit a saved stock or ETF transaction, reusing the add-stock layout. MFtype picks
 * the mode: "Stock" uses the stock price and edit URLs, and any other value uses the ETF ones.
 * initView stores the company id and then calls initUI and setUIValues, in that order. The date
 * picker and the exchange spinner can both trigger price lookups through loadPriceFeed, which
 * writes into the price field. Submit checks the form and sends the edit through callSubmitFeed,
 * which closes the progress dialog and leaves the screen on success.
 */
package com.et.market.views.portfolio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.et.market.models.portfolio.PrePriceItem;
import com.et.market.models.portfolio.StockTransationListItem;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.BaseViewNew;

public class EditStockView extends BaseViewNew  implements View.OnClickListener{

	private ImageView editStockDateSelector;
	private Button editStockSubmit;
	private TextView editStockDate,mStockDateLable,mStockTypeLable,mStockExchangeLable,mStockQuantityLable,mStockPriceLable,
	mTotalChargesLabel,mSelectPortfolioLabel;
	private EditText editStockQuantity, editStockPrice, editStockTotalcharge;
	private Spinner mSpnType, mSpnExchange;
	private ProgressDialog pd;
	/**
	 * mCompanyId comes from the item in initView; MFtype is compared exactly with "Stock" for URLs
	 * and, ignoring case, with "ETF" for the analytics section name.
	 */
	private String mCompanyId,MFtype;
	private View mView;
	private StockTransationListItem.stockTransactionListObject item;
	private LinearLayout llCompanyName;

	/**
	 * Needs the layout to be inflated first; it chooses the analytics section from MFtype, binds
	 * the widgets, hides the company-name row, sets the label text and registers the submit click
	 * handler.
	 */
	private void initUI(){
		
		if("ETF".equalsIgnoreCase(MFtype)){
			setGaValues("editETF");
		}else{
			setGaValues("editstock");
		}

		llCompanyName=(LinearLayout)mView.findViewById(R.id.ll_company_names);
		// The company comes from the item being edited, so the row for choosing a company is not
		// shown.
		llCompanyName.setVisibility(View.GONE);
		editStockDate = (TextView)mView.findViewById(R.id.add_stock_select_date);
		editStockDateSelector = (ImageView)mView.findViewById(R.id.add_stock_date_selector);
		mSpnType = (Spinner)mView.findViewById(R.id.add_stcock_spinner_type);
		mSpnExchange = (Spinner)mView.findViewById(R.id.add_stock_spinner_exchange);
		editStockQuantity = (EditText) mView.findViewById(R.id.add_stock_quantity);
		editStockPrice = (EditText) mView.findViewById(R.id.add_stock_price);
		editStockTotalcharge = (EditText) mView.findViewById(R.id.add_stock_totalcharge);
		editStockSubmit=(Button)mView.findViewById(R.id.add_stock_submit);
		mStockDateLable =(TextView)mView.findViewById(R.id.add_stock_date_lable);
		mStockTypeLable = (TextView)mView.findViewById(R.id.add_stock_type_lable);
		mStockExchangeLable = (TextView)mView.findViewById(R.id.add_stock_exchange_lable);
		mStockQuantityLable = (TextView)mView.findViewById(R.id.add_stock_quantity_lable);
		mStockPriceLable = (TextView)mView.findViewById(R.id.add_stock_price_lable);
		mSelectPortfolioLabel =(TextView)mView.findViewById(R.id.select_portfolio_label);
		mTotalChargesLabel = (TextView)mView.findViewById(R.id.total_charges_label);

		mStockDateLable.setText(getResources().getString(R.string.DATE));
		mStockTypeLable.setText(getResources().getString(R.string.TYPE));
		mStockExchangeLable.setText(getResources().getString(R.string.EXCHANGE));
		mStockQuantityLable.setText(getResources().getString(R.string.QUANTITY));
		mStockPriceLable.setText(getResources().getString(R.string.PRICE));
		editStockSubmit.setText(getResources().getString(R.string.SUBMIT));
		mTotalChargesLabel.setText(getResources().getString(R.string.Total_Charge));
		mSelectPortfolioLabel.setText(getResources().getString(R.string.SELECT_PORTFOLIO));
		editStockSubmit.setOnClickListener(this);
	}

	public EditStockView(Context context) {
		super(context);
	}

	public EditStockView(Context context, StockTransationListItem.stockTransactionListObject item,String MFtype) {
		super(context);
		this.item = item;
		this.MFtype=MFtype;
	}

	/**
	 * isStock only selects which success message is shown. A String response shows that message
	 * and goes back. Any other response goes to feedErrorMsg, and a network error only dismisses
	 * the dialog.
	 */
	private void callSubmitFeed(String feedUrl, final boolean isStock) {

		final FeedParams params = new FeedParams(feedUrl, String.class, new Response.Listener() {
			@Override
			public void onResponse(Object response) {

				try {
					// Exceptions from dismissing the dialog are swallowed so that handling the
					// response still runs.
					pd.dismiss();
				} catch (Exception ex) {
				}

				if (response != null && response instanceof String) {

					if(isStock){
						((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_UPDATED));
					}else{
						((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.ETF_HAS_BEEN_SUCCESSFULLY_UPDATED));
					}
					((Activity)mContext).onBackPressed();

				} else {
					((BaseActivity) mContext).feedErrorMsg(response);
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					pd.dismiss();
				} catch (Exception ex) {
				}

			}
		});

		FeedManager.getInstance().queueJob(params);

	}

	/**
	 * Writes a returned non-null close price into the price field; a null close price leaves the
	 * field unchanged. A missing historical price block shows a no-data message and clears the
	 * field. Errors are ignored.
	 */
	private void loadPriceFeed(String feedUrl) {

		final FeedParams params = new FeedParams(feedUrl, PrePriceItem.class, new Response.Listener() {
			@Override
			public void onResponse(Object response) {

				if (response != null && response instanceof PrePriceItem) {
					PrePriceItem item = (PrePriceItem) response;

					if(item.gethistoricalPrice()!=null){

						if(item.gethistoricalPrice().getClosePrice()!=null){
							editStockPrice.setText(item.gethistoricalPrice().getClosePrice());
						}

					}else{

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
		FeedManager.getInstance().queueJob(params);
	}

	/**
	 * With a parent section that is not already a prefix, calls itself once with "parent/section";
	 * the new string starts with the prefix, so the recursion ends there.
	 */
	private void setGaValues(String section) {
		if (mNavigationControl!=null && !TextUtils.isEmpty(mNavigationControl.getParentSection())
				&& !section.startsWith(mNavigationControl.getParentSection() + "/")) {
			setGaValues(mNavigationControl.getParentSection() + "/" + section);
		}
	}
	/**
	 * Fills both spinners (BUY/SELL and BSE/NSE, all keyed "-1") and the form fields from the
	 * item, then attaches the date picker. The saved exchange is selected with a direct
	 * setSelection call, which runs before the posted runnable attaches the exchange listener.
	 */
	private void setUIValues() {

		MutualFundSpinnerItem spnArr[] = new MutualFundSpinnerItem[2];

		for (int i = 0; i < spnArr.length; i++) {
			MutualFundSpinnerItem sItem = new MutualFundSpinnerItem();
			if (i == 0){
				sItem.setTextValue(getResources().getString(R.string.BUY));
			}else{
				sItem.setTextValue(getResources().getString(R.string.SELL));
			}
			sItem.setKey("-1");
			spnArr[i] = sItem;
		}

		PortFolioStocksSpinnerAdapter stockSpinnerAdapter = new PortFolioStocksSpinnerAdapter(mContext, 0, spnArr);
		mSpnType.setAdapter(stockSpinnerAdapter);
		if("SELL".equalsIgnoreCase(item.getTt())){
			mSpnType.setSelection(1);
		}else{
			mSpnType.setSelection(0);
		}

		MutualFundSpinnerItem spnArr2[] = new MutualFundSpinnerItem[2];

		for (int i = 0; i < spnArr2.length; i++) {
			MutualFundSpinnerItem sItem = new MutualFundSpinnerItem();
			if (i == 0){
				sItem.setTextValue(getResources().getString(R.string.BSE));
			}else{
				sItem.setTextValue(getResources().getString(R.string.NSE));
			}
			sItem.setKey("-1");
			spnArr2[i] = sItem;
		}

		PortFolioStocksSpinnerAdapter stockSpinnerAdapter2 = new PortFolioStocksSpinnerAdapter(mContext, 0, spnArr2);
		mSpnExchange.setAdapter(stockSpinnerAdapter2);
		// Attach the listener after layout so the initial selection does not trigger a price load
		mSpnExchange.post(new Runnable() {

			@Override
			public void run() {
				mSpnExchange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						// Position 0 maps to "BSE" and any other position to "NSE"; a price is
						// requested only in "Stock" mode, using the date text currently shown.
						int index = position;
						String exchageType="BSE";
						if(index==0){
							exchageType="BSE";
						}else{
							exchageType="NSE";
						}

						if(MFtype.equals("Stock")){
							loadPriceFeed(PortfolioUrlConstants.PORTFOLIO_ADD_STOCK_PRICE.replace("<TicketId>",ETMarketApplication.getTicketId()).replace("<Cid>", mCompanyId).replace("<Date>",editStockDate.getText().toString()).replace("<ExchangeType>",exchageType));
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
			}
		});
		if("NSE".equalsIgnoreCase(item.getExchange())){
			mSpnExchange.setSelection(1);
		}else{
			mSpnExchange.setSelection(0);
		}

		// The raw stored date is set first, so if the reordering below fails it stays on screen
		// unchanged.
		editStockDate.setText(item.getTd());
		editStockQuantity.setText(item.getQua());
		editStockPrice.setText(item.getPrice());
		// The total-charge field always starts empty; it is not read when submitting.
		editStockTotalcharge.setText("");

		ETJsonParser.setDateSelector(mContext,editStockDate, editStockDateSelector, new ETJsonParser.OnTextDateChangedLisener() {

			@Override
			public void onDateChanged(String controlTextDate) {

				// The exchange sent to the price URL is the spinner's display text, which is the
				// BSE or NSE resource string.
				String exchangeType=((MutualFundSpinnerItem)mSpnExchange.getSelectedItem()).getTextValue();

				if(controlTextDate!=null && exchangeType!=null && mCompanyId !=null){

					if("Stock".equals(MFtype)){
						loadPriceFeed(PortfolioUrlConstants.PORTFOLIO_ADD_STOCK_PRICE.replace("<TicketId>",ETMarketApplication.getTicketId()).replace("<Cid>", mCompanyId).replace("<Date>",controlTextDate).replace("<ExchangeType>",exchangeType));
					}else{
						// In ETF mode the company id is placed in the <SchemeId> placeholder, and
						// no exchange is sent.
						loadPriceFeed(PortfolioUrlConstants.PORTFOLIO_ADD_ETF_PRICE.replace("<TicketId>",ETMarketApplication.getTicketId()).replace("<SchemeId>",mCompanyId).replace("<Date>",controlTextDate));
					}
				}
			}});


		try {
			// Reorders the three dash-separated parts so "A-B-C" becomes "C-B-A". With fewer than
			// three parts, the index error is caught, a snackbar is shown and the raw date stays.
			String dateArr[]=	item.getTd().split("-");
			String setDate=dateArr[2]+"-"+dateArr[1]+"-"+dateArr[0];
			editStockDate.setText(setDate);

		}catch(Exception e){
			((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.Date_Is_Not_Available));
		}


	}
	/**
	 * mCompanyId must be set before setUIValues, because both price listeners check it and put it
	 * into the URL. initUI must run before setUIValues, because setUIValues uses the spinners that
	 * initUI binds.
	 */
	public void initView() {
		if (mView == null) {
			mView = mInflater.inflate(R.layout.add_stock, this, true);
		}
		mCompanyId=item.getCompanyId();
		initUI();
		setUIValues();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_stock_submit:

			String portFolioId = item.getPid();
			String companyId = item.getCompanyId();
			String tId = item.getTid();
			String schemeId = item.getSchemeId();
			String date = editStockDate.getText().toString();
			String stockType = ((MutualFundSpinnerItem)mSpnType.getSelectedItem()).getTextValue();
			String exchange = ((MutualFundSpinnerItem)mSpnExchange.getSelectedItem()).getTextValue();
			String quantity = editStockQuantity.getText().toString();
			String price = editStockPrice.getText().toString();

			// Portfolio id, company id, date, type, exchange, quantity and price must all be
			// non-empty; the transaction id and scheme id are not checked here.
			if (portFolioId.length() > 0 &&  companyId.length() > 0 && date.length() > 0
					&& stockType.length() > 0 && exchange.length() > 0 && quantity.length() > 0 
					&&price.length() > 0) {

				// The dialog is shown before the request is queued so that both callbacks in
				// callSubmitFeed can dismiss it.
				pd = ProgressDialog.show(mContext, "", getResources().getString(R.string.updating));

				if("Stock".equals(MFtype)){
					callSubmitFeed(PortfolioUrlConstants.PORTFOLIO_EDIT_STOCK.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<Pid>", portFolioId).replace("<Cid>", companyId).replace("<Tid>", tId)
							.replace("<Date>",date).replace("<TransationType>",stockType).replace("<ExchangeType>",exchange).replace("<Quantity>",quantity).replace("<Price>", price),true);
				}else{
					// The ETF edit URL takes the same values as the stock one plus the scheme id,
					// and passes false so the ETF success message is shown.
					callSubmitFeed(PortfolioUrlConstants.PORTFOLIO_EDIT_ETF.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<Pid>", portFolioId).replace("<Cid>", companyId).replace("<Tid>", tId)
							.replace("<SchemeId>",schemeId).replace("<Date>",date).replace("<TransationType>",stockType).replace("<ExchangeType>",exchange).replace("<Quantity>",quantity).replace("<Price>", price),false);
				}


			} else {
				((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.PLEASE_FILL_ALL_THE_FIELDS));
			}

			break;
		}
	}
}
