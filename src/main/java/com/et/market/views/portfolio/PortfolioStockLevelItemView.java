/*
 * Binds one holding row from a PortfolioCommonItem, showing company, quantity, cost, investment
 * and current value, and opens a PortfolioTransactionFragment for that holding when tapped. Each
 * item's toggle flag chooses between two sets of values: the plain ones are shown in white, and
 * the t-prefixed ones are shown in green or red by sign through setTextAndColor. An item whose
 * company name is "Data is Null" is a placeholder: its row is hidden and taps on it do nothing.
 * onCreateHolder stores the holder under a keyed tag, and onGetViewCalled reads it into
 * mViewHolder and sets the item as the plain tag that onClick reads back.
 */
package com.et.market.views.portfolio;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.portfolio.PortfolioTransactionFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.portfolio.PortfolioCommonItem;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.itemviews.BaseItemViewNew;

public class PortfolioStockLevelItemView extends BaseItemViewNew implements View.OnClickListener {
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.portfolio_stock_level_item_view;
    /**
     * Set by the owning list before binding and passed unchanged to the transaction screen.
     */
    private String mPortfolioType;

    public PortfolioStockLevelItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateHolder(ViewGroup mParent, int coordinatorId) {
        BaseItemViewNew.CustomViewHolder holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, mParent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_item_portfolio_stock_level, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup mParent, Object entityObj, Boolean isFirstTime) {
        if (null == convertView) {
            convertView = super.getNewView(mLayoutId, mParent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_portfolio_stock_level);
        BusinessObjectNew bon = (BusinessObjectNew) entityObj;
        convertView.setTag(bon);
        convertView.setOnClickListener(this);
        setViewData(bon);

        return convertView;
    }

    private void setViewData(BusinessObjectNew mObj) {
        PortfolioCommonItem mStockLavelItem = (PortfolioCommonItem) mObj;

        // A switch on a String throws NullPointerException when the company name is null, so every
        // item needs a company name.
        switch (mStockLavelItem.getCompanyName()) {
            case "Data is Null":
                // The placeholder row collapses entirely; its other fields are left as they were.
                mViewHolder.mRootLayout.setVisibility(View.GONE);
                break;
            default:
                mViewHolder.mRootLayout.setVisibility(View.VISIBLE);
                // For example, company "ABC" with company value 10 reads "ABC(" followed by the
                // Unit string, then " : 10)".
                mViewHolder.tvCompanyName.setText(mStockLavelItem.getCompanyName() + "(" + getResources().getString(R.string.Unit) + " : " + mStockLavelItem.getCompanyValue() + ")");

                // All four fields below use the same toggle choice: when toggled they show the
                // t-prefixed value with sign colouring, otherwise the plain value in white.
                if (mStockLavelItem.isToggle()) {
                    setTextAndColor(mStockLavelItem.getTquantity(), mViewHolder.tvCompanyQua, true);
                } else {
                    setTextAndColor(mStockLavelItem.getQuantity(), mViewHolder.tvCompanyQua, false);
                }
                if (mStockLavelItem.isToggle()) {
                    setTextAndColor(mStockLavelItem.getTcost(), mViewHolder.tvCost, true);
                } else {
                    setTextAndColor(mStockLavelItem.getCost(), mViewHolder.tvCost, false);
                }

                if (mStockLavelItem.isToggle()) {
                    setTextAndColor(mStockLavelItem.getTinvestment(), mViewHolder.tvInvestment, true);
                } else {
                    setTextAndColor(mStockLavelItem.getInvestment(), mViewHolder.tvInvestment, false);
                }

                if (mStockLavelItem.isToggle()) {
                    // The current-value column is held in tvVolume.
                    setTextAndColor(mStockLavelItem.getTcurValue(), mViewHolder.tvVolume, true);
                } else {
                    setTextAndColor(mStockLavelItem.getCurValue(), mViewHolder.tvVolume, false);
                }
                break;
        }

    }

    private class ThisViewHolder extends BaseViewHolder {
        private LinearLayout mRootLayout;
        private TextView tvCompanyName, tvCompanyQua, tvInvestment, tvCost, tvVolume;

        public ThisViewHolder(View convertView) {
            mRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            tvCompanyName = (TextView) convertView.findViewById(R.id.stock_company_name);
            tvCompanyQua = (TextView) convertView.findViewById(R.id.stock_qua);
            tvInvestment = (TextView) convertView.findViewById(R.id.stock_investment);
            tvCost = (TextView) convertView.findViewById(R.id.stock_cost);
            tvVolume = (TextView) convertView.findViewById(R.id.stock_volume);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        PortfolioCommonItem mStockLavelItem = (PortfolioCommonItem) view.getTag();
        // Placeholder items are ignored. This equals call also requires a non-null company name.
        if (!mStockLavelItem.getCompanyName().equals("Data is Null")) {
            PortfolioTransactionFragment mPortfolioTransactionFragment = new PortfolioTransactionFragment();
            mPortfolioTransactionFragment.setNavigationControl(mNavigationControl);
            mPortfolioTransactionFragment.setPid(mStockLavelItem.getPid());
            mPortfolioTransactionFragment.setCid(mStockLavelItem.getCid());
            mPortfolioTransactionFragment.setmCompanyName(mStockLavelItem.getCompanyName());
            mPortfolioTransactionFragment.setPortfolioType(mPortfolioType);
            // If reading the fund type throws, the string "NULL" is passed instead so the fragment
            // still opens; the dividend type below is handled the same way.
            try{
                mPortfolioTransactionFragment.setMfType(mStockLavelItem.getMfType());
            }catch (Exception exception){
                mPortfolioTransactionFragment.setMfType("NULL");
            }
            try{
                mPortfolioTransactionFragment.setMfDividedType(mStockLavelItem.getMfDividendType());
            }catch (Exception exception){
                mPortfolioTransactionFragment.setMfDividedType("NULL");
            }
            // The untoggled current value and the raw change are passed whatever the item's toggle
            // state.
            mPortfolioTransactionFragment.setmCurrentValue(mStockLavelItem.getCurValue());
            mPortfolioTransactionFragment.setmTodayChange(mStockLavelItem.getTgla());
            ((BaseActivity) mContext).changeFragment(mPortfolioTransactionFragment);
        }
    }

    /**
     * Formats data with NumbertoModel first. In toggle mode any '-' marks a loss: a formatted
     * "-42.10" shows as "42.10" in red because the first character is dropped, while "42.10" stays
     * green. Without toggle the text is shown as formatted, sign included, in white.
     */
    private void setTextAndColor(String data, TextView textView, boolean toggle) {
        String textData = ETJsonParser.NumbertoModel(data);
        if (toggle) {
            if (textData.indexOf('-') == -1) {
                textView.setText(textData);
                textView.setTextColor(Color.GREEN);
            } else {
                textView.setText(textData.substring(1));
                textView.setTextColor(Color.RED);
            }
        } else {
            textView.setTextColor(Color.WHITE);
            textView.setText(textData);
        }

    }

    public void setPortfolioType(String mPortfolioType){
        this.mPortfolioType = mPortfolioType;
    }
}
