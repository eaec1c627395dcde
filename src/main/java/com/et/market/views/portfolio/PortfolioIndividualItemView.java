/*
 * Binds one portfolio-level summary row from a PortfolioLevelCommonModel, showing its name,
 * current value and change, and opens a PortfolioListingContainerFragment for that level when
 * tapped. onCreateHolder builds the row's ThisViewHolder and stores it on the item view under a
 * keyed tag. onGetViewCalled reads that holder back into the shared mViewHolder field, puts the
 * bound model on the view as its plain tag, and then fills in the text. onClick later reads the
 * model back from that plain tag, so a row must be bound before a tap on it can be handled.
 */
package com.et.market.views.portfolio;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.portfolio.PortfolioListingContainerFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.portfolio.PortfolioLevelCommonModel;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.itemviews.BaseItemViewNew;

public class PortfolioIndividualItemView extends BaseItemViewNew implements View.OnClickListener {
    /**
     * Holder of the row currently being bound; it is reassigned on each onGetViewCalled and read
     * by setViewData, so it only refers to the right row straight after that assignment.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.portfolio_home_data_row;

    public PortfolioIndividualItemView(Context context) {
        super(context);

    }

    @Override
    public RecyclerView.ViewHolder
    onCreateHolder(ViewGroup mParent, int coordinatorId) {
        BaseItemViewNew.CustomViewHolder holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, mParent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        // A keyed tag lets onGetViewCalled fetch the holder without clashing with the plain tag,
        // which carries the bound model.
        holder.itemView.setTag(R.id.view_item_portfolio_individual,viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup mParent, Object entityObj, Boolean isFirstTime) {
        if (null == convertView) {
            convertView = super.getNewView(mLayoutId, mParent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_portfolio_individual);
        BusinessObjectNew bon = (BusinessObjectNew) entityObj;
        // The plain tag holds the model so that the single shared click listener (this) can tell
        // rows apart in onClick.
        convertView.setTag(bon);
        convertView.setOnClickListener(this);
        setViewData(bon);

        return convertView;
    }

    private void setViewData(BusinessObjectNew mObj) {
        // The cast means entityObj must be a PortfolioLevelCommonModel. A null object skips every
        // text update, leaving whatever the view showed before.
        PortfolioLevelCommonModel mStockLavelItem = (PortfolioLevelCommonModel) mObj;
        if (mStockLavelItem != null) {
            mViewHolder.tv_portf.setText(mStockLavelItem.getName());
            mViewHolder.tv_currentValue.setText(ETJsonParser.NumbertoModel(mStockLavelItem.getCv()));
            String strToggleChange = ETJsonParser.NumbertoModel(mStockLavelItem.getTgla());
            // Any '-' in the formatted change marks a loss. For example, a formatted "-1,250"
            // shows as "1,250" in red, because the first character is dropped and colour alone
            // carries the sign; any other text is shown unchanged in green.
            if (strToggleChange.indexOf('-') == -1) {
                mViewHolder.tv_Change.setText(strToggleChange);
                mViewHolder.tv_Change.setTextColor(Color.GREEN);
            } else {
                mViewHolder.tv_Change.setText(strToggleChange.substring(1));
                mViewHolder.tv_Change.setTextColor(Color.RED);
            }
        }
    }

    private class ThisViewHolder extends BaseViewHolder {
        private TextView tv_portf, tv_currentValue, tv_Change;

        public ThisViewHolder(View convertView) {
            tv_portf = (TextView) convertView.findViewById(R.id.tv_portfolio_name);
            tv_currentValue = (TextView) convertView.findViewById(R.id.tv_portfolio_cv);
            tv_Change = (TextView) convertView.findViewById(R.id.tv_portfolio_change);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        PortfolioLevelCommonModel mStockLavelItem = (PortfolioLevelCommonModel) view.getTag();
        // The model's position picks the level label and the section: 0 gives Stock, 1 gives MFs,
        // 2 gives ETF, and 3 or any other value falls back to Stock with the individual/stock
        // section.
        int position = mStockLavelItem.getPosition();
        PortfolioListingContainerFragment mPortfolioListingContainerFragment = new PortfolioListingContainerFragment();
        mPortfolioListingContainerFragment.setPid(mStockLavelItem.getPid());
        if (position == 0) {
            mPortfolioListingContainerFragment.setLevelName("Stock");
            if (this.mNavigationControl != null){
                 this.mNavigationControl.setCurrentSection("individual/stock");
            }
        } else if (position == 1) {
            mPortfolioListingContainerFragment.setLevelName("MFs");
            if (this.mNavigationControl != null){
                this.mNavigationControl.setCurrentSection("individual/mutualfund");
            }
        } else if (position == 2) {
            mPortfolioListingContainerFragment.setLevelName("ETF");
            if (this.mNavigationControl != null){
                this.mNavigationControl.setCurrentSection("individual/etf");
            }
        } else if (position == 3) {
            mPortfolioListingContainerFragment.setLevelName("Stock");
            if (this.mNavigationControl != null){
                this.mNavigationControl.setCurrentSection("individual/stock");
            }
        } else {
            mPortfolioListingContainerFragment.setLevelName("Stock");
            if (this.mNavigationControl != null){
                this.mNavigationControl.setCurrentSection("individual/stock");
            }
        }
        // The new fragment gets the same navigation control, which may be null. In that case the
        // section updates above are skipped but the fragment is still shown. The cast requires
        // mContext to be a BaseActivity.
        mPortfolioListingContainerFragment.setNavigationControl(this.mNavigationControl);
        ((BaseActivity) mContext).changeFragment(mPortfolioListingContainerFragment);
    }
}
