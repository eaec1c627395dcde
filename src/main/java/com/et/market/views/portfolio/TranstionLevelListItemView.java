/*
 * Binds one transaction row of a portfolio's transaction list and handles its action icon, which
 * either opens an edit screen or deletes the transaction through a queued network request.
 * onGetViewCalled reads the holder that onCreateHolder stored on the row under a keyed tag, then
 * setViewData fills the text fields and attaches the icon's click handler. Three fields are shared
 * across rows: the last bound holder, the progress dialog and the transaction being deleted. A
 * delete marks mDeletedItem and opens the dialog before the request is queued, and the response
 * callbacks close the dialog and then either notify the listener or undo the mark.
 */
package com.et.market.views.portfolio;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.fragments.portfolio.EditPortfolioFragment;
import com.et.market.fragments.portfolio.PortfolioTransactionFragment;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.portfolio.StockTransationListItem;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.itemviews.BaseItemViewNew;

import java.math.BigDecimal;

public class TranstionLevelListItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_item_row_transaction_portfolio;
    /**
     * Holder of the row bound most recently; setViewData writes into it, so onGetViewCalled must
     * set it before setViewData runs.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Opened when a delete starts and cancelled in both response callbacks.
     */
    private ProgressDialog pd;
    /**
     * The transaction whose delete was last started and has not failed. Only its row is hidden when
     * bound again.
     */
    private StockTransationListItem.stockTransactionListObject mDeletedItem;
    /**
     * Told which transaction went once a delete request returns a String.
     */
    private PortfolioTransactionFragment.transationItemDelete mlistner;

    public TranstionLevelListItemView(Context context, PortfolioTransactionFragment.transationItemDelete mlistner) {
        super(context);
        this.mlistner = mlistner;
    }

    /**
     * Sends the removal request for one transaction. The listener removes the row only when the
     * response is a String. Any other response is passed to the activity's error message. A
     * network error closes the progress dialog, shows the error message and gives the row its
     * delete icon back, so the delete can be tried again.
     */
    private void callSubmitFeed(final StockTransationListItem.stockTransactionListObject stockTransactionListObject, String api, final View deleteIcon) {
        // Asks the feed for a String result; the first listener handles a result and the second
        // handles a Volley error.
        FeedParams feedParams = new FeedParams(api, String.class, new Response.Listener<Object>() {

            @Override
            public void onResponse(Object response) {
                try{
                    // The cancel sits in a try so an exception from closing the dialog is
                    // swallowed and the rest of the callback still runs.
                    pd.cancel();
                }catch (Exception e){

                }

                if (response != null && response instanceof String) {
                    // The listener is told before any snackbar shows. The asset class picks the
                    // message, and a class other than STOCK, MF or ETF gets none. mDeletedItem
                    // stays set here, so the row stays hidden if it is bound again.
                    mlistner.clikedDeleteButton(stockTransactionListObject);
                    if(stockTransactionListObject.getAseetClass().equals("STOCK")){
                        ((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_PORTFOLIO));
                    }else if(stockTransactionListObject.getAseetClass().equals("MF")){
                        ((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.MF_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_PORTFOLIO));

                    }else if(stockTransactionListObject.getAseetClass().equals("ETF")){
                        ((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.ETF_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_PORTFOLIO));

                    }
                } else {
                    ((BaseActivity) mContext).feedErrorMsg(response);
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try{
                    pd.cancel();
                }catch (Exception e){

                }
                // Clearing the mark lets the row show again on its next bind. deleteIcon is the
                // icon hidden by the click, made visible again.
                mDeletedItem = null;
                deleteIcon.setVisibility(View.VISIBLE);
                ((BaseActivity) mContext).feedErrorMsg(error);
            }

        });
        // Only queues the request; both callbacks run later, after this method has returned.
        FeedManager.getInstance().queueJob(feedParams);

    }

    private void setViewData(BusinessObjectNew businessObjectNew, View view) {

        // The object must be a stockTransactionListObject, or the cast throws ClassCastException.
        final StockTransationListItem.stockTransactionListObject stockTransactionListObject = (StockTransationListItem.stockTransactionListObject) businessObjectNew;

        // Hides the row of the transaction whose delete was started; every other row is shown.
        if(stockTransactionListObject != mDeletedItem){
            // The test compares references, so a different object carrying the same fields is
            // still shown.
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }

        // "Arrayisnull" marks the placeholder row of an empty list
        boolean isNull = false;
        // A null company id throws inside the try, which leaves isNull false, so that row is bound
        // as an ordinary transaction.
        try{
            isNull = stockTransactionListObject.getCompanyId().equals("Arrayisnull");
        }catch (Exception e){

        }

        if(isNull){
            // The placeholder reuses the date field for the empty-list message and hides the other
            // three text fields. The icon keeps its earlier state and still gets a click listener
            // below.
            mViewHolder.tvExpiryEateText.setText(getResources().getString(R.string.ListView_Is_Empty));
            mViewHolder.tvTypeText.setVisibility(View.GONE);
            mViewHolder.tvPriceText.setVisibility(View.GONE);
            mViewHolder.tvAmtText.setVisibility(View.GONE);

        }else{
            // These are made visible again because a recycled row may have been a placeholder
            // before.
            mViewHolder.tvTypeText.setVisibility(View.VISIBLE);
            mViewHolder.tvPriceText.setVisibility(View.VISIBLE);
            mViewHolder.tvAmtText.setVisibility(View.VISIBLE);

            // isRemove puts the row in edit mode: the icon shows the edit or the remove image and
            // the amount field is hidden. Otherwise the icon is gone and the amount is shown.
            if(stockTransactionListObject.isRemove()){
                if(stockTransactionListObject.isEdit()){
                    mViewHolder.mRemoveItem.setVisibility(View.VISIBLE);
                    mViewHolder.mRemoveItem.setImageResource(R.drawable.edit_portfolio);
                    mViewHolder.tvAmtText.setVisibility(View.GONE);
                }else{
                    mViewHolder.mRemoveItem.setVisibility(View.VISIBLE);
                    mViewHolder.mRemoveItem.setImageResource(R.drawable.remove_portfolio);
                    mViewHolder.tvAmtText.setVisibility(View.GONE);
                }

            }else{
                mViewHolder.mRemoveItem.setVisibility(View.GONE);
                mViewHolder.tvAmtText.setVisibility(View.VISIBLE);
            }

            mViewHolder.tvExpiryEateText.setText(stockTransactionListObject.getTd());
            // An empty type keeps whatever text the field already has.
            if(!TextUtils.isEmpty(stockTransactionListObject.getTt())){
                mViewHolder.tvTypeText.setText(stockTransactionListObject.getTt());
            }

            // BUY gets green and every other type, an empty one included, gets red. The SIP check
            // below then turns any SIP row green, whatever its type.
            if("BUY".equalsIgnoreCase(stockTransactionListObject.getTt())){
                mViewHolder.tvTypeText.setBackgroundColor(Color.rgb(100,168,03));
            }else{
                mViewHolder.tvTypeText.setBackgroundColor(Color.rgb(214,4,5));
            }

            if("SIP".equalsIgnoreCase(stockTransactionListObject.getMfType())){
                mViewHolder.tvTypeText.setBackgroundColor(Color.rgb(100,168,03));
            }

            // The toggle picks which number fills the price field: the quantity when set, the
            // price when not.
            if(stockTransactionListObject.isPriceToggle()){


                // price holds the quantity as NumbertoModel formats it. When that text is "-", it
                // is shown as is and the raw quantity is never parsed.
                String price = ETJsonParser.NumbertoModel(stockTransactionListObject.getQua());
                // A missing type is shown as its quantity, as a BUY or SELL is.
                if("DIVIDEND".equalsIgnoreCase(stockTransactionListObject.getTt())){
                    // Dividend rows always show "0.0", whatever quantity the data holds.
                    mViewHolder.tvPriceText.setText("0.0");
                }else{

                    if("SPLIT".equalsIgnoreCase(stockTransactionListObject.getTt()) || "BONUS".equalsIgnoreCase(stockTransactionListObject.getTt())){
                        // Split and bonus rows show the adjusted quantity instead of the raw one.
                        mViewHolder.tvPriceText.setText(stockTransactionListObject.getAdjustedQuantity());
                    }else{

                        if(price.equalsIgnoreCase("-")){
                            mViewHolder.tvPriceText.setText(ETJsonParser.NumbertoModel(stockTransactionListObject.getQua()));
                        }else{

                            // new BigDecimal throws NumberFormatException when the quantity text
                            // isn't a number.
                            BigDecimal bigDecimal = new BigDecimal(stockTransactionListObject.getQua());

                            // This cuts to one decimal place without rounding: "12.345" shows
                            // "12.3" and "150" shows "150.0".
                            String roundOff = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN).toString();

                            mViewHolder.tvPriceText.setText(roundOff);

                        }

                    }
                }
            }else{
                // With the toggle off, the formatted price is shown.
                mViewHolder.tvPriceText.setText(ETJsonParser.NumbertoModel(stockTransactionListObject.getPrice()));
            }

            // The amount is quantity times price in float. For example, "10" and "25.5" give
            // 255.0, passed on as "255.0". It is computed even while the amount field is hidden,
            // and parseFloat throws on null or non-numeric text.
            mViewHolder.tvAmtText.setText(ETJsonParser.NumbertoModel("" + (Float.parseFloat(stockTransactionListObject.getQua()) * Float.parseFloat(stockTransactionListObject.getPrice()))));
        }


        // A new listener is set on every bind and replaces the one for the row's earlier item. It
        // captures this row's transaction.
        mViewHolder.mRemoveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Edit mode opens the edit screen. The asset class picks the add type, and any
                // class other than STOCK, MF or ETF becomes "Fixed Income".
                if(stockTransactionListObject.isEdit()){
                    EditPortfolioFragment fragment = new EditPortfolioFragment();
                    fragment.setItems(stockTransactionListObject);
                    if(stockTransactionListObject.getAseetClass().equals("STOCK")){
                        fragment.setAddType("Stock");
                    }else if(stockTransactionListObject.getAseetClass().equals("MF")){
                        fragment.setAddType("MFs");
                    }else if(stockTransactionListObject.getAseetClass().equals("ETF")){
                        fragment.setAddType("ETF");
                    }else{
                        fragment.setAddType("Fixed Income");
                    }

                    ((BaseActivity)mContext).changeFragment(fragment);


                }else{
                    // The icon is hidden and the item marked before the request, so the same icon
                    // can't be tapped again and a rebind hides the row.
                    v.setVisibility(View.GONE);
                    mDeletedItem = stockTransactionListObject;

                    // For FixedIncome, OtherAssests or any other class, the URL stays null and is
                    // still handed to callSubmitFeed.
                    String api = null;
                    if(stockTransactionListObject.getAseetClass().equals("STOCK")){
                        // Each asset class fills its own URL template. STOCK uses the company id,
                        // while MF and ETF use the scheme id; all of them use the portfolio id,
                        // ticket id and transaction id.
                        api = PortfolioUrlConstants.PORTFOLIO_SUBMIT_REMOVE_STOCK.replace("<Pid>", stockTransactionListObject.getPid()).replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<TransationId>", stockTransactionListObject.getTid()).replace("<CompanyId>", stockTransactionListObject.getCompanyId());
                    }else if(stockTransactionListObject.getAseetClass().equals("MF")){
                        api = PortfolioUrlConstants.PORTFOLIO_SUBMIT_REMOVE_MFS.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<SchemeId>", stockTransactionListObject.getSchemeId()).replace("<TransationId>", stockTransactionListObject.getTid()).replace("<Pid>", stockTransactionListObject.getPid());
                    }else if(stockTransactionListObject.getAseetClass().equals("ETF")){
                        api = PortfolioUrlConstants.PORTFOLIO_SUBMIT_REMOVE_ETF.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<SchemeId>", stockTransactionListObject.getSchemeId()).replace("<TransationId>", stockTransactionListObject.getTid()).replace("<Pid>", stockTransactionListObject.getPid());
                    }else if(stockTransactionListObject.getAseetClass().equals("FixedIncome")){

                    }else if(stockTransactionListObject.getAseetClass().equals("OtherAssests")){

                    }

                    // The dialog opens before the request is queued, and whichever callback runs
                    // cancels it.
                    pd = ProgressDialog.show(mContext,"",getResources().getString(R.string.updating));

                    // The tapped icon is passed along so the error callback can show it again.
                    callSubmitFeed(stockTransactionListObject, api, v);

                }



            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
        BaseItemViewNew.CustomViewHolder viewHolder = getViewHolder(mLayoutId, parent);
        View convertView = viewHolder.itemView;
        ThisViewHolder holder = new ThisViewHolder(convertView);
        // Stored under a key so onGetViewCalled can read the holder back with the same key, apart
        // from the plain tag.
        viewHolder.itemView.setTag(R.id.view_item_transition_level, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isNeedList) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_transition_level);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        // The plain tag holds the bound object; the keyed holder tag is separate, so both stay on
        // the row.
        convertView.setTag(businessObjectNew);

        setViewData(businessObjectNew,convertView);
        return convertView;
    }

    /**
     * Looks up the row's five subviews once, when the row is created, so each bind reuses them.
     */
    public class ThisViewHolder extends BaseViewHolder {

        private TextView tvExpiryEateText;
        private TextView tvTypeText;
        private TextView tvPriceText;
        private TextView tvAmtText;
        private ImageView mRemoveItem;
        public ThisViewHolder(View view) {
            super();

            tvExpiryEateText = (TextView) view.findViewById(R.id.tv_expirydate_Text);
            tvTypeText = (TextView) view.findViewById(R.id.tv_type_Text);
            tvPriceText = (TextView) view.findViewById(R.id.tv_price_Text);
            tvAmtText = (TextView) view.findViewById(R.id.tv_amt_Text);
            mRemoveItem = (ImageView) view.findViewById(R.id.delete_company_cross);


        }

    }

}
