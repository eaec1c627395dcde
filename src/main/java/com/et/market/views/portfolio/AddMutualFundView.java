/*
 * Collects and submits one mutual-fund transaction for a portfolio as an Android form view.
 * initView inflates the layout and runs initUI, which binds widgets, sets labels, wires date
 * pickers and listeners, seeds each spinner with one placeholder item, and queues the fund-house
 * feed. The house response queues the category feed, and choosing a house and a category queues
 * the scheme feed. Choosing a scheme shows or hides the SIP, STP and dividend controls and loads
 * that scheme's close price into the price field. The transaction-type radio group sets which
 * sections are visible and sets mCurrentTransationType, which onClick uses to pick the URL
 * template and the checks before callSubmitFeed queues it.
 */
package com.et.market.views.portfolio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.adapters.portfolio.PortFolioStocksSpinnerAdapter;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.fragments.portfolio.PortfolioListingContainerFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.MFCategoryModel;
import com.et.market.models.portfolio.MFHouseModel;
import com.et.market.models.portfolio.MFSchemeModel;
import com.et.market.models.portfolio.MutualFundSpinnerItem;
import com.et.market.models.portfolio.PrePriceItem;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.BaseViewNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Every view field below is bound by initUI, so no method that touches them may run before
 * initView.
 */
public class AddMutualFundView extends BaseViewNew implements View.OnClickListener {
	private View mView;
	private Spinner mSpnToCategory, mSpnSchecme, mCategory;
	private LinearLayout mllCategory, mInstallmentEndDate;
	private Spinner mSpnMutualfundHouse;
	private Spinner mSpnToMutualfundHouse;
	private Spinner mSpnToSchecme;
	private Spinner mDividend;
	private Button mfSubmitButton;
	private ImageView mDateSelector, mStartDateSelector, mEndDateSelector;
	private TextView mMfSelectDate, mTvStp, mTvSip;
	private TextView mTvStartDate;
	private TextView mTvEndDate;
	private RadioButton mSip;
	private RadioButton mNormal;
	private RadioButton mStp;
	private RadioButton mSwitch;
	private String mPortFolioId;
	private String hideCompany;
	private String mfDividendType;
	private LinearLayout mNormalDate,mType;
	private LinearLayout mStartDate;
	private LinearLayout mEndDate;
	private LinearLayout mQuantity;
	private LinearLayout mPrice;
	private LinearLayout mScheme;
	private LinearLayout mMutualFundHouse;
	private LinearLayout mFrequency, mWithdrawalType;
	private LinearLayout llTranstionType,llMfHouse,llDividend,llMfCategory,llMfScheme;
	private RadioGroup mPortfolioTransationType;
	private RadioButton mTransationTypeBuy;
	private RadioButton mfFrqMonthly, mfFrqWeekly, mfFrqQuarterly,
			mfFrqAnnually;
	private RadioButton mfWithdrqwalAmount;
	private EditText edtQuantity, edtPrice, edtAmount, edtInstallment;
	/**
	 * Defaults to "NORMAL" for the one-argument constructor; the six-argument constructor
	 * overwrites it, the radio group listener replaces it, and onClick dispatches on its exact
	 * value.
	 */
	private String mCurrentTransationType = "NORMAL";
	private MFCategoryModel mMFCategoryItems;
	/**
	 * Placeholder entries whose key is the empty string; code elsewhere treats an empty key as "no
	 * real scheme chosen", and the same instances are reused at index 0 of several dropdown
	 * arrays.
	 */
	private MutualFundSpinnerItem  selectSpinnerItem;
	private MutualFundSpinnerItem  AllSpinnerItem;
	private MFHouseModel mMFHouseItems;
	private MFSchemeModel mMFSchemeItems;
	/**
	 * Current selections shared between the spinner listeners, the feed callbacks and onClick; the
	 * house and category ids together gate the scheme feed, and the scheme id goes into the price
	 * and submit URLs.
	 */
	private String mCurrentMFHouseAmcid;
	private String mCurrentSchemeId;
	private String mCurrentMFCategoryid;
	/**
	 * Backing arrays for the spinner adapters; the house, category and scheme arrays keep a
	 * placeholder at index 0, so list position p maps to feed list index p - 1.
	 */
	private MutualFundSpinnerItem[] mMFHouseDropDownArray ;
	private MutualFundSpinnerItem[] mMFCategoryDropDownArray;
	private MutualFundSpinnerItem[] mMFSchemeDropDownArray;
	/**
	 * Filled by CreateStringArray11 with no placeholder, so index 0 is a real target scheme.
	 */
	private MutualFundSpinnerItem[] mToMFSchemeDropDownArray;
	private PortFolioStocksSpinnerAdapter spinnerMFHouseAdapter, 
	spinnerMFCategotyAdapter, mSchemeAdapter,mToSchemeAdapter,mDividendAdapter;
	private TextView mMFHouseLable,mCatergoryLable,mMFSchmeLable,mMFDateLable,mMFTypeLabe,
					 mMFBuyLable,mMFSellLable,mMFQuantityLable,mMFPriceLable,mMFAmountLable,mSWPLable,
					 mDividentLable,mTransctionTypeLable,mNormalLable,mSIPLable,mSTPLable;
	/**
	 * Created just before each submit request and dismissed in both of callSubmitFeed's callbacks.
	 */
	private ProgressDialog pd;
	/**
	 * Starts false and is set to true on the first target-category selection callback; nothing
	 * sets it back.
	 */
	private boolean isSecondTime2=false;
	
	/**
	 * Leaves the portfolio id, scheme id, hideCompany and dividend type null, so the hideCompany
	 * branch in initUI is skipped and the transaction type stays "NORMAL".
	 */
	public AddMutualFundView(Context context) {
		super(context);
	}

	/**
	 * A hideCompany of "true" hides the house, category, scheme and transaction-type sections and
	 * loads the price for the given scheme at once; dividendType is used by onClick only when the
	 * dividend section is hidden.
	 */
	public AddMutualFundView(Context context,String pid,String hideCompany,String mCurrentSchemeId,String transactionType,String dividendType) {
		super(context);
		mPortFolioId = pid;
		this.hideCompany = hideCompany;
		this.mCurrentSchemeId = mCurrentSchemeId;
		this.mfDividendType = dividendType;
		this.mCurrentTransationType = transactionType;
	}
	/**
	 * Must run before setSpinnerValues, which builds the adapters from these one-item arrays so
	 * each spinner has an entry before any feed returns.
	 */
	private void InitMFArrayValues(){	
		
		mMFHouseDropDownArray = new MutualFundSpinnerItem[1];
		selectSpinnerItem = new MutualFundSpinnerItem();
		AllSpinnerItem = new MutualFundSpinnerItem();
		selectSpinnerItem.setTextValue(getResources().getString(R.string.SELECT));
		selectSpinnerItem.setKey("");
		AllSpinnerItem.setTextValue(getResources().getString(R.string.ALL));
		AllSpinnerItem.setKey("");
		mMFHouseDropDownArray[0]=selectSpinnerItem;
		
		mMFCategoryDropDownArray = new MutualFundSpinnerItem[1];
		mMFCategoryDropDownArray[0]=AllSpinnerItem;
		
		mMFSchemeDropDownArray = new MutualFundSpinnerItem[1];
		mMFSchemeDropDownArray[0]=selectSpinnerItem;
	}

