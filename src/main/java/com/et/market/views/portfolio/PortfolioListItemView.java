/*
 * Binds one portfolio card in the portfolio list from a PortfoliosObject, in one of two modes.
 * When the object's valuation text is "Dummy", the card is an empty add-portfolio placeholder, and
 * tapping it calls the AddPortfolio callback. Otherwise the card shows the portfolio name, its
 * valuation and today's signed change, and tapping it opens a PortfolioLevelFragment for that
 * portfolio id. The edit icon forwards its taps to the listener passed to the constructor, which
 * can read the portfolio object from the icon's tag. onCreateHolder stores the holder under a
 * keyed tag, and onGetViewCalled reads it back into mViewHolder before binding.
 */
package com.et.market.views.portfolio;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.portfolio.PortfolioLevelFragment;
import com.et.market.models.portfolio.PortfoliosObject;
import com.et.market.parser.ETJsonParser;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.itemviews.BaseItemViewNew;

public class PortfolioListItemView extends BaseItemViewNew {
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.portfolio_home_row1_new;
    private labelVisibleListener mListener;
    /**
     * Callback for the placeholder card. It is called without a null check, so it must be supplied
     * whenever a "Dummy" item can appear.
     */
    private AddPortfolio mAddPortfolio;
    /**
     * Receives taps on the edit icon. It may be null, in which case those taps are ignored.
     */
    private View.OnClickListener editPortfolioListener;

