/*
 * Shows the header of a currency converter: a from and a to currency, an amount, a commission
 * choice and a date, and fetches a quote for one unit so it can show asking and bidding prices.
 * setDataNClick fills in defaults or restores earlier codes, wires the clicks and then calls
 * getExchangeValues. That method fills the placeholders of a URL template from RootFeedManager,
 * queues the request through FeedManager and, on response, passes the result to setExchangeValues,
 * which formats the prices and notifies onCurrencyChangeListener. The two currency codes live in
 * the tags of the unit TextViews, and the chosen date lives as "MMM dd, yyyy" text in the date
 * TextView. The selection dialog, the switch response and the date picker write that state, and
 * getExchangeValues reads it.
 */
package com.et.market.views.itemviews;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ForexConverterResponseItems;
import com.et.market.models.ForexCurrencyListItems;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.ForexConverterView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One instance serves a single header row: mViewHolder always points at the most recently bound
 * holder, and every callback below writes through it or through the holder it captured.
 */
public class ForexConverterHeaderView extends BaseItemViewNew {

    /**
     * Layout inflated both by onCreateHolder and, when no recycled view is given, by
     * onGetViewCalled.
     */
    private int mLayoutId = R.layout.view_forex_converter_header;
    /**
     * mYear, mMonth and mDay hold the picker's date with a zero-based month, as Calendar and
     * DatePicker give it; updateDisplay adds one before formatting.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Assigned in onGetViewCalled; refresh, retry, setInitialDate, updateDisplay and the dialog OK
     * button all dereference it, so they require a bind to have happened first.
     */
    private ThisViewHolder mViewHolder = null;
    /**
     * Currency code last confirmed in the single-choice dialog; it is copied into a unit view's
     * text and tag right away.
     */
    private String selectedCurrency = "";
    /**
     * Endpoint for the currency list; requestDataForCurrencyListing shows an error instead of
     * requesting when it fails Utils.isNotNull.
     */
    private String forexCurrencyListingUrl;
    /**
     * Bounds written by onClick_DatePicker as "day/month/year" strings with a zero-based month and
     * read back by onDateSet, so a picker must be opened before its listener can run.
     */
    private String oneYearBackedDate;
    private String currentDateString;
    /**
     * Receives the parsed quote after each response that carries an exchange item list.
     */
    public OnCurrencyChangeListener onCurrencyChangeListener;
    /**
     * Used as the ViewGroup for inflation and population in onGetViewCalled in place of the parent
     * argument that method receives.
     */
    BaseViewNew parent;
    /**
     * Non-null only when the parent passed to the constructor is a ForexConverterView.
     */
    private ForexConverterView forexConverterView;

    public ForexConverterHeaderView(Context context, String forexCurrencyListingUrl, BaseViewNew parent){
        super(context);
        this.parent = parent;
        this.forexCurrencyListingUrl = forexCurrencyListingUrl;
        if(parent instanceof ForexConverterView){
            forexConverterView = (ForexConverterView) parent;
        }
    }

    /**
     * Looks up every header view once, applies the fonts and makes the keyboard's Done action run
     * a conversion.
     */
    private class ThisViewHolder extends BaseViewHolder{
        TextView forex_converter_left_currency_unit;
        TextView forex_converter_left_currency;
        TextView forex_converter_equals;
        TextView forex_converter_right_currency_unit;
        TextView forex_converter_right_currency;
        TextView edit_forex_converter_value;
        TextView edit_forex_converter_currency;
        TextView forex_converter_unit_left;
        TextView forex_converter_tap_to_change_left;
        TextView forex_converter_unit_right;
        TextView forex_converter_tap_to_change_right;
        ImageView forex_converter_switch_image;
        Spinner spinnerCommRate;
        TextView commission_rate_header;
        TextView for_this_date_header;
        TextView forex_converter_forthisdate_value;
        TextView forex_converter_sell;
        TextView forex_converter_buy;
        TextView forex_converter_convert_button;
        TextView forex_converter_conditions;