	 /**
	  * Parses the text as day-month-year and formats it again with the same pattern, which pads
	  * day and month to two digits. For example, day 5 and month 3 become "05-03-" followed by the
	  * year. Surrounding spaces are trimmed first. Text that does not parse returns null.
	  */
	 static private String UinqueConvertToDate( final String pTime ) {
	        final SimpleDateFormat inFormat = new SimpleDateFormat( "dd-MM-yyyy" );
	        Date date = null;
	        try {
	            date = inFormat.parse( pTime.trim());
	        } catch( final ParseException pe ) {
	            pe.printStackTrace();
	            return null;
	        }
	        final SimpleDateFormat outFormat = new SimpleDateFormat( "dd-MM-yyyy" );
	        final StringBuilder formattedDate = new StringBuilder( outFormat.format( date ) );
	        return formattedDate.toString();
	    }

	/**
	 * month is zero-based as delivered by Calendar and DatePicker, hence the + 1. The trailing
	 * space is removed by the trim in the converter. Setting any date clears the installment
	 * count, and the installment watcher in initUI clears the end date in turn, so at most one of
	 * the two holds a value.
	 */
	private void UniqueUpdateDate(int day,int month,int year,TextView txtCalendarDate){
		txtCalendarDate.setText(UinqueConvertToDate(day + "-" + (month + 1) + "-" + year+" "));
		if(txtCalendarDate.getText().toString().length() > 0){
			edtInstallment.setText("");
		}
	}
	/**
	 * Queues a request whose success value is expected as a String. A String result shows the
	 * success snackbar and replaces the screen with the portfolio listing at level "MFs" for this
	 * portfolio id; any other result is passed to feedErrorMsg.
	 */
	private void callSubmitFeed(String rUrl) {

		FeedParams param = new FeedParams(rUrl, String.class,
				new Response.Listener<Object>() {
					@Override
					public void onResponse(Object data) {
						// The dismiss is wrapped so that a failure there cannot stop the
						// navigation below.
						try {
							pd.dismiss();
						} catch (Exception e) {
						}
						if (null != data && data instanceof String) {
							(((BaseActivity) mContext))
									.showMessageSnackbar(getResources()
											.getString(
													R.string.MF_HAS_BEEN_SUCCESSFULLY_ADDED_TO_PORTFOLIO));
							PortfolioListingContainerFragment mPortfolioListingContainerFragment = new PortfolioListingContainerFragment();
							// The level and pid are set only for these three type values; any
							// other value opens the listing without them.
							if (mCurrentTransationType.equals("NORMAL")) {
								mPortfolioListingContainerFragment
										.setLevelName("MFs");
								mPortfolioListingContainerFragment
										.setPid(mPortFolioId);
							} else if (mCurrentTransationType.equals("SIP")) {
								mPortfolioListingContainerFragment
										.setLevelName("MFs");
								mPortfolioListingContainerFragment
										.setPid(mPortFolioId);
							} else if (mCurrentTransationType.equals("SWP")) {
								mPortfolioListingContainerFragment
										.setLevelName("MFs");
								mPortfolioListingContainerFragment
										.setPid(mPortFolioId);
							}
							mPortfolioListingContainerFragment
									.setNavigationControl(mNavigationControl);

							((BaseActivity) mContext).changeFragment(mPortfolioListingContainerFragment);
						} else {
							((BaseActivity) mContext).feedErrorMsg(data);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network error only closes the progress dialog; no message is shown.
						try {
							pd.dismiss();
						} catch (Exception e) {
						}
					}
				});
		FeedManager.getInstance().queueJob(param);

	}
	/**
	 * Applies the scheme's SIP, STP and growth flags, then requests the close price for the date
	 * shown in the transaction-date field. Any exception is swallowed, for example a null scheme
	 * id making replace throw, and then no price request is queued.
	 */
	private void hideRadioButtons(MutualFundSpinnerItem mf){
		setHideFunctinality(mf);
		try {
			loadPriceFeed(PortfolioUrlConstants.PORTFOLIO_ADD_MF_PRICE
					.replace("<SchemeId>", mf.getSchemeId())
					.replace("<TicketId>",
							ETMarketApplication.getTicketId()).replace(
							"<Date>",
							mMfSelectDate.getText().toString()));
		} catch (Exception e) {
		}
	}
	private void initUI() {
		(((BaseActivity) mContext)).setToolbarTitle(getResources().getString(
				R.string.ADD_TO_MUTUALFUND));
		mPortfolioTransationType = (RadioGroup) mView
				.findViewById(R.id.mf_transtion_type);
		mNormal = (RadioButton) mView.findViewById(R.id.rb_normal);
		mSip = (RadioButton) mView.findViewById(R.id.rb_sip);
		mStp = (RadioButton) mView.findViewById(R.id.rb_stp);
		mSwitch = (RadioButton) mView.findViewById(R.id.rb_switch);

		mTvSip = (TextView) mView.findViewById(R.id.tv_rb_sip);
		mTvStp = (TextView) mView.findViewById(R.id.tv_rb_stp);

		mTransationTypeBuy = (RadioButton) mView
				.findViewById(R.id.mf_transation_type_buy);

		mfFrqMonthly = (RadioButton) mView.findViewById(R.id.mf_frq_monthly);
		mfFrqWeekly = (RadioButton) mView.findViewById(R.id.mf_frq_weekly);
		mfFrqQuarterly = (RadioButton) mView.findViewById(R.id.mf_frq_quartely);
		mfFrqAnnually = (RadioButton) mView.findViewById(R.id.mf_frq_annualy);

		mfWithdrqwalAmount = (RadioButton) mView
				.findViewById(R.id.mf_withdrqwal_amount);

		edtQuantity = (EditText) mView.findViewById(R.id.mf_quantity);
		edtPrice = (EditText) mView.findViewById(R.id.mf_price);
		edtAmount = (EditText) mView.findViewById(R.id.mf_amount);
		edtInstallment = (EditText) mView.findViewById(R.id.mf_installment);

		mNormalDate = (LinearLayout) mView.findViewById(R.id.ll_normal_date);
		mQuantity = (LinearLayout) mView.findViewById(R.id.ll_quantity);
		mPrice = (LinearLayout) mView.findViewById(R.id.ll_Price);

		mStartDate = (LinearLayout) mView.findViewById(R.id.ll_startdate);
		mEndDate = (LinearLayout) mView.findViewById(R.id.ll_enddate);
		mMutualFundHouse = (LinearLayout) mView
				.findViewById(R.id.ll_mutual_fund_house);
		mScheme = (LinearLayout) mView.findViewById(R.id.ll_scheme);
		mllCategory = (LinearLayout) mView.findViewById(R.id.ll_category);
		mInstallmentEndDate = (LinearLayout) mView
				.findViewById(R.id.ll_installment_end_date);

		mSpnMutualfundHouse = (Spinner) mView
				.findViewById(R.id.spinner_mutual_fund_house);
		mSpnToMutualfundHouse = (Spinner) mView
				.findViewById(R.id.spinner_mutual_to_fund_house);
		mSpnSchecme = (Spinner) mView.findViewById(R.id.spinner_scheme);
		mSpnToSchecme = (Spinner) mView.findViewById(R.id.spinner_to_scheme);
		mSpnToCategory = (Spinner) mView.findViewById(R.id.spinner_to_category);
		
		mDividend = (Spinner) mView.findViewById(R.id.spinner_dividend);
		mCategory = (Spinner) mView.findViewById(R.id.spinner_category);

		mFrequency = (LinearLayout) mView.findViewById(R.id.ll_rb_frequency);
		mWithdrawalType = (LinearLayout) mView
				.findViewById(R.id.ll_rb_withdrawble_type);
		llTranstionType =(LinearLayout)mView.findViewById(R.id.ll_transation_type);
		mType = (LinearLayout)mView.findViewById(R.id.add_mf_type);
		
		llMfHouse = (LinearLayout)mView.findViewById(R.id.ll_mfhouse);
		llMfCategory = (LinearLayout)mView.findViewById(R.id.ll_mfcategory);
		llMfScheme = (LinearLayout)mView.findViewById(R.id.ll_mfscheme);
		llDividend = (LinearLayout)mView.findViewById(R.id.ll_dividend_type);
		mDateSelector = (ImageView) mView.findViewById(R.id.date_selector);
		mStartDateSelector = (ImageView) mView
				.findViewById(R.id.mf_iv_start_date_icon);
		mEndDateSelector = (ImageView) mView
				.findViewById(R.id.mf_iv_end_date_icon);
		
		mMfSelectDate = (TextView) mView.findViewById(R.id.mf_select_date);
		mTvStartDate = (TextView) mView.findViewById(R.id.mf_tv_start_date);
		mTvEndDate = (TextView) mView.findViewById(R.id.mf_tv_end_date);

		mfSubmitButton = (Button) mView.findViewById(R.id.mf_submit_button);
		mfSubmitButton.setOnClickListener(this);

		mMFHouseLable = (TextView)mView.findViewById(R.id.add_mf_mutual_fund_house_lable);
		mCatergoryLable = (TextView)mView.findViewById(R.id.add_mf_category_lable);
		mMFSchmeLable =(TextView)mView.findViewById(R.id.add_mf_scheme_lable);
		mMFDateLable =(TextView)mView.findViewById(R.id.add_mf_date_lable);
		mMFTypeLabe =(TextView)mView.findViewById(R.id.add_mf_type_lable);
		mMFBuyLable =(TextView)mView.findViewById(R.id.add_mf_buy_lable);
		mMFSellLable=(TextView)mView.findViewById(R.id.add_mf_sell_lable);
		mMFQuantityLable =(TextView)mView.findViewById(R.id.add_mf_quantity_lable);
		mMFPriceLable =(TextView)mView.findViewById(R.id.add_mf_price_lable);
		mMFAmountLable =(TextView)mView.findViewById(R.id.add_mf_amount_lable);
		
		mDividentLable = (TextView)mView.findViewById(R.id.add_mf_divident_lable);
		mTransctionTypeLable = (TextView)mView.findViewById(R.id.add_mf_transction_type_lable);
		
		
		mNormalLable =(TextView)mView.findViewById(R.id.tv_rb_normal);
		mSIPLable =(TextView)mView.findViewById(R.id.tv_rb_sip);
		mSWPLable =(TextView)mView.findViewById(R.id.tv_rb_swp);
		mSTPLable =(TextView)mView.findViewById(R.id.tv_rb_stp);
		
		mMFHouseLable.setText(getResources().getString(R.string.MUTUAL_FUND_HOUSE));
		mCatergoryLable.setText(getResources().getString(R.string.CATEGORY));
		mMFSchmeLable.setText(getResources().getString(R.string.SCHEME));
		mMFDateLable.setText(getResources().getString(R.string.DATE));
		mMFTypeLabe.setText(getResources().getString(R.string.TYPE));
		mMFBuyLable.setText(getResources().getString(R.string.BUY));
		mMFSellLable.setText(getResources().getString(R.string.SELL));
		mMFQuantityLable.setText(getResources().getString(R.string.QUANTITY));
		mMFPriceLable.setText(getResources().getString(R.string.PRICE));
		mMFAmountLable.setText(getResources().getString(R.string.TOTAL));
		mfSubmitButton.setText(getResources().getString(R.string.SUBMIT));
		
		mDividentLable.setText(getResources().getString(R.string.DIVIDEND));
		mTransctionTypeLable.setText(getResources().getString(R.string.TRANSACTION_TYPE));
		
		mNormalLable.setText(getResources().getString(R.string.NORMAL));
		mSIPLable.setText(getResources().getString(R.string.SIP));
		mSWPLable.setText(getResources().getString(R.string.SWP));
		mSTPLable.setText(getResources().getString(R.string.STP));
		
		// Rewrites the total as price times quantity whenever the field gains or loses focus;
		// price 12.5 and quantity 4 give "50.0". Non-numeric input throws NumberFormatException,
		// which is ignored and leaves the total unchanged.
		edtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				try {
					float price = Float.parseFloat(edtPrice.getText()
							.toString());
					float qty = Float.parseFloat(edtQuantity.getText()
							.toString());
					edtAmount.setText((price * qty) + "");

				} catch (Exception e) {
				}
			}
		});

		// When the transaction date changes, a new price is fetched only once a scheme id is
		// known.
		ETJsonParser.setDateSelector(mContext, mMfSelectDate, mDateSelector,
				new ETJsonParser.OnTextDateChangedLisener() {

					@Override
					public void onDateChanged(String date) {
						if (null != date) {
							if (mCurrentSchemeId != null) {
								loadPriceFeed(PortfolioUrlConstants.PORTFOLIO_ADD_MF_PRICE
										.replace("<SchemeId>",
												mCurrentSchemeId).replace(
												"<TicketId>",
												ETMarketApplication
														.getTicketId())
										.replace("<Date>", date));
							}

						}
					}
				});
		ETJsonParser.setDateSelector(mContext, mTvStartDate,
				mStartDateSelector, new ETJsonParser.OnTextDateChangedLisener() {

					@Override
					public void onDateChanged(String date) {

					}
				});

		// The unique selector fills in today's date, and the next line blanks it, so the end date
		// starts empty while the picker still opens on today.
		setUniqueDateSelector(mContext,mTvEndDate, mEndDateSelector);
		mTvEndDate.setText("");
		// Typing an installment count clears the end date, so the submit code receives either a
		// count or an end date.
		edtInstallment.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(s.toString().length() > 0){
					mTvEndDate.setText("");
				}
				
			}
		});
		// A null hideCompany leaves these sections as the layout declares them.
		if (hideCompany != null) {
			if (hideCompany.equals("true")) {
				llMfCategory.setVisibility(View.GONE);
				llMfHouse.setVisibility(View.GONE);
				llMfScheme.setVisibility(View.GONE);
				llTranstionType.setVisibility(View.GONE);
				// The price is loaded straight from the scheme id passed to the constructor,
				// because the scheme spinner is hidden in this mode.
				loadPriceFeed(PortfolioUrlConstants.PORTFOLIO_ADD_MF_PRICE
						.replace("<SchemeId>", mCurrentSchemeId).replace(
								"<TicketId>",
								ETMarketApplication.getTicketId()).replace(
								"<Date>",
								mMfSelectDate.getText().toString()));
			} else {
				llMfCategory.setVisibility(View.VISIBLE);
				llMfHouse.setVisibility(View.VISIBLE);
				llMfScheme.setVisibility(View.VISIBLE);
				llTranstionType.setVisibility(View.VISIBLE);
			}

		}
		// The spinner listeners use the adapters only inside selection callbacks, which fire after
		// setSpinnerValues below has created those adapters.
		setMFHomeActionToScheme();
		enableNormalViews();
		// Each choice switches the visible sections and sets the type string that onClick
		// dispatches on.
		mPortfolioTransationType
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (mNormal.isChecked()) {
							enableNormalViews();
							mCurrentTransationType = "NORMAL";
						} else if (mSip.isChecked()) {
							enableSIP();
							mCurrentTransationType = "SIP";
						} else if (mStp.isChecked()) {
							enableSTP();
							mCurrentTransationType = "STPwww";
						} else if (mSwitch.isChecked()) {
							enableSwitch();
							mCurrentTransationType = "SWITCHwwww";
						}

					}
				});
		// The placeholder arrays must exist before the adapters are built from them, and the house
		// feed starts the house-then-category load chain.
		InitMFArrayValues();
		setSpinnerValues();
		loadFeedMFHouseData();
	}
	/**
	 * Queued only from the house response, so categories always arrive after houses. The category
	 * adapter is shared by both category spinners, so one update refreshes both; errors are
	 * ignored.
	 */
	private void loadFeedMFCategoryData() {
			FeedParams param = new FeedParams(
					PortfolioUrlConstants.MF_CATEGORY.replace("<TicketId>",
							ETMarketApplication.getTicketId()),
					MFCategoryModel.class, new Response.Listener<Object>() {

						@Override
						public void onResponse(Object data) {
							if (null != data && data instanceof MFCategoryModel) {
								mMFCategoryItems = (MFCategoryModel)data;
								CreateStringArray2(mMFCategoryItems.getArrayMFCategoryList());
								spinnerMFCategotyAdapter.setSpinnerItems(mMFCategoryDropDownArray);
								spinnerMFCategotyAdapter.notifyDataSetChanged();
							}

							else {
								((BaseActivity)mContext).feedErrorMsg(data);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					});
			FeedManager.getInstance().queueJob(param);

	}
	/**
	 * Builds size + 1 items with "All" at index 0, keyed by objective id. For example, 3
	 * categories give 4 entries, and spinner position 2 holds list item 1.
	 */
	private void CreateStringArray2(
			ArrayList<MFCategoryModel.MFCategoryListObject> arrayMFCategoryList){
		
		mMFCategoryDropDownArray = new MutualFundSpinnerItem[arrayMFCategoryList.size()+1];
		mMFCategoryDropDownArray[0] = AllSpinnerItem;
		for(int catCount = 0 ;catCount<arrayMFCategoryList.size();catCount++){
			MutualFundSpinnerItem mutualFundSpinnerItem = new MutualFundSpinnerItem();
			mutualFundSpinnerItem.setTextValue(arrayMFCategoryList.get(catCount).getName());
			mutualFundSpinnerItem.setKey(arrayMFCategoryList.get(catCount).getObjectiveId());
			mMFCategoryDropDownArray[catCount+1] = mutualFundSpinnerItem;
		}
		
	}

	/**
	 * Fetches the fund houses. On success it rebuilds the house dropdown, refreshes the adapter
	 * shared by both house spinners, and only then queues the category feed.
	 */
	private void loadFeedMFHouseData() {
			FeedParams param = new FeedParams(
					PortfolioUrlConstants.MF_HOUSE.replace("<TicketId>",
							ETMarketApplication.getTicketId()),
					MFHouseModel.class, new Response.Listener<Object>() {

						@Override
						public void onResponse(Object data) {
							if (null != data && data instanceof MFHouseModel) {

								mMFHouseItems = (MFHouseModel) data;

								CreateStringArray(mMFHouseItems.getArrayMFAMCListObject());
								spinnerMFHouseAdapter.setSpinnerItems(mMFHouseDropDownArray);
								spinnerMFHouseAdapter.notifyDataSetChanged();
								loadFeedMFCategoryData();
								
							}

							else {
								((BaseActivity)mContext).feedErrorMsg(data);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					});
			FeedManager.getInstance().queueJob(param);

	}
	/**
	 * Builds size + 1 items with "Select" at index 0, keyed by getId; the house listener reads the
	 * AMC id from mMFHouseItems rather than from these keys.
	 */
	private void CreateStringArray(
			ArrayList<MFHouseModel.MFAMCListObject> arrayMFAMCListObject) {

		mMFHouseDropDownArray = new MutualFundSpinnerItem[arrayMFAMCListObject.size()+1];
		mMFHouseDropDownArray[0]=selectSpinnerItem;
		for(int amcCount = 0 ; amcCount<arrayMFAMCListObject.size();amcCount++){
			MutualFundSpinnerItem mutualFundSpinnerItem = new MutualFundSpinnerItem();
			mutualFundSpinnerItem.setTextValue(arrayMFAMCListObject.get(amcCount).getName());
			mutualFundSpinnerItem.setKey(arrayMFAMCListObject.get(amcCount).getId());
			mMFHouseDropDownArray[amcCount+1] = mutualFundSpinnerItem;
			
		}
	}
	/**
	 * Loads schemes for the target-scheme spinner using the current house id and the given
	 * category key. An empty list shows a snackbar and leaves the target list unchanged.
	 */
	private void loadFeedToMFSchemeData(String categoryID) {
		FeedParams param = new FeedParams(
				PortfolioUrlConstants.MF_SCHEME
						.replace("<TicketId>",
								ETMarketApplication.getTicketId())
						.replace("<amcId>", mCurrentMFHouseAmcid)
						.replace("<CategoryId>", categoryID),
				MFSchemeModel.class, new Response.Listener<Object>() {

					@Override
					public void onResponse(Object data) {
						if (null != data && data instanceof MFSchemeModel) {

							mMFSchemeItems = (MFSchemeModel) data;

							if (mMFSchemeItems.getArrayschemeMasterDataList()
									.size() > 0) {

								CreateStringArray11(mMFSchemeItems
										.getArrayschemeMasterDataList());
							} else {
								((BaseActivity)mContext).showSnackBar("Array Out Put in null");
							}
						}

						else {
							((BaseActivity)mContext).feedErrorMsg(data);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		FeedManager.getInstance().queueJob(param);
	}

	/**
	 * Loads schemes for the main scheme spinner. With results, it rebuilds the list, refreshes the
	 * adapter and moves the selection back to the placeholder. With none, it resets the list to
	 * the placeholder alone and tells the user no scheme is available.
	 */
	private void loadFeedMFSchemeData(String categoryID) {
			FeedParams param = new FeedParams(
					PortfolioUrlConstants.MF_SCHEME
							.replace("<TicketId>",
									ETMarketApplication.getTicketId())
							.replace("<amcId>", mCurrentMFHouseAmcid)
							.replace("<CategoryId>", categoryID),
					MFSchemeModel.class, new Response.Listener<Object>() {

						@Override
						public void onResponse(Object data) {
							if (null != data && data instanceof MFSchemeModel) {

								mMFSchemeItems = (MFSchemeModel) data;

								if (mMFSchemeItems
										.getArrayschemeMasterDataList()
										.size() > 0) {

									CreateStringArray1(mMFSchemeItems
											.getArrayschemeMasterDataList());
									mSchemeAdapter
											.setSpinnerItems(mMFSchemeDropDownArray);
									mSchemeAdapter.notifyDataSetChanged();
									// Returning to position 0 makes the user pick a scheme again,
									// so the flags and price always come from an explicit choice.
									mSpnSchecme.setSelection(0);
								} else{
									mMFSchemeDropDownArray = new MutualFundSpinnerItem[1];
									mMFSchemeDropDownArray[0] = selectSpinnerItem;
									mSchemeAdapter.setSpinnerItems(mMFSchemeDropDownArray);
									mSchemeAdapter.notifyDataSetChanged();
									
									
									((BaseActivity)mContext).showSnackBar(mContext.getString(R.string.no_scheme_available));
								}
							}

							else {
								((BaseActivity)mContext).feedErrorMsg(data);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
						}
					});
			FeedManager.getInstance().queueJob(param);
	}

	/**
	 * Copies name, id and the SIP, STP and SWP flags into items with no placeholder, then makes
	 * the first target scheme the current scheme id.
	 */
	private void CreateStringArray11( ArrayList<MFSchemeModel.schemeMasterDataListObject> arrayschemeMasterDataList) {
		
		mToMFSchemeDropDownArray = new MutualFundSpinnerItem[arrayschemeMasterDataList.size()];
		
		for(int catCount = 0 ; catCount < arrayschemeMasterDataList.size();catCount++){
			MutualFundSpinnerItem mutualFundSpinnerItem = new MutualFundSpinnerItem();
			mutualFundSpinnerItem.setTextValue(arrayschemeMasterDataList.get(catCount).getNameOfScheme());
			mutualFundSpinnerItem.setKey(arrayschemeMasterDataList.get(catCount).getSchemeId());
			mutualFundSpinnerItem.setIsSip(arrayschemeMasterDataList.get(catCount).getSip());
			mutualFundSpinnerItem.setIsStp(arrayschemeMasterDataList.get(catCount).getStp());
			mutualFundSpinnerItem.setIsSwp(arrayschemeMasterDataList.get(catCount).getSwp());
			mutualFundSpinnerItem.setSchemeId(arrayschemeMasterDataList.get(catCount).getSchemeId());
			mToMFSchemeDropDownArray[catCount] = mutualFundSpinnerItem;
			
		}
		mToSchemeAdapter.setSpinnerItems(mToMFSchemeDropDownArray);
		mCurrentSchemeId = mToMFSchemeDropDownArray[0].getSchemeId();
		mToSchemeAdapter.notifyDataSetChanged();
		if(!TextUtils.isEmpty(mMFSchemeDropDownArray[0].getKey())){
			hideRadioButtons(mToMFSchemeDropDownArray[0]);
		}
	}
	/**
	 * Copies each scheme, including its growth flag, after the "Select" placeholder at index 0;
	 * the placeholder never gets a scheme id, so mCurrentSchemeId is reset here until the user
	 * picks a scheme.
	 */
	private void CreateStringArray1(
			ArrayList<MFSchemeModel.schemeMasterDataListObject> arrayschemeMasterDataList) {
		
		mMFSchemeDropDownArray = new MutualFundSpinnerItem[arrayschemeMasterDataList.size()+1];
		mMFSchemeDropDownArray[0] = selectSpinnerItem;
		for(int catCount = 0 ; catCount < arrayschemeMasterDataList.size();catCount++){
			MutualFundSpinnerItem mutualFundSpinnerItem = new MutualFundSpinnerItem();
			mutualFundSpinnerItem.setTextValue(arrayschemeMasterDataList.get(catCount).getNameOfScheme());
			mutualFundSpinnerItem.setKey(arrayschemeMasterDataList.get(catCount).getSchemeId());
			mutualFundSpinnerItem.setIsSip(arrayschemeMasterDataList.get(catCount).getSip());
			mutualFundSpinnerItem.setIsStp(arrayschemeMasterDataList.get(catCount).getStp());
			mutualFundSpinnerItem.setIsSwp(arrayschemeMasterDataList.get(catCount).getSwp());
			mutualFundSpinnerItem.setSchemeId(arrayschemeMasterDataList.get(catCount).getSchemeId());
			mutualFundSpinnerItem.setGrowth(arrayschemeMasterDataList.get(catCount).getGrowth());
			mMFSchemeDropDownArray[catCount+1] = mutualFundSpinnerItem;
		}
		mCurrentSchemeId = mMFSchemeDropDownArray[0].getSchemeId();
		if(!TextUtils.isEmpty(mMFSchemeDropDownArray[0].getKey())){
			hideRadioButtons(mMFSchemeDropDownArray[0]);
		}
	}

	/**
	 * Compares the flags as the literal strings "false" and "true"; a null flag throws, and the
	 * try in hideRadioButtons catches it. onClick reads the dividend section's visibility to
	 * decide which dividend value to send.
	 */
	private void setHideFunctinality(MutualFundSpinnerItem mf) {

		// The SIP choice follows the scheme flag: hidden when the scheme does not allow SIP, shown
		// otherwise.
		if (mf.getIsSip().equals("false")) {
			mSip.setVisibility(View.GONE);
			mTvSip.setVisibility(View.GONE);

		} else {
			mSip.setVisibility(View.VISIBLE);
			mTvSip.setVisibility(View.VISIBLE);
		}
		// STP is hidden on "false" but is not made visible again here for a later scheme.
		if (mf.getIsStp().equals("false")) {

			mStp.setVisibility(View.GONE);
			mTvStp.setVisibility(View.GONE);
		}
		if (mf.getGrowth().equals("true")) {
			llDividend.setVisibility(View.GONE);
		}
		else {
			llDividend.setVisibility(View.VISIBLE);

		}
	}
	
	/**
	 * Registers selection listeners for the house, category, target-category, scheme and
	 * target-scheme spinners; the scheme feed is queued only when a house id and a category id are
	 * both present.
	 */
	private void setMFHomeActionToScheme() {
		mSpnMutualfundHouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View rView,
					int rPos, long rId) {
				// Position 0 is the placeholder, so the scheme list is emptied back to "Select"
				// and the scheme id is blanked, which makes onClick reject the submit.
				if (rPos == 0) {
					mMFSchemeDropDownArray = new MutualFundSpinnerItem[1];
					mMFSchemeDropDownArray[0] = selectSpinnerItem;
					mSchemeAdapter.setSpinnerItems(mMFSchemeDropDownArray);
					mSchemeAdapter.notifyDataSetChanged();
					mCurrentSchemeId = "" ;
				}else{
					// rPos - 1 skips the placeholder: position 1 is the first house in the feed.
					mCurrentMFHouseAmcid = mMFHouseItems
							.getArrayMFAMCListObject().get(rPos - 1).getAmcId();
					if (!TextUtils.isEmpty(mCurrentMFHouseAmcid)
							&& !TextUtils.isEmpty(mCurrentMFCategoryid)) {
						loadFeedMFSchemeData(mCurrentMFCategoryid);
					} 
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

				((BaseActivity)mContext).showSnackBar("Please Select Some Item From Mutual Fund");

			}
		});
		mCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View rView,
					int rPos, long rId) {
				// "All" maps to category id "-1", which is sent in the scheme URL; with a house
				// chosen this queues the scheme feed at once.
				if (rPos == 0) {
					mCurrentMFCategoryid = "-1";
					if (!TextUtils.isEmpty(mCurrentMFHouseAmcid)) {
						loadFeedMFSchemeData(mCurrentMFCategoryid);
					}
					
				}else{
					if (!TextUtils.isEmpty(mCurrentMFHouseAmcid)) {
						// The category is read only after a house is chosen; otherwise the earlier
						// category id is kept.
						mCurrentMFCategoryid = mMFCategoryDropDownArray[rPos].getKey();
						if (!TextUtils.isEmpty(mCurrentMFHouseAmcid)
								&& !TextUtils.isEmpty(mCurrentMFCategoryid)) {
							loadFeedMFSchemeData(mCurrentMFCategoryid);
						}
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		
		mSpnToCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View rView,
					int rPos, long rId) {
				
				// the first selection callback is ignored; later ones load the target schemes once a house is chosen
				if (isSecondTime2)
				{	
					if (!TextUtils.isEmpty(mCurrentMFHouseAmcid))
						loadFeedToMFSchemeData(mMFCategoryDropDownArray[rPos].getKey());
					
				} 
				else 
				{
					isSecondTime2 = !isSecondTime2;
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		} );
		

		mSpnSchecme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View rView,
					int rPos, long rId) {
				// Every scheme change checks the Normal radio, which through the group listener
				// shows the normal layout and sets the type back to "NORMAL".
				MutualFundSpinnerItem mf = (MutualFundSpinnerItem) mSpnSchecme
						.getSelectedItem();
				mNormal.setChecked(true);
				// The placeholder has an empty key, so it skips the flag update and the price
				// load, but its scheme id is still copied below.
				if (!TextUtils.isEmpty(mf.getKey()))
					hideRadioButtons(mf);
				mCurrentSchemeId = mf.getSchemeId();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

				((BaseActivity)mContext).showSnackBar("Please Select Some Item From Mutual Fund");

			}
		});
		
		mSpnToSchecme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View rView,
					int rPos, long rId) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	/**
	 * Normal mode shows date, quantity, price and buy/sell, and hides every date range, frequency,
	 * withdrawal, house, scheme and category section.
	 */
	public void enableNormalViews() {
		mNormalDate.setVisibility(View.VISIBLE);
		mQuantity.setVisibility(View.VISIBLE);
		mPrice.setVisibility(View.VISIBLE);
		mType.setVisibility(View.VISIBLE);

		mEndDate.setVisibility(View.GONE);
		mStartDate.setVisibility(View.GONE);
		mScheme.setVisibility(View.GONE);
		mllCategory.setVisibility(View.GONE);
		mFrequency.setVisibility(View.GONE);
		mWithdrawalType.setVisibility(View.GONE);
		mMutualFundHouse.setVisibility(View.GONE);
		mInstallmentEndDate.setVisibility(View.GONE);

	}

	/**
	 * SIP mode shows the start date, the end date or installment fields and the frequency, and
	 * hides the single-date, buy/sell, quantity and price sections.
	 */
	public void enableSIP() {
		mNormalDate.setVisibility(View.GONE);

		mWithdrawalType.setVisibility(View.GONE);

		mEndDate.setVisibility(View.VISIBLE);

		mType.setVisibility(View.GONE);
		mllCategory.setVisibility(View.GONE);
		mScheme.setVisibility(View.GONE);
		mMutualFundHouse.setVisibility(View.GONE);
		mInstallmentEndDate.setVisibility(View.VISIBLE);

		mFrequency.setVisibility(View.VISIBLE);
		mQuantity.setVisibility(View.GONE);
		mPrice.setVisibility(View.GONE);
		mStartDate.setVisibility(View.VISIBLE);

	}

	/**
	 * STP mode shows the date range, installment, withdrawal type and the house, scheme and
	 * category pickers.
	 */
	public void enableSTP() {

		mWithdrawalType.setVisibility(View.VISIBLE);
		mInstallmentEndDate.setVisibility(View.VISIBLE);
		mStartDate.setVisibility(View.VISIBLE);
		mEndDate.setVisibility(View.VISIBLE);

		mScheme.setVisibility(View.VISIBLE);
		mMutualFundHouse.setVisibility(View.VISIBLE);
		mllCategory.setVisibility(View.VISIBLE);
		mType.setVisibility(View.GONE);
		mFrequency.setVisibility(View.GONE);
		mNormalDate.setVisibility(View.GONE);
		mQuantity.setVisibility(View.GONE);
		mPrice.setVisibility(View.GONE);

	}

	/**
	 * Switch mode shows start date, withdrawal type and the pickers, and hides the end date,
	 * installment and frequency sections.
	 */
	public void enableSwitch() {
		mStartDate.setVisibility(View.VISIBLE);
		mScheme.setVisibility(View.VISIBLE);
		mllCategory.setVisibility(View.VISIBLE);
		mInstallmentEndDate.setVisibility(View.GONE);
		mEndDate.setVisibility(View.GONE);
		mFrequency.setVisibility(View.GONE);
		mWithdrawalType.setVisibility(View.VISIBLE);
		mMutualFundHouse.setVisibility(View.VISIBLE);

		mNormalDate.setVisibility(View.GONE);
		mType.setVisibility(View.GONE);

		mQuantity.setVisibility(View.GONE);
		mPrice.setVisibility(View.GONE);

	}

	/**
	 * Inflates the layout only once, but initUI runs on every call, so each call rebinds the
	 * listeners and queues the house feed again.
	 */
	public void initView() {
		if (null == mView) {
			mView = mInflater.inflate(R.layout.add_mutual_fund, this, true);
		}
		initUI();
	}

	@Override
	public void onClick(View rView) {
		if (rView.getId() == R.id.mf_submit_button) {
			// The dividend value is the visible spinner's display text; when the section is hidden
			// it is the constructor's type, and with neither it is the literal "NULL", which still
			// passes the non-empty checks.
			String mDividend_type="NULL";
			
			if (llDividend.getVisibility() == View.VISIBLE){
				mDividend_type = ((MutualFundSpinnerItem) mDividend.getSelectedItem()).getTextValue();
			}
			else if (!TextUtils.isEmpty(mfDividendType)){
				mDividend_type = mfDividendType;
			}
			
			
			String mTransation_Date = mMfSelectDate.getText().toString();
			String mType_of_transaction_type;
			if (mTransationTypeBuy.isChecked()) {
				mType_of_transaction_type = "BUY";
			} else {
				mType_of_transaction_type = "SELL";
			}

			// A null type throws on length() and lands in the catch, so null and empty are handled
			// alike: SIP if the SIP radio is checked, else NORMAL.
			try {
				if (mCurrentTransationType.length() <1) {
					if (mSip.isChecked())
					mCurrentTransationType = "SIP";
					else 
						mCurrentTransationType = "NORMAL";
				}
			} catch (Exception e) {
				if (mSip.isChecked())
					mCurrentTransationType = "SIP";
					else 
						mCurrentTransationType = "NORMAL";
			}
			String mQuantity = edtQuantity.getText().toString();
			String mPrice = edtPrice.getText().toString();
			String mTotal_Amount = edtAmount.getText().toString();
			String mStartDate = mTvStartDate.getText().toString();
			String mEndMDate = mTvEndDate.getText().toString();
			// Stays empty when no frequency radio is checked, which fails the SIP and SWP checks
			// unless hideCompany is "true".
			String mFrequent = "";
			if (mfFrqWeekly.isChecked())
				mFrequent = "WEEKLY";
			else if (mfFrqMonthly.isChecked())
				mFrequent = "MONTHLY";
			else if (mfFrqQuarterly.isChecked())
				mFrequent = "QUARTERLY";
			else if (mfFrqAnnually.isChecked())
				mFrequent = "YEARLY";
			String mInstallment =edtInstallment.getText().toString();
			
			// A non-empty installment count wins over the end date, which is blanked so that only
			// one of the two reaches the URL.
			if (TextUtils.isEmpty(mInstallment))
				mInstallment = "";
			else
				mEndMDate = "";

			if (TextUtils.isEmpty(mFrequent) && ("true".equals(hideCompany)))
				mFrequent = "NULL";

			String mWithDrawalType;
			if (mfWithdrqwalAmount.isChecked())
				mWithDrawalType = "AMOUNT";
			else
				mWithDrawalType = "UNITS";

			String mResponse = "";
			if (mCurrentTransationType.equals("NORMAL")) {

				// Every field, including the computed total, must be non-empty, otherwise the user
				// is asked to fill all fields and nothing is sent.
				if (!TextUtils.isEmpty(mPortFolioId)
						&& !TextUtils.isEmpty(mCurrentSchemeId)
						&& !TextUtils.isEmpty(mCurrentTransationType)
						&& !TextUtils.isEmpty(mDividend_type)
						&& !TextUtils.isEmpty(mType_of_transaction_type)
						&& !TextUtils.isEmpty(mQuantity)
						&& !TextUtils.isEmpty(mPrice)
						&& !TextUtils.isEmpty(mTotal_Amount)) {
					mResponse = PortfolioUrlConstants.PORTFOLIO_SUBMIT_MF_NORMAL
							.replace("<TicketId>",
									ETMarketApplication.getTicketId())
							.replace("<Pid>", mPortFolioId)
							.replace("<SchemeId>", mCurrentSchemeId)
							.replace("<MfType>", mCurrentTransationType)
							.replace("<MfType>", "NORMAL")
							.replace("<DividendType>", mDividend_type)
							.replace("<TrasationDate>", mTransation_Date)
							.replace("<TransationType>",
									mType_of_transaction_type)
							.replace("<Quantity>", mQuantity)
							.replace("<Price>", mPrice)
							.replace("<Amount>", mTotal_Amount);

					// The dialog is shown before queueing so that the callbacks in callSubmitFeed
					// always have one to dismiss.
					pd = ProgressDialog.show(mContext, "", "Updating...");
					callSubmitFeed(mResponse);
				} else {
					(((BaseActivity)mContext)).showSnackBar(
							getResources().getString(
									R.string.PLEASE_FILL_ALL_THE_FIELDS));
				}
			} else if (mCurrentTransationType.equals("SIP")) {

				// In hideCompany mode the end date becomes the sentinel "Null", which the date
				// check below accepts through equalsIgnoreCase.
				if ("true".equals(hideCompany))
					mEndMDate = "Null";

				// An empty count becomes "NULL" only to get through the either-count-or-end-date
				// test; it is turned back into "" right after.
				if (TextUtils.isEmpty(mInstallment))
					mInstallment = "NULL";

				if (!TextUtils.isEmpty(mPortFolioId)
						&& !TextUtils.isEmpty(mCurrentSchemeId)
						&& !TextUtils.isEmpty(mDividend_type)
						&& !TextUtils.isEmpty(mStartDate)
						&& !TextUtils.isEmpty(mFrequent)
						&& !TextUtils.isEmpty(mTotal_Amount)
						&& (!TextUtils.isEmpty(mInstallment) || !TextUtils
								.isEmpty(mEndMDate))) {
					if (mInstallment.equalsIgnoreCase("NULL"))
						mInstallment = "";

					if (mFrequent.equalsIgnoreCase("NULL"))
						mFrequent = "";

					SimpleDateFormat myFormat = new SimpleDateFormat(
							"dd/MM/yyyy");
					Date date1 = null;
					Date date2 = null;

					// Dashes are turned into slashes to match the parse pattern. A parse failure
					// leaves that date null, and the end-date branch then fails unless the end
					// date is the "NULL" sentinel.
					String startDateToParse = mStartDate.replace('-', '/');
					String endDateToParse = mEndMDate.replace('-', '/');

					try {
						date1 = myFormat.parse(startDateToParse);
						date2 = myFormat.parse(endDateToParse);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// With an installment count, no date order is checked.
					if (!TextUtils.isEmpty(mInstallment)) {
						pd = ProgressDialog.show(mContext, "",
								mContext.getString(R.string.updating));
						mResponse = PortfolioUrlConstants.PORTFOLIO_SUBMIT_MF_SIP
								.replace("<TicketId>",
										ETMarketApplication.getTicketId())
								.replace("<Pid>", mPortFolioId)
								.replace("<SchemeId>", mCurrentSchemeId)
								.replace("<mfType>", "SIP")
								.replace("<DividendType>", mDividend_type)
								.replace("<StartDate>", mStartDate)
								.replace("<Friquency>", mFrequent)
								.replace("<Price>", mPrice)
								.replace("<Installments>", mInstallment)
								.replace("<EndDate>", mEndMDate)
								.replace("<Amount>", mTotal_Amount);

						callSubmitFeed(mResponse);

					} else if (date2 != null && date1 != null && date2.after(date1) || "NULL".equalsIgnoreCase(mEndMDate)) {
						pd = ProgressDialog.show(mContext, "",
								mContext.getString(R.string.updating));
						mResponse = PortfolioUrlConstants.PORTFOLIO_SUBMIT_MF_SIP
								.replace("<TicketId>",
										ETMarketApplication.getTicketId())
								.replace("<Pid>", mPortFolioId)
								.replace("<SchemeId>", mCurrentSchemeId)
								.replace("<mfType>", "SIP")
								.replace("<DividendType>", mDividend_type)
								.replace("<StartDate>", mStartDate)
								.replace("<Friquency>", mFrequent)
								.replace("<Price>", mPrice)
								.replace("<Installments>", mInstallment)
								.replace("<EndDate>", mEndMDate)
								.replace("<Amount>", mTotal_Amount);

						callSubmitFeed(mResponse);

					} else {
						((BaseActivity)mContext).showSnackBar(mContext
								.getString(R.string.end_date_greater_start_date));
					}
				} else {
				    ((BaseActivity)mContext).showSnackBar(
							getResources().getString(
									R.string.PLEASE_FILL_ALL_THE_FIELDS));
				}
			} 
			else if (mCurrentTransationType.equals("SWP")) {

				// A null scheme id skips this branch with no message at all.
				if (mCurrentSchemeId != null) {
					// Installments and end date are not checked here, and an empty one goes into
					// the URL as it is.
					if ((mPortFolioId != null)
							&& (mCurrentSchemeId.length() > 0)
							&& (mDividend_type.length() > 0)
							&& (mStartDate.length() > 0)
							&& (mFrequent.length() > 0)
							&& (mTotal_Amount.length() > 0)
							&& (mWithDrawalType.length() > 0)) {
						mResponse = PortfolioUrlConstants.PORTFOLIO_SUBMIT_MF_SWP
								.replace("<TicketId>",
										ETMarketApplication.getTicketId())
								.replace("<Pid>", mPortFolioId)
								.replace("<SchemeId>", mCurrentSchemeId)
								.replace("<mfType>", "SWP")
								.replace("<DividendType>", mDividend_type)
								.replace("<StartDate>", mStartDate)
								.replace("<TransationType>", mType_of_transaction_type)
								.replace("<Friquency>", mFrequent)
								.replace("<Installments>", mInstallment)
								.replace("<EndDate>", mEndMDate)
								.replace("<Amount>", mTotal_Amount)
								.replace("<WithdrawalType>", mWithDrawalType);

						pd = ProgressDialog.show(mContext, "",
								mContext.getString(R.string.updating));
						callSubmitFeed(mResponse);
					} else {
						((BaseActivity)mContext).showSnackBar(
								getResources().getString(
										R.string.PLEASE_FILL_ALL_THE_FIELDS));
					}
				}

			} else if (mCurrentTransationType.equals("STP")) {
				Toast.makeText(mContext,R.string.not_added_yet, Toast.LENGTH_SHORT).show();
				
			} else if (mCurrentTransationType.equals("OTHER ASSESTS")) {
				Toast.makeText(mContext,R.string.not_added_yet, Toast.LENGTH_SHORT).show();

			}

		}

	}

	/**
	 * Fills the price field with the historical close price. A response without historical data
	 * shows "no data" and clears the field, while a present record with a null close price leaves
	 * the field as it was; errors are ignored.
	 */
	private void loadPriceFeed(String url) {
		FeedParams param = new FeedParams(url, PrePriceItem.class,
				new Response.Listener<Object>() {

					@Override
					public void onResponse(Object data) {
						if (null != data && data instanceof PrePriceItem) {
							PrePriceItem preItem = (PrePriceItem) data;

							if (preItem.gethistoricalPrice() != null) {
								if (preItem.gethistoricalPrice().getClosePrice() != null)
									edtPrice.setText(preItem
											.gethistoricalPrice()
											.getClosePrice());
							} else {
								((BaseActivity)mContext).showMessageSnackbar(getResources().getString(R.string.NO_DATA_AVAILABLE));
								edtPrice.setText("");
							}

						}

						else {
							((BaseActivity)mContext).feedErrorMsg(data);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		FeedManager.getInstance().queueJob(param);

	}

	public void setSpinnerValues() {
		// One adapter backs both house spinners and one backs both category spinners, so a single
		// setSpinnerItems call updates each pair.
		spinnerMFHouseAdapter = new PortFolioStocksSpinnerAdapter(mContext, 0, mMFHouseDropDownArray);
		mSpnMutualfundHouse.setAdapter(spinnerMFHouseAdapter);
		mSpnToMutualfundHouse.setAdapter(spinnerMFHouseAdapter);
		spinnerMFCategotyAdapter = new PortFolioStocksSpinnerAdapter(mContext, 0, mMFCategoryDropDownArray);
		mCategory.setAdapter(spinnerMFCategotyAdapter);
		mSpnToCategory.setAdapter(spinnerMFCategotyAdapter);
		
		mSchemeAdapter = new PortFolioStocksSpinnerAdapter(mContext, 0, mMFSchemeDropDownArray);
		mSpnSchecme.setAdapter(mSchemeAdapter);
		// The target-scheme adapter starts on the same placeholder array as the main scheme
		// adapter; CreateStringArray11 later gives it its own list.
		mToSchemeAdapter = new PortFolioStocksSpinnerAdapter(mContext, 0, mMFSchemeDropDownArray);
		mSpnToSchecme.setAdapter(mToSchemeAdapter);
		// Exactly two dividend choices, with reinvest first and therefore selected by default;
		// onClick sends the display text, not the key, and payout has no key.
		MutualFundSpinnerItem []mDividendTypeDropDownArray = new MutualFundSpinnerItem[2];
		
		MutualFundSpinnerItem reinvest = new MutualFundSpinnerItem();
		reinvest.setKey("reinvest");
		reinvest.setTextValue(getResources().getString(R.string.REINVEST));
		mDividendTypeDropDownArray[0] = reinvest;
		
		MutualFundSpinnerItem payout = new MutualFundSpinnerItem();
		payout.setTextValue(getResources().getString(R.string.PAYOUT));
		mDividendTypeDropDownArray[1] = payout;
		mDividendAdapter = new PortFolioStocksSpinnerAdapter(mContext, 0, mDividendTypeDropDownArray);
		mDividend.setAdapter(mDividendAdapter);
		
		
	}
	
	/**
	 * Writes today's date into the field at once; the picker always opens on the date captured at
	 * this call, not on the last date chosen. The returned string is always null.
	 */
	public String setUniqueDateSelector(Context context, TextView txtCalendarDate, ImageView dateSelector)
	{
		String date = null;
		final Calendar c = Calendar.getInstance();
		final int mYear = c.get(Calendar.YEAR);
		final int mMonth = c.get(Calendar.MONTH);
		final int mDay = c.get(Calendar.DAY_OF_MONTH);
		UniqueUpdateDate(mDay,mMonth,mYear,txtCalendarDate);

		final DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() 
		{
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear,
										int dayOfMonth) 
				{
					// The chosen date goes through the same formatting and installment clearing as
					// the initial value.
					UniqueUpdateDate(dayOfMonth, monthOfYear, year,txtCalendarDate);	
				}
		};        
		
		dateSelector.setOnClickListener(new View.OnClickListener() 
		{         
				@SuppressWarnings("deprecation") 
				@Override
				public void onClick(View v) 
				{            	
					DatePickerDialog mDate = new DatePickerDialog(context, mDateSetListener,
																	mYear, mMonth, mDay);
					mDate.show();
				}
		});
		return date;
	}

	private void setGaValues(String screenName) {
	}
}
