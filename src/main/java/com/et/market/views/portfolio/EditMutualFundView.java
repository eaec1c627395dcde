/*
 * Lets the user edit a saved mutual fund transaction and send the changes to the portfolio
 * service. initView inflates the layout and calls initUI. initUI binds the widgets and labels,
 * sets up the date picker, and then calls setUIValues, which fills the form from the transaction
 * item given to the constructor. Picking a new date requests that date's price through
 * loadPriceFeed. The submit button checks the fields and sends the edit URL through
 * callSubmitFeed. Both requests are queued on FeedManager, and their callbacks update the widgets
 * and the progress dialog held in fields.
 */
package com.et.market.views.portfolio;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class EditMutualFundView extends BaseViewNew implements View.OnClickListener{

	private ImageView EditportDateIcon;
	private TextView tvEditportDate,mFolioNumberLabel,mTotalChargeLabel;
	private EditText mQuantity, mPrice, mAmount;
	private Spinner mSpnType;
	private ProgressDialog pd;
	private Button mSubmitButton;
	/**
	 * Transaction being edited; it is set only by the two-argument constructor and is read by
	 * initUI, setUIValues, initView and onClick, so those paths need it to be non-null.
	 */
	private StockTransationListItem.stockTransactionListObject item;
	private View mView;
	private TextView mEndDateLable,mTypeLable,mQuantityLable,mPriceLable,mAmountLable;// Static labels
	/**
	 * mComapnyId holds the scheme id used for price lookups; mfType is recomputed on each submit
	 * as either "SIP" or "NORMAL".
	 */
	private String mComapnyId,mfType;
	/**
	 * Queues the edit request with the response expected as a String. A String response shows the
	 * success snackbar and closes the screen through back navigation. Any other response is passed
	 * to feedErrorMsg, and a network error only closes the progress dialog.
	 */
	private void callSubmitFeed(String feedUrl) {

		final FeedParams params = new FeedParams(feedUrl, String.class, new Response.Listener() {
			@Override
			public void onResponse(Object response) {

				try {
					// The dialog is created in onClick just before this request is queued; any
					// exception from dismissing it is swallowed so the result handling below still
					// runs.
					pd.dismiss();
				} catch (Exception ex) {
				}

				if (response != null && response instanceof String) {

					((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.MF_HAS_BEEN_SUCCESSFULLY_UPDATED));
					((BaseActivity)mContext).onBackPressed();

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
	 * Must run after mView is inflated, because every widget is looked up inside it; it ends by
	 * calling setUIValues, which depends on the spinner and text fields found here.
	 */
	private void initUI(){
		
		setGaValues("editMF");
		tvEditportDate = (TextView)mView.findViewById(R.id.tv_editport_date);
		EditportDateIcon = (ImageView)mView.findViewById(R.id.editport_date_icon);
		mSpnType = (Spinner)mView.findViewById(R.id.editport_stcock_spinner_type);
		mQuantity = (EditText) mView.findViewById(R.id.editport_quantity);
		mPrice = (EditText) mView.findViewById(R.id.editport_price);
		mAmount = (EditText) mView.findViewById(R.id.editport_amount);
		mEndDateLable = (TextView) mView.findViewById(R.id.edit_mf_end_date_lable);
		mTypeLable =(TextView) mView.findViewById(R.id.edit_mf_type_lable);
		mQuantityLable = (TextView)mView.findViewById(R.id.edit_mf_quantity_lable);
		mPriceLable = (TextView)mView.findViewById(R.id.edit_mf_price_lable);
		mAmountLable = (TextView)mView.findViewById(R.id.edit_mf_amount_lable);
		mFolioNumberLabel=(TextView)mView.findViewById(R.id.folio_number_label);
		mTotalChargeLabel=(TextView)mView.findViewById(R.id.total_charge_label);
		mSubmitButton = (Button)mView.findViewById(R.id.editport_submit_button);
		mSubmitButton.setOnClickListener(this);

		mTypeLable.setText(getResources().getString(R.string.TYPE));
		mQuantityLable.setText(getResources().getString(R.string.QUANTITY));
		mPriceLable.setText(getResources().getString(R.string.PRICE));
		mAmountLable.setText(getResources().getString(R.string.TOTAL));
		mSubmitButton.setText(getResources().getString(R.string.SUBMIT));
		mEndDateLable.setText(getResources().getString(R.string.END_DATE));

		mFolioNumberLabel.setText(getResources().getString(R.string.Folio_Number));
		mTotalChargeLabel.setText(getResources().getString(R.string.Total_Charge));



		try {
			// Reverses the three dash-separated parts of the stored date, so "A-B-C" is shown as
			// "C-B-A". If there are fewer than three parts, the index error is caught and a
			// snackbar says the date is not available.
			String dateArr[]=	item.getTd().split("-");
			String setDate=dateArr[2]+"-"+dateArr[1]+"-"+dateArr[0];
			tvEditportDate.setText(setDate);

		}catch(Exception e){
			((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.Date_Is_Not_Available));
		}

		ETJsonParser.setDateSelector(mContext, tvEditportDate, EditportDateIcon, new ETJsonParser.OnTextDateChangedLisener() {
			@Override
			public void onDateChanged(String controlTextDate) {

				// A price is requested only when a date was picked and a scheme id is known; the
				// picked date text goes straight into the <Date> placeholder.
				if(controlTextDate!=null && mComapnyId !=null){
					loadPriceFeed(PortfolioUrlConstants.PORTFOLIO_ADD_MF_PRICE.replace("<SchemeId>",mComapnyId).replace("<TicketId>",ETMarketApplication.getTicketId()).replace("<Date>",controlTextDate));
				}
			}});

		setUIValues();

	}

	public EditMutualFundView(Context context) {
		super(context);
	}

	/**
	 * Use this constructor when the view will be initialised, because the form filling and submit
	 * code read fields from item.
	 */
	public EditMutualFundView(Context context, StockTransationListItem.stockTransactionListObject item) {
		super(context);
		this.item = item;
	}

	/**
	 * Asks for the price on a given date. A non-null close price is written into the price field,
	 * and a null close price leaves the field as it is. A missing historical price block shows a
	 * no-data message and clears the field. A network error is ignored.
	 */
	private void loadPriceFeed(String feedUrl) {

		final FeedParams params = new FeedParams(feedUrl, PrePriceItem.class, new Response.Listener() {
			@Override
			public void onResponse(Object response) {

				if (response != null && response instanceof PrePriceItem) {
					PrePriceItem item = (PrePriceItem) response;

					if(item.gethistoricalPrice()!=null){

						if(item.gethistoricalPrice().getClosePrice()!=null){
							mPrice.setText(item.gethistoricalPrice().getClosePrice());
						}

					}else{

						((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.NO_DATA_AVAILABLE));
						mPrice.setText("");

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
	 * When a parent section exists and is not already a prefix, calls itself once with
	 * "parent/section"; that prefixed string then passes the startsWith test, so the recursion
	 * stops after one level.
	 */
	private void setGaValues(String section) {
		if (mNavigationControl!=null && !TextUtils.isEmpty(mNavigationControl.getParentSection())
				&& !section.startsWith(mNavigationControl.getParentSection() + "/")) {
			setGaValues(mNavigationControl.getParentSection() + "/" + section);
		}
	}

	/**
	 * The layout is inflated only once, so calling this again rebinds the same views instead of
	 * adding another copy.
	 */
	public void initView() {
		if (mView == null) {
			mView = mInflater.inflate(R.layout.edit_mutual_fund, this, true);
		}
		initUI();

		// The scheme id is stored after initUI, and the date listener reads it only when a date is
		// picked later.
		mComapnyId = item.getSchemeId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.editport_submit_button:

			String fundId = item.getPid();
			String companyId = item.getCompanyId();
			String tId = item.getTid();
			String schemeId = item.getSchemeId();
			String date = tvEditportDate.getText().toString();
			// The spinner text (the BUY or SELL resource string) becomes the <TransationType>
			// value.
			String spnTypeitem = ((MutualFundSpinnerItem)mSpnType.getSelectedItem()).getTextValue();
			String quantity = mQuantity.getText().toString();
			String price = mPrice.getText().toString();
			String amount = mAmount.getText().toString();
			String dividendType = item.getMfDividendType();
			// Matches "SIP" ignoring case; every other type, null included, is sent as "NORMAL".
			if("SIP".equalsIgnoreCase(item.getMfType())){
				mfType="SIP";
			}else{
				mfType="NORMAL";
			}

			// Amount, fund id, date, type, quantity and price must all be non-empty; if any is
			// empty, no request is made and the user is asked to fill all fields.
			if (amount.length() > 0 && fundId.length() > 0 && date.length() > 0 && spnTypeitem.length() > 0 && quantity.length() > 0 &&price.length() > 0) {

				// The dialog is shown before the request is queued so that both callbacks in
				// callSubmitFeed have a dialog to dismiss.
				pd = ProgressDialog.show(mContext, "", getResources().getString(R.string.updating));
				callSubmitFeed(PortfolioUrlConstants.PORTFOLIO_EDIT_MFS.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<Pid>", fundId)
						.replace("<SchemeId>",schemeId).replace("<Tid>", tId).replace("<mfType>", mfType).replace("<DividendType>", dividendType).replace("<Date>",date).replace("<TransationType>",spnTypeitem).replace("<Quantity>",quantity).replace("<Price>", price).replace("<Amount>", amount));
			} else {

				((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.PLEASE_FILL_ALL_THE_FIELDS));
			}

			break;
		}

	}

	/**
	 * Builds the BUY and SELL entries, each with key "-1", and selects the item's current
	 * transaction type. It then fills the quantity, price and total fields from the item.
	 */
	public void setUIValues(){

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
		// Anything other than "SELL" (ignoring case) selects BUY at index 0.
		if(item.getTt().equalsIgnoreCase("SELL")){
			mSpnType.setSelection(1);
		}else{
			mSpnType.setSelection(0);
		}
		mQuantity.setText(item.getQua());
		mPrice.setText(item.getPrice());
		// Total is quantity × price as a float: "10" and "25.5" give 255.0, shown as "255.0". Both
		// values must parse as numbers.
		float amt = Float.parseFloat(item.getQua())*Float.parseFloat(item.getPrice());
		mAmount.setText(""+amt);

	}
}