        public ThisViewHolder(View view){

            this.forex_converter_left_currency_unit =  (TextView)view.findViewById(R.id.forex_converter_left_currency_unit);
            this.forex_converter_left_currency =  (TextView)view.findViewById(R.id.forex_converter_left_currency);
            this.forex_converter_equals =  (TextView)view.findViewById(R.id.forex_converter_equals);
            this.forex_converter_right_currency_unit =  (TextView)view.findViewById(R.id.forex_converter_right_currency_unit);
            this.forex_converter_right_currency =  (TextView)view.findViewById(R.id.forex_converter_right_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forex_converter_left_currency_unit);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forex_converter_left_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forex_converter_right_currency_unit);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forex_converter_right_currency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forex_converter_equals);

            this.edit_forex_converter_value =  (TextView)view.findViewById(R.id.edit_forex_converter_value);
            this.edit_forex_converter_currency =  (TextView)view.findViewById(R.id.edit_forex_converter_currency);
            this.forex_converter_unit_left =  (TextView)view.findViewById(R.id.forex_converter_unit_left);
            this.forex_converter_tap_to_change_left =  (TextView)view.findViewById(R.id.forex_converter_tap_to_change_left);
            this.forex_converter_unit_right =  (TextView)view.findViewById(R.id.forex_converter_unit_right);
            this.forex_converter_tap_to_change_right =  (TextView)view.findViewById(R.id.forex_converter_tap_to_change_right);
            this.forex_converter_switch_image =  (ImageView)view.findViewById(R.id.forex_converter_switch_image);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, forex_converter_unit_right);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, forex_converter_unit_left);
            this.spinnerCommRate =  (Spinner) view.findViewById(R.id.spinnerCommissionRate);
            this.commission_rate_header =  (TextView)view.findViewById(R.id.commission_rate_header);
            this.for_this_date_header =  (TextView)view.findViewById(R.id.for_this_date_header);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, commission_rate_header);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, for_this_date_header);

            this.forex_converter_forthisdate_value =  (TextView)view.findViewById(R.id.forex_converter_forthisdate_value);
            this.forex_converter_sell =  (TextView)view.findViewById(R.id.forex_converter_sell);
            this.forex_converter_buy =  (TextView)view.findViewById(R.id.forex_converter_buy);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, forex_converter_sell);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, forex_converter_buy);

            this.forex_converter_convert_button =  (TextView)view.findViewById(R.id.forex_converter_convert_button);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, forex_converter_convert_button);
            this.forex_converter_conditions =  (TextView)view.findViewById(R.id.forex_converter_conditions);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, forex_converter_conditions);
            // Only IME_ACTION_DONE is consumed; returning false for any other action leaves the
            // default editor handling in place.
            edit_forex_converter_value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Converts in the current from→to direction and then hides the keyboard;
                        // the cast requires mContext to be a BaseActivity.
                        getExchangeValues(mViewHolder, false);
                        ((BaseActivity)mContext).hideSoftKeyBoard();
                        handled = true;
                    }
                    return handled;
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // The holder is stored under the R.id.forex_converter_header key so that onGetViewCalled
        // can fetch it again from the recycled itemView.
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId,parent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.forex_converter_header, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View listItemView, ViewGroup parent, Object dataItem, Boolean isToBeRefreshed) {

        // Without a recycled view, a fresh one is inflated against this.parent.
        if (listItemView == null) {
            listItemView = getNewView(mLayoutId, this.parent);
        }
        mViewHolder = (ThisViewHolder) listItemView.getTag(R.id.forex_converter_header);
        BusinessObjectNew dataSet = (BusinessObjectNew) dataItem;
        // Base population runs before setDataNClick, so the texts set here are the final ones;
        // note that every bind also starts a new exchange request.
        super.getPopulatedView(listItemView, this.parent, dataSet);
        setDataNClick(mViewHolder);
        // The plain tag is replaced with the data item; the keyed tag that holds the
        // ThisViewHolder is stored separately and stays in place.
        listItemView.setTag(dataSet);
        return listItemView;
    }

    /**
     * Pull-to-refresh resets the amount to "1", the commission to the first entry and the date to
     * today, then fetches again; the chosen currency codes survive because they live in view tags.
     */
    @Override
    public void onPulltoRefreshCalled(boolean isInternetAvailable) {
        setDataNClick(mViewHolder);
    }

    @Override
    public void onRetryClicked() {
        setDataNClick(mViewHolder);
    }

    /**
     * Resets the inputs, attaches the click listeners and restores each currency label from its
     * view tag when that tag is present and passes Utils.isNotNull; otherwise it uses the USD/INR
     * defaults. It finishes with a conversion.
     */
    private void setDataNClick(final ThisViewHolder thisViewHolder) {

        // The amount always restarts at "1" on bind, refresh and retry.
        thisViewHolder.edit_forex_converter_value.setText("1");
        thisViewHolder.forex_converter_tap_to_change_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true flag means a chosen code lands in the left, from-currency views.
                requestDataForCurrencyListing(forexCurrencyListingUrl, true , true);
            }
        });
        thisViewHolder.forex_converter_tap_to_change_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDataForCurrencyListing(forexCurrencyListingUrl, true , false);
            }
        });
        // A new adapter on each call returns the spinner to position 0, the placeholder entry,
        // which maps to an empty commission.
        thisViewHolder.spinnerCommRate.setAdapter(getNSetCommissionRateSpinnerData());
        // Must run after mViewHolder is assigned, because setInitialDate writes through that field
        // instead of through thisViewHolder.
        setInitialDate();

        thisViewHolder.forex_converter_forthisdate_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_DatePicker();
            }
        });
        thisViewHolder.forex_converter_switch_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getExchangeValues(thisViewHolder, true);
            }
        });
        thisViewHolder.forex_converter_convert_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getExchangeValues(thisViewHolder, false);
            }
        });

        // Left amount label is always reset to its fixed resource string, while the right amount
        // label is filled from each response.
        thisViewHolder.forex_converter_left_currency_unit.setText(getResources().getString(R.string.forex_converter_usd_default_value));

        // Tags persist on the views between calls, so a code written earlier is shown again; on
        // the first call both text and tag get the USD default.
        if(thisViewHolder.forex_converter_left_currency.getTag() != null &&
                Utils.isNotNull(thisViewHolder.forex_converter_left_currency.getTag().toString())){
            thisViewHolder.forex_converter_left_currency.setText(thisViewHolder.forex_converter_left_currency.getTag().toString());
            thisViewHolder.forex_converter_left_currency.setTag(thisViewHolder.forex_converter_left_currency.getTag().toString());
        } else{
            thisViewHolder.forex_converter_left_currency.setText(getResources().getString(R.string.unit_usd));
            thisViewHolder.forex_converter_left_currency.setTag(getResources().getString(R.string.unit_usd));
        }

        thisViewHolder.forex_converter_equals.setText(getResources().getString(R.string.forex_converter_equals));

        if(thisViewHolder.forex_converter_right_currency.getTag() != null &&
                Utils.isNotNull(thisViewHolder.forex_converter_right_currency.getTag().toString())){
            thisViewHolder.forex_converter_right_currency.setText(thisViewHolder.forex_converter_right_currency.getTag().toString());
            thisViewHolder.forex_converter_right_currency.setTag(thisViewHolder.forex_converter_right_currency.getTag().toString());
        } else{
            thisViewHolder.forex_converter_right_currency.setText(getResources().getString(R.string.unit_inr));
            thisViewHolder.forex_converter_right_currency.setTag(getResources().getString(R.string.unit_inr));
        }


        // The unit_left and unit_right tags are what getExchangeValues reads as from and to codes,
        // so both must end up non-null here before the conversion at the end.
        if(thisViewHolder.forex_converter_unit_left.getTag() != null &&
                Utils.isNotNull(thisViewHolder.forex_converter_unit_left.getTag().toString())){
            thisViewHolder.forex_converter_unit_left.setText(thisViewHolder.forex_converter_unit_left.getTag().toString());
            thisViewHolder.forex_converter_unit_left.setTag(thisViewHolder.forex_converter_unit_left.getTag().toString());
        } else{
            thisViewHolder.forex_converter_unit_left.setText(getResources().getString(R.string.unit_usd));
            thisViewHolder.forex_converter_unit_left.setTag(getResources().getString(R.string.unit_usd));
        }


        thisViewHolder.forex_converter_tap_to_change_left.setText(getResources().getString(R.string.forex_converter_tap_to_change));

        if(thisViewHolder.forex_converter_unit_right.getTag() != null &&
                Utils.isNotNull(thisViewHolder.forex_converter_unit_right.getTag().toString())){
            thisViewHolder.forex_converter_unit_right.setText(thisViewHolder.forex_converter_unit_right.getTag().toString());
            thisViewHolder.forex_converter_unit_right.setTag(thisViewHolder.forex_converter_unit_right.getTag().toString());
        } else{
            thisViewHolder.forex_converter_unit_right.setText(getResources().getString(R.string.unit_inr));
            thisViewHolder.forex_converter_unit_right.setTag(getResources().getString(R.string.unit_inr));
        }


        thisViewHolder.forex_converter_tap_to_change_right.setText(getResources().getString(R.string.forex_converter_tap_to_change));
        thisViewHolder.commission_rate_header.setText(getResources().getString(R.string.forex_converter_commission_rate));
        thisViewHolder.for_this_date_header.setText(getResources().getString(R.string.forex_converter_for_this_date));
        thisViewHolder.forex_converter_convert_button.setText(getResources().getString(R.string.forex_converter_convert_button));
        thisViewHolder.forex_converter_conditions.setText(getResources().getString(R.string.forex_converter_conditions));

        // First conversion uses amount 1, no commission and today's date.
        getExchangeValues(thisViewHolder, false);
    }

    /**
     * Builds six spinner labels; index 0 is a prompt, and indices 1 to 5 are the rates that
     * getCommissionRateVAlues turns into numbers.
     */
    private ArrayList<String> getCommissionRate(){
        ArrayList<String> commissionRate = new ArrayList<>();

        commissionRate.add(mContext.getString(R.string.select));
        commissionRate.add(mContext.getString(R.string.atm_rate_one));
        commissionRate.add(mContext.getString(R.string.atm_rate_two));
        commissionRate.add(mContext.getString(R.string.atm_rate_three));
        commissionRate.add(mContext.getString(R.string.atm_rate_four));
        commissionRate.add(mContext.getString(R.string.atm_rate_five));
        return commissionRate;
    }

    /**
     * Maps a spinner index straight to the commission value: position 0 gives "", so the
     * placeholder is removed from the URL, and position 3 gives "3".
     */
    private String getCommissionRateVAlues(int position){
        if(position == 0){
            return "";
        }else{
            return String.valueOf(position);
        }

    }

    /**
     * Reads the amount, commission, date and both codes from the views, fills the URL template and
     * queues the request. isSwitch reverses direction by reading the tags crosswise; the tags
     * themselves are only swapped once a response arrives. Blank or non-digit amounts, including
     * decimals and signs, only show a snackbar.
     */
    private void getExchangeValues(final ThisViewHolder thisViewHolder, final boolean isSwitch){
        String amount = thisViewHolder.edit_forex_converter_value.getText().toString().trim();
        String fromCurrency;
        String toCurrency;

        if(!TextUtils.isEmpty(amount) && TextUtils.isDigitsOnly(amount)) {
            final int finalAmount = Integer.parseInt(amount);
            String comRate = getCommissionRateVAlues(thisViewHolder.spinnerCommRate.getSelectedItemPosition());
            // convertToDateFormat turns the "MMM dd, yyyy" text into "MM-dd-yyyy", so after the
            // split index 0 is the month, index 1 the day and index 2 the year.
            String[] parts = convertToDateFormat(thisViewHolder.forex_converter_forthisdate_value.getText().toString()).split("-");
            String selectedMonth = parts[0];
            String selectedDay = parts[1];
            String selectedYear = parts[2];
            if(isSwitch){
                fromCurrency = thisViewHolder.forex_converter_unit_right.getTag().toString();
                toCurrency = thisViewHolder.forex_converter_unit_left.getTag().toString();
                Log.d("forex", "fromCurrency in isswitch--->" + fromCurrency);
                Log.d("forex", "toCurrency in isswitch --->" + toCurrency);
            }else {
                fromCurrency = thisViewHolder.forex_converter_unit_left.getTag().toString();
                toCurrency = thisViewHolder.forex_converter_unit_right.getTag().toString();
                Log.d("forex", "fromCurrency --->" + fromCurrency);
                Log.d("forex", "toCurrency  --->" + toCurrency);
            }
            String url = RootFeedManager.getInstance().getForexConverterUrl();
            if(!TextUtils.isEmpty(url)){
                // The amount placeholder is always "1", so the server returns a per-unit quote and
                // setExchangeValues multiplies by the entered amount locally; an empty template is
                // left unchanged and reaches the Utils.isNotNull check as it is.
                url = url.replace("<fromcur>", fromCurrency)
                        .replace("<tocur>", toCurrency)
                        .replace("<commission>", comRate)
                        .replace("<amount>", "1")
                        .replace("<day>", selectedDay)
                        .replace("<month>", selectedMonth)
                        .replace("<year>", selectedYear);
            }

            if(Utils.isNotNull(url)){
                Log.d("forex", "url --->" + url);
                // Final copies are needed because the response listener captures them; they keep
                // the direction as it stood when the request was sent.
                final String finalFromCurrency = fromCurrency;
                final String finalToCurrency = toCurrency;
                FeedParams feedParams = new FeedParams(url,
                        ForexConverterResponseItems.class,
                        new Response.Listener<Object>() {
                            @Override
                            public void onResponse(Object response) {
                                // Runs for any response type, but only a
                                // ForexConverterResponseItems changes the UI.
                                hideProgressBar();
                                pullToRefreshCompleted();
                                if (response instanceof ForexConverterResponseItems) {
                                    ForexConverterResponseItems items = (ForexConverterResponseItems) response;
                                    // After a switch the response makes the request's direction
                                    // the new state: the labels, the unit_left text and tag, and
                                    // the unit_right text and tag are written, so the next
                                    // conversion continues in the reversed direction. The plain
                                    // sell and buy labels set here remain only if
                                    // setExchangeValues finds no exchange items.
                                    if(isSwitch){
                                        thisViewHolder.forex_converter_left_currency.setText(finalFromCurrency);
                                        thisViewHolder.forex_converter_right_currency.setText(finalToCurrency);
                                        thisViewHolder.forex_converter_unit_left.setText(finalFromCurrency);
                                        thisViewHolder.forex_converter_unit_left.setTag(finalFromCurrency);
                                        thisViewHolder.forex_converter_unit_right.setText(finalToCurrency);
                                        mViewHolder.forex_converter_unit_right.setTag(finalToCurrency);
                                        thisViewHolder.forex_converter_sell.setText(getResources().getString(R.string.forex_converter_sell_1).replace("currency", finalFromCurrency));
                                        thisViewHolder.forex_converter_buy.setText(getResources().getString(R.string.forex_converter_buy_1).replace("currency", finalToCurrency));
                                    } else{
                                        thisViewHolder.forex_converter_left_currency.setText(finalFromCurrency);
                                        thisViewHolder.forex_converter_right_currency.setText(finalToCurrency);
                                    }

                                    setExchangeValues(items.getForexConverterResponseItem(), thisViewHolder, finalAmount, finalFromCurrency, finalToCurrency);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failure only hides the progress bar; the previous prices and
                                // labels stay on screen.
                                hideProgressBar();
                            }
                        });
                // The request is cached but always forced to refresh.
                feedParams.setShouldCache(true);
                feedParams.isToBeRefreshed(true);
                FeedManager.getInstance().queueJob(feedParams);

            } else {
                setErrorMessageAndButtonText(getResources().getString(R.string.something_went_wrong), null);
            }
        }else {
            Utils.showSnackBar(mContext, mContext.getString(R.string.please_enter_a_numeric_value));
        }


    }

    /**
     * The same row layout serves both the closed spinner and its drop-down list.
     */
    private ArrayAdapter<String> getNSetCommissionRateSpinnerData() {
        ArrayAdapter<String> commissionAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_forex_converter, getCommissionRate());
        commissionAdapter.setDropDownViewResource(R.layout.spinner_forex_converter);
        return commissionAdapter;
    }

    /**
     * Labels are built in list order as "Country (CODE)", so the dialog index the user checks is
     * also the index into mForexCurrencyItemList.
     */
    private void populateListViewForCurrencyListing(final ArrayList<ForexCurrencyListItems.ForexCurrencyListItem> mForexCurrencyItemList, final boolean isLeftCurrency) {

        ArrayList<String> arrayList = new ArrayList<String>();
        for(int i=0;i< mForexCurrencyItemList.size();i++){
            ForexCurrencyListItems.ForexCurrencyListItem item = mForexCurrencyItemList.get(i);
            String displayItem = item.getCountryName() + " (" + item.getCurrencyCode() + ")";
            arrayList.add(displayItem);
        }

        // Converting to an array gives a String[], which onCreateDialogSingleChoice casts its
        // Object parameter back to.
        Dialog singleChoiceDialog = onCreateDialogSingleChoice(arrayList.toArray(new String[mForexCurrencyItemList.size()]), "Currency", isLeftCurrency, mForexCurrencyItemList);
        singleChoiceDialog.show();

    }

    /**
     * Shows progress, fetches the currency list and opens the selection dialog; a null list or an
     * unexpected response type shows "no content", and a network error shows the generic error.
     */
    private void requestDataForCurrencyListing(String forexCurrencyListingUrl, boolean isToBeRefreshed, final boolean isLeftCurrency) {

        if(Utils.isNotNull(forexCurrencyListingUrl)) {

            showProgressBar();
            FeedParams feedParams = new FeedParams(forexCurrencyListingUrl,
                    ForexCurrencyListItems.class,
                    new Response.Listener<Object>() {

                        @Override
                        public void onResponse(Object response) {


                            if (response instanceof ForexCurrencyListItems) {
                                hideProgressBar();
                                ForexCurrencyListItems items = (ForexCurrencyListItems) response;

                                if (items.getForexCurrencyItemArrayList() != null) {
                                    ArrayList<ForexCurrencyListItems.ForexCurrencyListItem> mForexCurrencyItemList = items.getForexCurrencyItemArrayList();
                                    populateListViewForCurrencyListing(mForexCurrencyItemList, isLeftCurrency);

                                } else {
                                    setErrorMessageAndButtonText(getResources().getString(R.string.no_content_available), null);
                                }

                            } else {
                                setErrorMessageAndButtonText(getResources().getString(R.string.no_content_available), null);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgressBar();
                            setErrorMessageAndButtonText(getResources().getString(R.string.something_went_wrong), null);
                        }
                    });
            feedParams.setShouldCache(true);
            // Both callers pass true, so the cached list is refreshed on every tap.
            feedParams.isToBeRefreshed(isToBeRefreshed);
            FeedManager.getInstance().queueJob(feedParams);

        } else{
            hideProgressBar();
            setErrorMessageAndButtonText(getResources().getString(R.string.something_went_wrong), null);
        }


    }

    /**
     * Fills the right amount label with the per-unit asking price and the result field with amount
     * times ask, and colours the sell and buy lines. The defaults of "0" remain whenever parsing
     * fails. Only the first exchange item is read: an empty list or non-numeric prices throw
     * inside the try block and leave zeros. For example, an ask of 83.25 and an amount of 10 give
     * "832.5000".
     */
    private void setExchangeValues(ForexConverterResponseItems.ForexConverterResponseItem item, ThisViewHolder viewHolder, int amount, String fromCurrency, String toCurrency) {
        float floatASKResult, floatBIDResult;
        String strASKResult = "0";
        String strBIDResult = "0";
        String calculatedAmount = "0";
        if (item != null) {

            if (item.getForexConverterExchangeItems() != null) {
                ArrayList<ForexConverterResponseItems.ForexConverterResponseItem.ForexConverterExchangeItem> forexConverterExchangeItems = item.getForexConverterExchangeItems();
                try {
                    floatASKResult = Float.valueOf(forexConverterExchangeItems.get(0).getAskingPrice());
                    floatBIDResult = Float.valueOf(forexConverterExchangeItems.get(0).getBiddingPrice());
                    // "%.4f" fixes four decimals, so a bid of 1.2 is shown as "1.2000".
                    strBIDResult = String.format("%.4f", floatBIDResult);
                    strASKResult = String.format("%.4f", floatASKResult);
                    float fAmount = amount;
                    float fCalculatedAmount = floatASKResult * fAmount;
                    calculatedAmount = String.format("%.4f", fCalculatedAmount);

                    Log.d("forex", "floatASKResult--->" +floatASKResult);
                    Log.d("forex", "floatBIDResult --->" +floatBIDResult);
                    Log.d("forex", "amount--->" +fAmount);
                    Log.d("forex", "strBIDResult --->" +strBIDResult);
                    Log.d("forex", "strASKResult--->" +strASKResult);
                    Log.d("forex", "calculatedAmount --->" +calculatedAmount);
                }catch (Exception e){
                    e.printStackTrace();
                }


                viewHolder.forex_converter_right_currency_unit.setText(strASKResult);
                viewHolder.edit_forex_converter_currency.setText(calculatedAmount);

                // The text is label + " " + bid + " " + code, and the spans are measured from the
                // label's length L. Grey covers 0 to L, red covers L+1 to L+1+bid length (skipping
                // the space), and grey covers L+2+bid length to the end. With L = 10 and bid
                // "1.2345", that gives grey 0–10, red 11–17 and grey 18–end.
                String sellFormat = getResources().getString(R.string.forex_converter_sell_1).replace("currency", fromCurrency);
                sellFormat = sellFormat + " " + strBIDResult + " " + toCurrency;
                SpannableString span1 = new SpannableString(sellFormat);
                span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font)), 0, getResources().getString(R.string.forex_converter_sell_1).replace("currency", fromCurrency).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red)), getResources().getString(R.string.forex_converter_sell_1).replace("currency", fromCurrency).length() + 1, getResources().getString(R.string.forex_converter_sell_1).replace("currency", fromCurrency).length() + 1 + strBIDResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font)), getResources().getString(R.string.forex_converter_sell_1).replace("currency", fromCurrency).length() + 2 + strBIDResult.length(), sellFormat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.forex_converter_sell.setText(span1);

                // Same layout as the sell line but with the asking price in green; its label is
                // also filled with the from-currency code.
                String buyFormat = getResources().getString(R.string.forex_converter_buy_1).replace("currency", fromCurrency);
                buyFormat = buyFormat + " " + strASKResult + " " + toCurrency;
                SpannableString span2 = new SpannableString(buyFormat);
                span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font)), 0, getResources().getString(R.string.forex_converter_buy_1).replace("currency", fromCurrency).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.appGreenColor)), getResources().getString(R.string.forex_converter_buy_1).replace("currency", fromCurrency).length() + 1, getResources().getString(R.string.forex_converter_buy_1).replace("currency", fromCurrency).length() + 1 + strASKResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_font)), getResources().getString(R.string.forex_converter_buy_1).replace("currency", fromCurrency).length() + 2 + strASKResult.length(), buyFormat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.forex_converter_buy.setText(span2);

                // Called whenever the exchange list is non-null, even when parsing fell back to
                // zeros.
                if(onCurrencyChangeListener != null) {
                    onCurrencyChangeListener.onCurrencyChanged(item);
                }
            }



        }

    }

    /**
     * Turns "MM-dd-yyyy" into "MMM dd, yyyy", which is the form shown in the date view. trim
     * removes the trailing space the callers append, single-digit months and days still parse, and
     * a parse failure returns null.
     */
    private static String convertToDate(String date) {
        date = date.trim();

        DateFormat format = new SimpleDateFormat("MM-dd-yyyy");
        Date dt = null;
        try {
            dt = format.parse(date);
        } catch (ParseException exception) {
            exception.printStackTrace();
            return null;
        }
        DateFormat formatterNew = new SimpleDateFormat("MMM dd, yyyy");
        StringBuilder strdt = new StringBuilder(formatterNew.format(dt));
        return strdt.toString();
    }

    /**
     * Inverse of convertToDate, used to split the displayed date for the URL; both directions use
     * the default locale, so month names round-trip.
     */
    private static String convertToDateFormat(String date) {
        date = date.trim();
        DateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        Date dt = null;
        try {
            dt = format.parse(date);
        } catch (ParseException exception) {
            exception.printStackTrace();
            return null;
        }
        DateFormat formatterNew = new SimpleDateFormat("MM-dd-yyyy");
        StringBuilder strdt = new StringBuilder(formatterNew.format(dt));
        return strdt.toString();
    }


    /**
     * Shows today's date: Calendar.MONTH is zero-based, so one is added before formatting to
     * "M-d-yyyy ".
     */
    private void setInitialDate() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        month++;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String dateString = (month + "-"+day + "-" + year+" ");
        mViewHolder.forex_converter_forthisdate_value.setText(convertToDate(dateString));

    }

    /**
     * Same formatting as setInitialDate, applied to the date chosen in the picker.
     */
    private void updateDisplay() {
        String dateString = (mMonth + 1) + "-"+mDay + "-" + mYear+" ";
        mViewHolder.forex_converter_forthisdate_value.setText(convertToDate(dateString));
    }

    /**
     * Stores the picked date, then accepts it only if it is strictly after the one-year-back bound
     * and not after today. The selected date and both bounds are built with the same zero-based
     * month, so they are compared on equal terms. Choosing today is accepted, while choosing
     * exactly one year back shows forex_no_data. The fields are updated even when the date is
     * rejected, and an accepted date only changes the text; the rates are fetched on the next
     * convert.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date oneYearBackDate = null;
            Date presentDate = null;
            Date selectedDate = null;

            try {
                oneYearBackDate = sdf.parse(oneYearBackedDate);
                selectedDate = sdf.parse(mDay+"/"+mMonth+"/"+mYear);
                presentDate = sdf.parse(currentDateString);

            } catch (ParseException e) {
                e.printStackTrace();
            }


            if(selectedDate.after(oneYearBackDate)){
                if(selectedDate.after(presentDate)){
                    Toast.makeText(mContext, R.string.future_date_not_allowed,
                            Toast.LENGTH_SHORT).show();
                }else{
                    updateDisplay();
                }
            } else{
                Toast.makeText(mContext, R.string.forex_no_data,
                        Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Recomputes both bounds from today each time, so they follow the current day, and opens the
     * picker on today rather than on the last accepted date.
     */
    public void onClick_DatePicker() {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        oneYearBackedDate = mDay+"/"+mMonth+"/"+(mYear-1);
        currentDateString = mDay+"/"+mMonth+"/"+mYear;

        new DatePickerDialog(mContext, mDateSetListener, mYear, mMonth, mDay)
                .show();
    }



    /**
     * Builds, without showing, a single-choice dialog that starts with index 1 checked. Taps on an
     * item only move the check; OK copies the checked code into the left or right unit text and
     * tag. A position at or beyond the list size is ignored. The choice takes effect on the next
     * conversion, and the upper currency labels change only when that response arrives.
     */
    public Dialog onCreateDialogSingleChoice(final Object items, String title, final boolean isLeftCurrency, final ArrayList<ForexCurrencyListItems.ForexCurrencyListItem> mForexCurrencyItemList) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title)
                .setSingleChoiceItems((String[]) items, 1,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AlertDialog alert = (AlertDialog) dialog;
                        int position = (alert.getListView().getCheckedItemPosition());
                        if (position < mForexCurrencyItemList.size()) {
                            ForexCurrencyListItems.ForexCurrencyListItem item = mForexCurrencyItemList.get(position);
                            selectedCurrency = item.getCurrencyCode();

                            if(isLeftCurrency){
                                mViewHolder.forex_converter_unit_left.setText(selectedCurrency);
                                mViewHolder.forex_converter_unit_left.setTag(selectedCurrency);
                            }else {
                                mViewHolder.forex_converter_unit_right.setText(selectedCurrency);
                                mViewHolder.forex_converter_unit_right.setTag(selectedCurrency);
                            }
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alert = builder.create();
        return alert;
    }

    /**
     * Callback for the quote behind each update, for example so the parent list can refresh its
     * rows.
     */
    public interface OnCurrencyChangeListener{
        void onCurrencyChanged(ForexConverterResponseItems.ForexConverterResponseItem item);
    }


    /**
     * Holds a single listener; each call replaces the previous one, and passing null stops
     * notifications.
     */
    public void setOnCurrencyChangeListener(OnCurrencyChangeListener onCurrencyChangeListener) {
        this.onCurrencyChangeListener = onCurrencyChangeListener;
    }

}
