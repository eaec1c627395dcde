/*
 * Android form view that records an ETF buy or sell in a portfolio. initView inflates the layout
 * once and initUI wires the labels, the date selector and the spinners. If hideCompany is "true",
 * the scheme row is hidden and the price for the constructor's scheme is fetched at once.
 * Otherwise LoadFeedData fetches the scheme list, takes the first scheme, fetches its price and
 * then listens for scheme changes. Each price request writes the close price into the price field.
 * Submitting validates the fields, builds a URL by token replacement and queues it through
 * callSubmitFeed, which moves to the ETF portfolio listing when the reply is a String.
 */
package com.et.market.views.portfolio;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.et.market.fragments.portfolio.PortfolioListingContainerFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.EtsItems;
import com.et.market.models.portfolio.MutualFundSpinnerItem;
import com.et.market.models.portfolio.PrePriceItem;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.BaseViewNew;

public class AddETFView extends BaseViewNew implements View.OnClickListener {
	private View mView;
	private Spinner mSchemeName, mType, mExchange;
	private TextView mETFDate, mETFTotalChargeLabel;
	private EditText mETFPrice, mETFQuantity;
	private ImageView mCalendarIcon;
	private Button mSubmit;
	private ProgressDialog pd;
	/**
	 * Stays null with the one-argument constructor, and onClick refuses to submit while it is
	 * null.
	 */
	private String mPortFolioId;

	/**
	 * Scheme list from the last successful load; scheme spinner positions index directly into its
	 * schemeMasterDataList.
	 */
	private EtsItems etfItems;
	private LinearLayout llSchemeName;

	/**
	 * Only the exact value "true" hides the scheme row and triggers an immediate price load in
	 * initUI.
	 */
	private String hideCompany;
	private TextView mETFDateLable, mETFSchemeNameLable, mETFTypeLable, mETFExchangeLable, mETFQuantityLable, mETFPriceLable;
	/**
	 * Shared scheme id, set by the constructor, the scheme list load or a spinner selection, and
	 * read by the date listener, the price URLs and the submit URL.
	 */
	private String mCurrentSchemeId;

	public AddETFView(Context context, String portfolioId, String hideOrShowCompany, String currentSchemeId) {
		super(context);
		mPortFolioId = portfolioId;
		hideCompany = hideOrShowCompany;
		mCurrentSchemeId = currentSchemeId;
	}

	/**
	 * Leaves the portfolio id, hideCompany and scheme id null, so initUI takes the scheme-list
	 * path.
	 */
	public AddETFView(Context context) {
		super(context);
	}

	/**
	 * The layout is inflated only when mView is null, but initUI runs on every call, so views are
	 * looked up again and feeds are queued again.
	 */
	public void initView() {
		if (mView == null) {
			mView = mInflater.inflate(R.layout.add_etf, this, true);
		}
		initUI();
	}

	private void setGaValues(String s) {

	}



	private void initUI() {
		((BaseActivity)mContext).setToolbarTitle(getResources().getString(R.string.ADD_TO_ETF));

		mETFDate = mView.findViewById(R.id.add_etf_date);
		mETFPrice = mView.findViewById(R.id.add_etf_price);
		mETFQuantity = mView.findViewById(R.id.add_etf_quantity);

		mSchemeName = mView.findViewById(R.id.add_etf_spinner_schemename);
		mType = mView.findViewById(R.id.add_etf_spinner_type);
		mExchange = mView.findViewById(R.id.add_etf_spinner_exchange);
		mCalendarIcon = mView.findViewById(R.id.add_etf_date_selector);

		mSubmit = mView.findViewById(R.id.add_etf_submit);
		llSchemeName = mView.findViewById(R.id.scheme_name_root_layout);

		mETFDateLable = mView.findViewById(R.id.add_etf_date_lable);
		mETFSchemeNameLable = mView.findViewById(R.id.add_etf_scheme_name_label);
		mETFTotalChargeLabel = mView.findViewById(R.id.add_etf_total_changes_lable);
		mETFTypeLable = mView.findViewById(R.id.add_etf_type_lable);
		mETFExchangeLable = mView.findViewById(R.id.add_etf_exchange_lable);
		mETFQuantityLable = mView.findViewById(R.id.add_etf_quantity_lable);
		mETFPriceLable = mView.findViewById(R.id.add_etf_price_lable);

		mETFDateLable.setText(getResources().getString(R.string.DATE));
		mETFSchemeNameLable.setText(getResources().getString(R.string.SCHEME_NAME));
		mETFTypeLable.setText(getResources().getString(R.string.TYPE));
		mETFExchangeLable.setText(getResources().getString(R.string.EXCHANGE) );
		mETFQuantityLable.setText(getResources().getString(R.string.QUANTITY));
		mETFPriceLable.setText(getResources().getString(R.string.PRICE));
		mSubmit.setText(getResources().getString(R.string.SUBMIT));
		mETFTotalChargeLabel.setText(getResources().getString(R.string.Total_Charge));

		mSubmit.setOnClickListener(this);

		// reload the price whenever a new date is picked
		ETJsonParser.setDateSelector(mContext, mETFDate, mCalendarIcon, new ETJsonParser.OnTextDateChangedLisener() {
			@Override
			public void onDateChanged(String date) {
				// Date changes are ignored until a scheme id is known, for example while the
				// scheme list is still loading.
				if(date != null && mCurrentSchemeId != null){
					String priceUrl = PortfolioUrlConstants.PORTFOLIO_ADD_ETF_PRICE.replace("<TicketId>",
							ETMarketApplication.getTicketId())
							.replace("<SchemeId>", mCurrentSchemeId).replace("<Date>", date);

					loadPriceFeed(priceUrl);
				}
			}
		});

		if(hideCompany != null) {
			if(hideCompany.equals("true")){
				llSchemeName.setVisibility(View.GONE);

				// Uses the scheme id passed to the constructor and whatever text the date field
				// currently holds.
				String priceUrl = PortfolioUrlConstants.PORTFOLIO_ADD_ETF_PRICE.replace("<TicketId>", ETMarketApplication.getTicketId())
						.replace("<SchemeId>", mCurrentSchemeId).replace("<Date>", mETFDate.getText().toString());

				loadPriceFeed(priceUrl);

			} else {
				llSchemeName.setVisibility(View.VISIBLE);
			}
		}

		bindSpinnerAdapter();
		// The scheme list is skipped when hideCompany equals "true" ignoring case, and loaded for
		// null or any other value.
		if (hideCompany == null || !hideCompany.equalsIgnoreCase("true"))
			LoadFeedData();
	}

