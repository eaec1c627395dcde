/*
 * Binds the header of an index futures or options screen: it fills price, change, range, volume,
 * open interest and turnover fields from the first search result of an IndexFutureOptionsModel,
 * and shows selector rows for expiry, option type and strike price. Tapping a row sets the shared
 * type field and opens a single-choice dialog. Taps inside the dialog come back to
 * onClick(DialogInterface, int), which uses that field to record the tapped row. Ok confirms the
 * row and reports it through OnSelectFutureOptions. onGetViewCalled must run first, because it
 * stores in mViewHolder the holder that the dialogs and status updates all write to.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.constants.Constants;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.IndexFutureOptionsModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.IndexFutureOptionsView;

/**
 * The class itself is the item-tap listener for every selector dialog it opens, so one
 * onClick(DialogInterface, int) serves all three lists and tells them apart by the type field.
 */
public class FutureOptionsHeaderItemView extends BaseItemViewNew implements DialogInterface.OnClickListener {
    private int mLayoutId = R.layout.view_future_options_header_item;
    /**
     * Which selector dialog was opened last: 0 expiry, 1 option type, 2 strike price.
     * onClick(View) sets it before showing the dialog, and onClick(DialogInterface, int) reads it.
     */
    private int type;
    /**
     * Fixed choices for the option type dialog. Only the three-argument constructor fills it, and
     * setViewData writes the same two words into the option tag, so getPosition can find the
     * current one.
     */
    private String[] optionType = null;
    private OnSelectFutureOptions onSelectFutureOptions;
    /**
     * The selected positions hold the row last tapped in an open dialog; the prevSelected
     * positions hold the row confirmed with Ok. A value of -1 means none, and an empty result
     * resets all six to -1.
     */
    private int selectedExpiryDatePos = -1, selectedOptionPos = -1, selectedStrikePos = -1, prevSelectedExpiryDatePos = -1, prevSelectedOptionPos = -1, prevSelectedStrikePos = -1;
    private IndexFutureOptionsView.VIEW_TYPE mViewType;
    /**
     * Sparkline image address given at construction and drawn by loadGraph on every bind that has
     * results.
     */
    private String graphUrl;
    private ThisViewHolder mViewHolder;
    /**
     * Last non-null market status received; setViewData passes it to onMarketStatusUpdate again so
     * a rebound view keeps its status icon.
     */
    public Constants.MARKET_STATUS status;

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder is stored on the item view under the R.id.view_index_header_item key, leaving
        // the plain tag free for the business object that onGetViewCalled sets.
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = viewHolder.itemView;
        ThisViewHolder holder = new ThisViewHolder(view);
        viewHolder.itemView.setTag(R.id.view_index_header_item, holder);