    public PortfolioListItemView(Context context, AddPortfolio mAddPortfolio, View.OnClickListener editPortfolioListener) {
        super(context);
        this.mAddPortfolio = mAddPortfolio;
        this.editPortfolioListener = editPortfolioListener;
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateHolder(ViewGroup mParent, int coordinatorId) {
        BaseItemViewNew.CustomViewHolder holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, mParent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_item_portfolio_list, viewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup mParent, Object entityObj, Boolean isFirstTime) {
        if (null == convertView) {
            convertView = super.getNewView(mLayoutId, mParent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_portfolio_list);
        final PortfoliosObject mWatchListItem = (PortfoliosObject) entityObj;
        mViewHolder.myNetworthLable.setText(getResources().getString(R.string.MY_NETWORTH));
        mViewHolder.todaysChangeLable.setText(getResources().getString(R.string.TODAYS_CHANGE));
        if (mWatchListItem != null && mWatchListItem.getPortfolio() != null &&
                !TextUtils.isEmpty(mWatchListItem.getPortfolio().getPortfolioId())) {
            // The icon's tag is the portfolio itself, which is how editPortfolioListener learns
            // which portfolio to edit. This step only shows the icon; the branches below may hide
            // it again.
            mViewHolder.editPortfolio.setTag(mWatchListItem.getPortfolio());
            mViewHolder.editPortfolio.setVisibility(View.VISIBLE);
        }
        if (mWatchListItem != null) {

            // "Dummy" in the valuation-in-words field marks the add-portfolio placeholder; the
            // comparison ignores case.
            if ("Dummy".equalsIgnoreCase(mWatchListItem.getCurrentValuationInWords())) {
                // Every view hidden in this branch is made visible again in the else branch, which
                // matters because a recycled view can switch between the two modes.
                mViewHolder.tv_portf.setText("");
                mViewHolder.tv_portf.setTextColor(ContextCompat.getColor(mContext, R.color.portfolio_value));
                mViewHolder.mAddPortfoliBg.setBackgroundResource(R.drawable.ic_portfolio_default_bg);
                mViewHolder.tv_currentValue.setVisibility(View.GONE);
                mViewHolder.tv_Change.setVisibility(View.GONE);
                mViewHolder.editPortfolio.setVisibility(View.GONE);
                convertView.findViewById(R.id.myNetWorth).setVisibility(View.GONE);
                convertView.findViewById(R.id.myNetView) .setVisibility(View.GONE);
                convertView.findViewById(R.id.myNetChange).setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mAddPortfolio.addPortfolioView();
                    }
                });
            } else {
                mViewHolder.mAddPortfoliBg.setBackgroundResource(R.drawable.ic_portfolio_bg);
                mViewHolder.tv_portf.setVisibility(View.VISIBLE);
                mViewHolder.tv_currentValue.setVisibility(View.VISIBLE);
                mViewHolder.tv_Change.setVisibility(View.VISIBLE);
                mViewHolder.tv_portf.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                convertView.findViewById(R.id.myNetWorth).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.myNetView) .setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.myNetChange).setVisibility(View.VISIBLE);
                // This branch needs getPortfolio() to be non-null, unlike the edit-icon step
                // above, which guards it.
                mViewHolder.tv_portf.setText(mWatchListItem.getPortfolio().getName());
                mViewHolder.tv_currentValue.setText(mWatchListItem.getCurrentValuationInWords());
                mViewHolder.tv_currentValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign, 0, 0, 0);

                // The sign is read from the raw change string before formatting, so that string
                // must be non-empty. A leading '-' is stripped and the rest is formatted and shown
                // in red with the negative rupee icon; for example, "-350.5" becomes
                // NumbertoModel("350.5") in red. Any other value is formatted as is and shown in
                // green.
                if (mWatchListItem.getTgla().charAt(0) == '-') {
                    mViewHolder.tv_Change.setText(ETJsonParser.NumbertoModel(mWatchListItem.getTgla().substring(1)));
                    mViewHolder.tv_Change.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
                    mViewHolder.tv_Change.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_neg, 0, 0, 0);
                } else {
                    mViewHolder.tv_Change.setText(ETJsonParser.NumbertoModel(mWatchListItem.getTgla()));
                    mViewHolder.tv_Change.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));
                    mViewHolder.tv_Change.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_green, 0, 0, 0);
                }
                // The default portfolio never shows the edit icon and every other portfolio shows
                // it, overriding the visibility set earlier in this method.
                if (mWatchListItem.getPortfolio().isdefault()) {
                    mViewHolder.editPortfolio.setVisibility(View.GONE);
                }else{
                    mViewHolder.editPortfolio.setVisibility(View.VISIBLE);
                }
                // A fresh listener is attached on each bind and captures this item, so a recycled
                // view opens the portfolio it currently shows.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // mNavigationControl is read when the card is tapped, not when it is
                        // bound. The cast requires mContext to be a BaseActivity.
                        PortfolioLevelFragment mPortfolioLevelFragment = new PortfolioLevelFragment();
                        mPortfolioLevelFragment.setNavigationControl(mNavigationControl);

                        mPortfolioLevelFragment.setRootPortFolioItemID(mWatchListItem.getPortfolio().getPortfolioId());
                        ((BaseActivity) mContext).changeFragment(mPortfolioLevelFragment);

                    }
                });
            }
        }
        return convertView;
    }




    private class ThisViewHolder extends BaseViewHolder {
        private TextView tv_portf, tv_currentValue, tv_Change, myNetworthLable, todaysChangeLable;
        private LinearLayout mAddPortfoliBg;
        private ImageView editPortfolio;

        public ThisViewHolder(View convertView) {
            tv_portf = (TextView) convertView.findViewById(R.id.tv_portfolio_name);
            tv_currentValue = (TextView) convertView.findViewById(R.id.tv_portfolio_cv);
            tv_Change = (TextView) convertView.findViewById(R.id.tv_portfolio_change);
            myNetworthLable = (TextView) convertView.findViewById(R.id.myNetWorth);
            todaysChangeLable = (TextView) convertView.findViewById(R.id.myNetChange);
            mAddPortfoliBg = (LinearLayout) convertView.findViewById(R.id.addPortfoliBg);
            editPortfolio = (ImageView) convertView.findViewById(R.id.edit_portfolio);
            // This listener is attached once per holder. It looks up editPortfolioListener at tap
            // time, so it always uses the field of this item view.
            editPortfolio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editPortfolioListener != null) {
                        editPortfolioListener.onClick(v);
                    }
                }
            });
        }
    }

    public interface labelVisibleListener {
        void setLabelVisibility(boolean visibility);
    }

    /**
     * Supplied through the constructor; addPortfolioView is called when the placeholder card is
     * tapped.
     */
    public interface AddPortfolio {
        void addPortfolioView();
    }


}