	@Override
	public void onClick(View view) {
		int clickId = view.getId();
		switch (clickId) {
			case R.id.add_etf_submit:
				String date = mETFDate.getText().toString();
				// The selected items come from bindSpinnerAdapter, so type is "BUY" or "SELL" and
				// exchange is "BSE" or "NSE".
				String type = ((MutualFundSpinnerItem) mType.getSelectedItem()).getTextValue();
				String exchange = ((MutualFundSpinnerItem) mExchange.getSelectedItem()).getTextValue();
				String quantity = mETFQuantity.getText().toString();
				String price = mETFPrice.getText().toString();

				// Checks that each field is non-empty and that a scheme id is known.
				if(mPortFolioId == null || mCurrentSchemeId == null || date.length() <=0 || type.length() <=0 || exchange.length() <=0 || quantity.length() <=0 || price.length() <=0  ){
					((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.PLEASE_FILL_ALL_THE_FIELDS));
					return;
				}

				// Field text is inserted as typed. For example, a quantity of 10 and a price of
				// 250.5 replace <Quantity> and <Price> with "10" and "250.5". Spaces are encoded
				// later in callSubmitFeed.
				String url = PortfolioUrlConstants.PORTFOLIO_SUBMIT_ETF.replace("<Pid>", mPortFolioId)
						.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<Date>", date).replace("<SchemeId>", mCurrentSchemeId)
						.replace("<TransationType>", type).replace("<ExchangeType>", exchange)
						.replace("<Quantity>", quantity).replace("<Price>", price);

				// Kept in a field so that both the success and the error callbacks can dismiss it.
				pd = ProgressDialog.show(mContext, "", getResources().getString(R.string.updating));
				callSubmitFeed(url);
				break;
		}
	}