        return (viewHolder);
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isAdded) {
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);

        // The holder is read back from the keyed tag and kept in a field, because setViewData,
        // loadGraph, the dialog listeners and onMarketStatusUpdate all write through mViewHolder
        // rather than taking it as an argument.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_index_header_item);
        BusinessObjectNew businessObject = (BusinessObjectNew) item;

        super.getPopulatedView(convertView, parent, businessObject);
        // The plain tag now holds the business object; the holder sits under its own key, so the
        // two do not overwrite each other.
        convertView.setTag(businessObject);
        setViewData(businessObject, isAdded);
        return (convertView);
    }

    /**
     * Linear search that returns the index of the first element equal to value. It returns -1 when
     * value is empty, arr is null or arr has no elements. Example: "PUT" in {"CALL", "PUT"} gives
     * 1, and "SELL" gives -1.
     */
    private int getPosition(String value, String[] arr) {
        int pos = -1;
        if (!TextUtils.isEmpty(value) && arr != null && arr.length > 0) {
            for (int i = 0, length = arr.length; i < length; i++) {
                if (arr[i].equals(value)) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    /**
     * An empty address leaves the sparkline as it was; only the no-result branch of setViewData
     * hides it.
     */
    private void loadGraph(String graphUrl) {
        if (!TextUtils.isEmpty(graphUrl)) {
            mViewHolder.sparkline_today_trend.setVisibility(View.VISIBLE);
            mViewHolder.sparkline_today_trend.bindImage(graphUrl);
        }
    }

    /**
     * Each row's plain tag gets the model so that onClick(View) can build the expiry and strike
     * lists from it. Each row's keyed tag gets the value now shown, which showAlertDialog uses to
     * pre-check a row when no choice has been confirmed yet.
     */
    private void setViewData(BusinessObjectNew businessObject, Boolean isAdded) {

        IndexFutureOptionsModel futureOptionsModel = (IndexFutureOptionsModel) businessObject;
        mViewHolder.llExpiry.setTag(futureOptionsModel);
        mViewHolder.llOptionType.setTag(futureOptionsModel);
        mViewHolder.llStrikePrice.setTag(futureOptionsModel);
        // With no model or no search results, the value rows and dividers are hidden and every
        // selector returns to its SELECT state. The stored positions and keyed tags are cleared
        // too, so a later dialog opens with nothing checked.
        if (futureOptionsModel == null || futureOptionsModel.getSearchresult() == null || futureOptionsModel.getSearchresult().size() == 0) {
            mViewHolder.time.setText(R.string.no_result_found);
            mViewHolder.llOpenCloseValues.setVisibility(View.GONE);
            mViewHolder.llVolumeValues.setVisibility(View.GONE);
            mViewHolder.llTodaysValue.setVisibility(View.GONE);
            mViewHolder.llTradedValue.setVisibility(View.GONE);
            mViewHolder.divider1.setVisibility(View.GONE);
            mViewHolder.divider2.setVisibility(View.GONE);
            mViewHolder.divider3.setVisibility(View.GONE);
            mViewHolder.sparkline_today_trend.setVisibility(View.GONE);
            selectedExpiryDatePos = selectedStrikePos = selectedOptionPos = prevSelectedOptionPos = prevSelectedExpiryDatePos = prevSelectedStrikePos = -1;
            mViewHolder.tvExpiry.setText(R.string.SELECT);
            mViewHolder.tvOptionType.setText(R.string.SELECT);
            mViewHolder.tvStrikePrice.setText(R.string.SELECT);
            mViewHolder.llExpiry.setTag(R.string.tag_expiry, "");
            mViewHolder.llOptionType.setTag(R.string.tag_option, "");
            mViewHolder.llStrikePrice.setTag(R.string.tag_strike, "");
            return;
        }
        mViewHolder.llOpenCloseValues.setVisibility(View.VISIBLE);
        mViewHolder.llVolumeValues.setVisibility(View.VISIBLE);
        mViewHolder.llTodaysValue.setVisibility(View.VISIBLE);
        mViewHolder.llTradedValue.setVisibility(View.VISIBLE);
        mViewHolder.divider1.setVisibility(View.VISIBLE);
        mViewHolder.divider2.setVisibility(View.VISIBLE);
        mViewHolder.divider3.setVisibility(View.VISIBLE);
        // FUTURE screens use only the expiry selector, so the option and strike rows are hidden.
        if (IndexFutureOptionsView.VIEW_TYPE.FUTURE.equals(mViewType)) {
            mViewHolder.llOptionType.setVisibility(View.GONE);
            mViewHolder.llStrikePrice.setVisibility(View.GONE);
        }
        // Only the first search result is shown; any further results are ignored.
        IndexFutureOptionsModel.Searchresult future = futureOptionsModel.getSearchresult().get(0);

        String time = future.getUpdatedTimeCE();
        if (!TextUtils.isEmpty(time)) {
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,mViewHolder.time);
            mViewHolder.time.setVisibility(View.VISIBLE);
            mViewHolder.time.setText(time);
        } else {
            mViewHolder.time.setVisibility(View.GONE);
        }
        Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.lastTradedValue);
        // Float.parseFloat throws for null or non-numeric text, and the catch then keeps the text
        // already in the view, which is NA until a bind succeeds. Each later try block works the
        // same way for its own fields.
        try {
            mViewHolder.lastTradedValue.setText(String.valueOf(Utils.formatFloat(Float.parseFloat(future.getCurrentPriceCE()), 2)));
        } catch (Exception ignored) {
        }

        String netChange = future.getNetChangeXX();
        Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.netChange);
        Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_LIGHT,mViewHolder.perChange);
        try {
            // A change of zero or more is shown in green with the up arrow, and anything below
            // zero in red. Example: "-1.5" parses to -1.5, so both change fields turn red.
            if (Float.parseFloat(netChange) >= 0.0) {
                mViewHolder.netChange.setTextColor(ContextCompat.getColor(mContext, R.color.green_up_down_color));
                mViewHolder.netChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_arrow, 0, 0, 0);
                mViewHolder.perChange.setTextColor(ContextCompat.getColor(mContext, R.color.green_up_down_color));
            } else {
                mViewHolder.netChange.setTextColor(ContextCompat.getColor(mContext, R.color.red_up_down_color));
                mViewHolder.netChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_arrow, 0, 0, 0);
                mViewHolder.perChange.setTextColor(ContextCompat.getColor(mContext, R.color.red_up_down_color));
            }
            mViewHolder.netChange.setText(String.valueOf(Utils.formatFloat(Float.parseFloat(netChange), 2)));
            // The percentage is formatted the same way as the net change, and a percent sign is
            // added. If netChange fails to parse, both fields keep their old text and colour.
            mViewHolder.perChange.setText(String.valueOf(Utils.formatFloat(Float.parseFloat(future.getPercentageChangeXX()), 2) + "%"));
        } catch (Exception ignored) {
        }

        loadGraph(graphUrl);

        try {
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.todaysHighValue);
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.todaysLowValue);
            mViewHolder.todaysHighValue.setText(String.valueOf(Utils.formatFloat(Float.parseFloat(future.getHighPriceCE()), 2)));
            mViewHolder.todaysLowValue.setText(String.valueOf(Utils.formatFloat(Float.parseFloat(future.getLowPriceCE()), 2)));
        } catch (Exception ignored) {
        }
        try {
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.volumeValue);
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.underLyingValue);
            // Volume and open interest pass 0 as the second argument to formatFloat, where prices
            // and the underlying value pass 2.
            mViewHolder.volumeValue.setText(String.valueOf(Utils.formatFloat(Float.parseFloat(future.getcontractTraded()), 0)));
            mViewHolder.underLyingValue.setText(String.valueOf(Utils.formatFloat(Float.parseFloat(future.getUnderLyingValue()), 2)));
        } catch (Exception ignored) {
        }
        try {
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_MEDIUM,mViewHolder.openIntValue);
            mViewHolder.openIntValue.setText(String.valueOf(Utils.formatFloat(Float.parseFloat(future.getOpenInterestCE()), 0)));
        } catch (Exception ignored) {
        }
        String expiryDate = future.getExpiryDate();
        if (!TextUtils.isEmpty(expiryDate)) {
            mViewHolder.tvExpiry.setText(expiryDate);
            // The keyed tag records the shown expiry, so the expiry dialog can check that row when
            // it opens before any choice is confirmed.
            mViewHolder.llExpiry.setTag(R.string.tag_expiry, expiryDate);
        }

        if (IndexFutureOptionsView.VIEW_TYPE.OPTIONS.equals(mViewType)) {
            String o = future.getOptionType();
            if (!TextUtils.isEmpty(o)) {
                // "CE" maps to CALL, and any other non-empty code maps to PUT. The label is stored
                // in the tag in the same words as the optionType array, so getPosition can match
                // it.
                String optionType = o.equals("CE") ? "CALL" : "PUT";
                mViewHolder.tvOptionType.setText(optionType);
                mViewHolder.llOptionType.setTag(R.string.tag_option, optionType);
            }

            String strikePriceStr = future.getStrikePrice();
            if (!TextUtils.isEmpty(strikePriceStr)) {
                // The formatted strike string is stored in the tag. A pre-checked row is found
                // only if this text equals an entry of the strike price list exactly.
                String strikePrice = Utils.formatFloat(strikePriceStr, 2);
                mViewHolder.tvStrikePrice.setText(strikePrice);
                mViewHolder.llStrikePrice.setTag(R.string.tag_strike, strikePrice);
            }
        }
        if (!TextUtils.isEmpty(future.getTurnOverXX())) {
            mViewHolder.tvTurnOverValue.setText(Utils.formatFloat(future.getTurnOverXX(), 2));
        }
        // Reapplies the last known market status icon to the time field of the newly bound holder.
        onMarketStatusUpdate(status);

    }

    /**
     * The checked row is the one confirmed last for this list. If none was confirmed, it is the
     * row whose text equals selected. Example: option type shown as CALL with nothing confirmed
     * gives row 0, tapping PUT sets selectedOptionPos to 1, and Ok makes prevSelectedOptionPos 1,
     * shows PUT and calls onSelect(1, "PUT").
     */
    private void showAlertDialog(String title, String[] arr, int temp, final int type, String selected) {
        int checkedItem = -1;
        switch (type) {
            case 0:
                checkedItem = prevSelectedExpiryDatePos;
                break;
            case 1:
                checkedItem = prevSelectedOptionPos;
                break;
            case 2:
                checkedItem = prevSelectedStrikePos;
                break;

        }
        if (checkedItem == -1) {
            checkedItem = getPosition(selected, arr);
        }
        // The selected position is seeded with the checked row, so it starts equal to the row the
        // dialog opens with.
        switch (type) {
            case 0:
                selectedExpiryDatePos = checkedItem;
                break;
            case 1:
                selectedOptionPos = checkedItem;
                break;
            case 2:
                selectedStrikePos = checkedItem;
                break;
        }
        final String[] values = arr;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Passing this as the item listener sends row taps to onClick(DialogInterface, int), which
        // stores them by the type field rather than by this method's parameter.
        builder.setTitle(title).setSingleChoiceItems(arr, checkedItem, this);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int selectedPos = -1;
                switch (type) {
                    case 0:
                        // Ok confirms whatever row was last tapped. If nothing was tapped in this
                        // dialog, the row checked when it opened becomes the confirmed one.
                        selectedPos = selectedExpiryDatePos;
                        prevSelectedExpiryDatePos = selectedPos;
                        if (selectedPos != -1 && values != null && values.length > selectedPos) {
                            mViewHolder.tvExpiry.setText(values[selectedPos]);
                        }
                        break;
                    case 1:
                        selectedPos = selectedOptionPos;
                        prevSelectedOptionPos = selectedPos;
                        if (selectedPos != -1 && values != null && values.length > selectedPos) {
                            mViewHolder.tvOptionType.setText(values[selectedPos]);
                        }
                        break;
                    case 2:
                        selectedPos = selectedStrikePos;
                        prevSelectedStrikePos = selectedPos;
                        if (selectedPos != -1 && values != null && values.length > selectedPos) {
                            mViewHolder.tvStrikePrice.setText(values[selectedPos]);
                        }
                        break;
                }

                // The listener gets the list index (0 expiry, 1 option, 2 strike) and the chosen
                // text. It is skipped when no row is selected or the position lies beyond the
                // array.
                if (onSelectFutureOptions != null && selectedPos != -1 && values != null && values.length > selectedPos) {
                    onSelectFutureOptions.onSelect(type, values[selectedPos]);
                }

            }
        });
        // Cancel changes nothing confirmed, though tapped selections stay stored until the dialog
        // next opens.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Records a tapped row for the dialog named by the type field. onClick(View) set that field
     * just before opening the dialog, so this stays right while only one selector dialog is open
     * at a time.
     */
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        switch (type) {
            case 0:
                selectedExpiryDatePos = arg1;
                break;

            case 1:
                selectedOptionPos = arg1;
                break;

            case 2:
                selectedStrikePos = arg1;
                break;

        }

    }

    /**
     * Looks up every child view once, makes the outer item view the click listener for the three
     * selector rows, applies fonts, and fills placeholders: NA for values and SELECT for
     * selectors. A field whose parse fails in setViewData therefore still shows NA.
     */
    private class ThisViewHolder extends BaseViewHolder {

        private final LinearLayout llExpiry;
        private final LinearLayout llOptionType;
        private final LinearLayout llStrikePrice;
        private LinearLayout llTodaysValue, llOpenCloseValues, llTradedValue, llVolumeValues;
        private TextView time, lastTradedValue, todaysTrend, expirylabel;
        private  TextView optionlabel;
        private TextView strikelabel, perChange, netChange;
        private TextView todaysHighValue;
        private TextView todaysLowValue;
        private final TextView volumeValue;
        private final TextView underLyingValue;
        private final TextView openIntValue;
        private final TextView tvTurnOverHeader;
        private final TextView tvTurnOverValue;
        private final TextView todaysHighValueHeader;
        private final TextView todaysLowValueHeader;
        private final TextView volumeHeader;
        private final TextView underlyingHeader;
        private final TextView openIntHeader;
        private final TextView tvStrikePrice;
        private  TextView tvOptionType;
        private  TextView tvExpiry;
        private View divider1, divider2, divider3;
        CustomImageViewNew sparkline_today_trend;

        public ThisViewHolder(View view) {
            this.llTodaysValue = (LinearLayout) view.findViewById(R.id.todaysValues);
            this.llOpenCloseValues = (LinearLayout) view.findViewById(R.id.openCloseValues);
            this.llVolumeValues = (LinearLayout) view.findViewById(R.id.volumeValues);
            this.llTradedValue = (LinearLayout) view.findViewById(R.id.llTradedValue);
            this.divider1 = view.findViewById(R.id.divider);
            this.divider2 = view.findViewById(R.id.divider2);
            this.divider3 = view.findViewById(R.id.divider4);
            this.time = (TextView) view.findViewById(R.id.time);
            this.lastTradedValue = (TextView) view.findViewById(R.id.lastTradedValue);
            this.todaysTrend = (TextView) view.findViewById(R.id.todaysTrend);
            this.expirylabel = (TextView) view.findViewById(R.id.expirylabel);

            this.optionlabel = (TextView) view.findViewById(R.id.optionlabel);

            this.strikelabel = (TextView) view.findViewById(R.id.strikelabel);
            this.perChange = (TextView) view.findViewById(R.id.perChange);
            this.netChange = (TextView) view.findViewById(R.id.netChange);
            this.sparkline_today_trend = (CustomImageViewNew) view.findViewById(R.id.sparkline_today_trend);
            this.todaysHighValue = (TextView) view.findViewById(R.id.todaysHighValue);
            this.todaysLowValue = (TextView) view.findViewById(R.id.todaysLowValue);
            this.volumeValue = (TextView) view.findViewById(R.id.volumeValue);
            this.underLyingValue = (TextView) view.findViewById(R.id.underlyingValue);
            this.openIntValue = (TextView) view.findViewById(R.id.openIntValue);

            this.tvTurnOverHeader = (TextView) view.findViewById(R.id.tv_turnover_header);
            this.tvTurnOverValue = (TextView) view.findViewById(R.id.tv_turnover_value);

            this.todaysHighValueHeader = (TextView) view.findViewById(R.id.todaysHighValue_header);
            this.todaysLowValueHeader = (TextView) view.findViewById(R.id.todaysLowValue_header);
            this.volumeHeader = (TextView) view.findViewById(R.id.volume_header);
            this.underlyingHeader = (TextView) view.findViewById(R.id.underlying_header);
            this.openIntHeader = (TextView) view.findViewById(R.id.openInt_header);

            this.llExpiry = (LinearLayout) view.findViewById(R.id.ll_expiry);
            this.llOptionType = (LinearLayout) view.findViewById(R.id.ll_option_type);
            this.llStrikePrice = (LinearLayout) view.findViewById(R.id.ll_strike_price);

            // All three rows share the outer onClick(View), which tells them apart by view id.
            llExpiry.setOnClickListener(FutureOptionsHeaderItemView.this);
            llOptionType.setOnClickListener(FutureOptionsHeaderItemView.this);
            llStrikePrice.setOnClickListener(FutureOptionsHeaderItemView.this);

            this.tvExpiry = (TextView) view.findViewById(R.id.tv_expiry);
            this.tvOptionType = (TextView) view.findViewById(R.id.tv_option_type);
            this.tvStrikePrice = (TextView) view.findViewById(R.id.tv_strike_price);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, todaysHighValueHeader, todaysLowValueHeader, volumeHeader, underlyingHeader, openIntHeader, tvTurnOverHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, tvTurnOverValue);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, (TextView) llExpiry.findViewById(R.id.expirylabel));
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, (TextView) llOptionType.findViewById(R.id.optionlabel));
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, (TextView) llStrikePrice.findViewById(R.id.strikelabel));

            this.time.setText(getResources().getString(R.string.NA));
            this.lastTradedValue.setText(getResources().getString(R.string.NA));
            this.todaysTrend.setText(getResources().getString(R.string.TODAYS_TREND));
            this.expirylabel.setText(getResources().getString(R.string.EXPIRY_LABEL));
            this.tvExpiry.setText(getResources().getString(R.string.SELECT));
            this.optionlabel.setText(getResources().getString(R.string.OPTION_LABEL));
            this.tvOptionType.setText(getResources().getString(R.string.SELECT));
            this.strikelabel.setText(getResources().getString(R.string.STRIKE_LABEL));
            this.tvStrikePrice.setText(getResources().getString(R.string.SELECT));
            this.todaysHighValueHeader.setText(getResources().getString(R.string.TODAYS_HIGH));
            this.todaysHighValue.setText(getResources().getString(R.string.NA));
            this.todaysLowValueHeader.setText(getResources().getString(R.string.TODAYS_LOW));
            this.todaysLowValue.setText(getResources().getString(R.string.NA));
            this.volumeHeader.setText(getResources().getString(R.string.VOLUME_HEADER));
            this.volumeValue.setText(getResources().getString(R.string.NA));
            this.underlyingHeader.setText(getResources().getString(R.string.UNDERLYING_VALUE));
            this.underLyingValue.setText(getResources().getString(R.string.NA));
            this.openIntHeader.setText(getResources().getString(R.string.OPEN_INT));
            this.openIntValue.setText(getResources().getString(R.string.NA));
            this.tvTurnOverHeader.setText(getResources().getString(R.string.TURNOVER));
            this.tvTurnOverValue.setText(getResources().getString(R.string.NA));
        }
    }

    /**
     * A null status is ignored, so the last real status and its icon stay. A status that arrives
     * before any bind is stored and applied on the next setViewData. MARKET_ON gets the on icon,
     * and every other status gets the off icon.
     */
    public void onMarketStatusUpdate(Constants.MARKET_STATUS status) {
        if (status == null) {
            return;
        }
        this.status = status;
        if (mViewHolder != null) {
            this.mViewHolder.time.setCompoundDrawablePadding(10);
            if (Constants.MARKET_STATUS.MARKET_ON.equals(status)) {
                this.mViewHolder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.market_status_on, 0, 0, 0);
            } else {
                this.mViewHolder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.market_status_off, 0, 0, 0);
            }
        }

    }

    /**
     * This constructor leaves the view type, graph address and option list null, so no sparkline
     * is drawn and the option and strike rows are never hidden by view type.
     */
    public FutureOptionsHeaderItemView(Context mContext) {
        super(mContext);
    }

    public FutureOptionsHeaderItemView(Context mContext, IndexFutureOptionsView.VIEW_TYPE mViewType, String graphUrl) {
        super(mContext);
        this.mViewType = mViewType;
        this.graphUrl = graphUrl;
        // The option dialog always offers these two entries, in this order.
        optionType = new String[]{"CALL", "PUT"};
    }

    public void setOnSelectFutureOptions(OnSelectFutureOptions onSelectFutureOptions) {
        this.onSelectFutureOptions = onSelectFutureOptions;
    }

    /**
     * Callback for a confirmed selector choice: pos is the list index (0 expiry, 1 option type, 2
     * strike price) and value is the chosen entry's text.
     */
    public interface OnSelectFutureOptions {
        void onSelect(int pos, String value);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The plain tag holds the model set in setViewData, and the keyed tags hold the value
        // currently shown in each row.
        IndexFutureOptionsModel model = (IndexFutureOptionsModel) v.getTag();
        switch (v.getId()) {
            case R.id.ll_expiry:
                type = 0;
                String expiry = (String) v.getTag(R.string.tag_expiry);
                // The expiry dialog opens only when the model carries an expiry list; otherwise
                // the tap does nothing apart from the call to super.
                if (model != null && model.getExpiryDateList() != null && model.getExpiryDateList().getExpiryDates() != null) {
                    int size = model.getExpiryDateList().getExpiryDates().size();
                    showAlertDialog("Expiry Dates", model.getExpiryDateList().getExpiryDates().toArray(new String[size]), -1, type, expiry);
                }
                break;
            case R.id.ll_option_type:
                type = 1;
                String option = (String) v.getTag(R.string.tag_option);
                // The option type dialog always opens, using the fixed CALL and PUT choices.
                showAlertDialog("Option Type", optionType, -1, type, option);
                break;
            case R.id.ll_strike_price:
                type = 2;
                String strike = (String) v.getTag(R.string.tag_strike);
                if (model != null && model.getStrikePriceList() != null && model.getStrikePriceList().getStrikePrices() != null) {
                    int size = model.getStrikePriceList().getStrikePrices().size();
                    // The strike list is copied into an array sized to the list, so the dialog
                    // rows and the positions stored by the listeners use the same indices as the
                    // list.
                    showAlertDialog("Strike Price", model.getStrikePriceList().getStrikePrices().toArray(new String[size]), -1, type, strike);
                }
                break;
        }
    }
}