	private void callSubmitFeed(String url) {
		// Only spaces are encoded, so "a b" becomes "a%20b", and every other character is sent as
		// it is.
		url = url.replace(" ", "%20");
		FeedParams feedParams = new FeedParams(url, String.class, new Response.Listener<Object>() {
			@Override
			public void onResponse(Object response) {
				if (pd != null) {
					try {
						// Any exception from dismiss is swallowed so that the response is still
						// handled.
						pd.dismiss();
					}catch (Exception ex){}

				}
				// The request asks for String.class, so any non-null String reply counts as
				// success and anything else goes to feedErrorMsg.
				if (response != null && response instanceof String) {
					((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.ETF_HAS_BEEN_SUCCESSFULLY_ADDED_TO_PORTFOLIO));

					// The listing opens at the ETF level of the same portfolio and reuses this
					// view's navigation control.
					PortfolioListingContainerFragment f = new PortfolioListingContainerFragment();
					f.setNavigationControl(mNavigationControl);
					f.setPid(mPortFolioId);
					f.setLevelName("ETF");
					((BaseActivity) mContext).changeFragment(f);

				} else {
					((BaseActivity) mContext).feedErrorMsg(response);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed submit only closes the dialog and shows no message.
				if (pd != null) {
					try {
						pd.dismiss();
					}catch (Exception ex){}

				}
			}
		});
		FeedManager.getInstance().queueJob(feedParams);
	}

	private void LoadFeedData() {

		final String url = PortfolioUrlConstants.PORTFOLIO_ADD_ETF_NAME.replace("<TicketId>", ETMarketApplication.getTicketId());

		FeedParams params = new FeedParams(url, EtsItems.class, new Response.Listener<Object>() {
			@Override
			public void onResponse(Object response) {
					if (response != null && response instanceof EtsItems) {

						etfItems = (EtsItems) response;
						// Each scheme name becomes one spinner item in list order, so spinner
						// position i matches list index i; onItemSelected relies on this.
						int size = etfItems.getschemeMasterDataList().size();
						MutualFundSpinnerItem[] items = new MutualFundSpinnerItem[size];
						for (int i = 0; i < size; i++) {
							MutualFundSpinnerItem obj = new MutualFundSpinnerItem();
							obj.setTextValue(etfItems.getschemeMasterDataList().get(i).getNameOfScheme());
							obj.setKey("-1");
							items[i] = obj;
						}

						PortFolioStocksSpinnerAdapter adp1 = new PortFolioStocksSpinnerAdapter(mContext, 0, items);
						mSchemeName.setAdapter(adp1);

						// The first scheme becomes the default selection, matching position 0 of
						// the spinner; an empty scheme list stops here, after the adapter is set
						// but before any price request or listener is installed.
						if (size == 0) return;
						mCurrentSchemeId = etfItems.getschemeMasterDataList().get(0).getSchemeId();
			
						// Exceptions raised while building or queuing the first price request are
						// swallowed, so the selection listener is still installed.
						try {
							String priceUrl = PortfolioUrlConstants.PORTFOLIO_ADD_ETF_PRICE.replace("<TicketId>",
									ETMarketApplication.getTicketId())
									.replace("<SchemeId>", mCurrentSchemeId).replace("<Date>", mETFDate.getText().toString());

							loadPriceFeed(priceUrl);
						} catch (Exception ex) {
						}
						// The listener is set in a posted runnable, so it is attached after the
						// current message that set the adapter.
						mSchemeName.post(new Runnable() {
							@Override
							public void run() {
								mSchemeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
									@Override
									public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
										// The position indexes etfItems, which was assigned before
										// the listener existed.
										mCurrentSchemeId = etfItems.getschemeMasterDataList().get(position).getSchemeId();
										String priceUrl = PortfolioUrlConstants.PORTFOLIO_ADD_ETF_PRICE.replace("<TicketId>",
												ETMarketApplication.getTicketId())
												.replace("<SchemeId>", mCurrentSchemeId).replace("<Date>", mETFDate.getText().toString());

										loadPriceFeed(priceUrl);
									}

									@Override
									public void onNothingSelected(AdapterView<?> parent) {

									}
								});
							}
						});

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

	private void loadPriceFeed(String priceUrl) {
		FeedParams params = new FeedParams(priceUrl, PrePriceItem.class, new Response.Listener<Object>() {
			@Override
			public void onResponse(Object response) {
				if (response != null && response instanceof PrePriceItem) {
					PrePriceItem item = (PrePriceItem) response;
					// There are three outcomes. A close price fills the field. A historical price
					// with no close price leaves the field unchanged. No historical price shows a
					// message and clears the field.
					if (item.gethistoricalPrice() != null) {
						if (item.gethistoricalPrice().getClosePrice() != null) {
							mETFPrice.setText(item.gethistoricalPrice().getClosePrice());
						}
					} else {
						((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.NO_DATA_AVAILABLE));
						mETFPrice.setText("");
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
	 * Fills the type and exchange spinners with two fixed entries each. Their text is inserted
	 * into the submit URL, and the first entries, BUY and BSE, are the defaults.
	 */
	public void bindSpinnerAdapter() {
		MutualFundSpinnerItem[] items = new MutualFundSpinnerItem[2];
		for (int i = 0; i < 2; i++) {
			MutualFundSpinnerItem obj = new MutualFundSpinnerItem();
			if (i == 0)
				obj.setTextValue("BUY");
			else {
				obj.setTextValue("SELL");
			}
			obj.setKey("-1");
			items[i] = obj;
		}

		PortFolioStocksSpinnerAdapter adp1 = new PortFolioStocksSpinnerAdapter(mContext, 0, items);
		mType.setAdapter(adp1);

		MutualFundSpinnerItem[] items2 = new MutualFundSpinnerItem[2];
		for (int i = 0; i < 2; i++) {
			MutualFundSpinnerItem obj = new MutualFundSpinnerItem();
			if (i == 0)
				obj.setTextValue("BSE");
			else {
				obj.setTextValue("NSE");
			}
			obj.setKey("-1");
			items2[i] = obj;
		}

		PortFolioStocksSpinnerAdapter adp2 = new PortFolioStocksSpinnerAdapter(mContext, 0, items2);
		mExchange.setAdapter(adp2);
	}
}
