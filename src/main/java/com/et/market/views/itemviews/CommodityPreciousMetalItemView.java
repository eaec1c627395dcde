/*
 * Renders a list row that groups precious-metal commodities. Each search result in the bound model
 * becomes an inflated block with a heading and up to two commodity slots, and these blocks are
 * stacked into a linear layout held by the view holder. onCreateHolder stores that holder as a
 * keyed tag on the item view. onGetViewCalled reads the holder back into mViewHolder, takes the
 * search results from the model and calls populateView, which rebuilds the container from scratch.
 * Slots with an expiry date get this class as their click listener, and onClick replaces the
 * commodity's symbol with its getFandOSymbol value while keeping the old one as the spot symbol.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.CommodityPreciousMetalModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class CommodityPreciousMetalItemView extends BaseItemViewNew {

    /**
     * Reassigned on every bind from the keyed tag set in onCreateHolder, so populateView always
     * writes into the holder bound most recently.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_item_commodity_precious_metal;
    /**
     * Filled from the model in onGetViewCalled just before populateView iterates it, so it must be
     * non-null by then.
     */
    private ArrayList<CommodityPreciousMetalModel.SearchResult> arrayListData;


    public CommodityPreciousMetalItemView(Context context) {
        super(context);
    }


    /**
     * Returns null when the result, its commodity list, or that list's contents are missing, and
     * populateView skips a null block instead of adding it.
     */
    private View getCommodityItemView(CommodityPreciousMetalModel.SearchResult searchResult) {
        View view = null;
        if (searchResult == null || searchResult.getCommodities() == null || searchResult.getCommodities().size() == 0) {
            return view;
        }

        // Inflated without a parent, so the root's layout_ attributes are dropped and addView in
        // populateView supplies default LinearLayout params.
        view = mInflater.inflate(R.layout.view_commodity_precious_metal, null);

        ViewGroup rlRoot = (ViewGroup) view.findViewById(R.id.rlParentPreciousMetal);
        TextView title = (TextView) view.findViewById(R.id.textTitle);
        TextView textMore = (TextView) view.findViewById(R.id.textMore);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, title);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textMore);

        textMore.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_rhtblue_arrow, 0);
        // The search result is stored as a tag on both views so a click handler can read it back
        // from the clicked view.
        title.setTag(searchResult);
        rlRoot.setTag(searchResult);

        rlRoot.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                CommodityPreciousMetalModel.SearchResult searchResult = (CommodityPreciousMetalModel.SearchResult) view.getTag();

            }
        });

        LinearLayout llItem1 = (LinearLayout) view.findViewById(R.id.item1);
        LinearLayout llItem2 = (LinearLayout) view.findViewById(R.id.item2);

        TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
        textTitle.setText(searchResult.getCommodityHead());

        // Only the first two commodities are shown and later entries are ignored. A null entry
        // hides its slot. With a one-element list, item1 is filled and item2 keeps its inflated
        // state.
        ArrayList<CommodityNew> commodities = searchResult.getCommodities();
        if (commodities != null) {
            if (commodities.size() > 0) {
                CommodityNew commodityNew = commodities.get(0);
                if (commodityNew != null)
                    updateCommodity(llItem1, commodityNew);
                else
                    llItem1.setVisibility(View.GONE);
            }
            if (commodities.size() > 1) {
                CommodityNew commodityNew = commodities.get(1);
                if (commodityNew != null)
                    updateCommodity(llItem2, commodityNew);
                else
                    llItem2.setVisibility(View.GONE);
            }
        }
        return view;
    }


    private void populateView() {
        // Recycled row views still hold the blocks added in the previous bind, so the container is
        // emptied first to stop blocks piling up.
        mViewHolder.mlayout.removeAllViews();
        for (CommodityPreciousMetalModel.SearchResult searchResult : arrayListData) {
            View itemView = getCommodityItemView(searchResult);
            if (itemView != null) {
                mViewHolder.mlayout.addView(itemView);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder goes under a keyed tag because the plain tag of the same view is later set to
        // the model in onGetViewCalled.
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_commodity_precious_metal, thisHolder);
        return holder;
    }


    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isScrolling) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_commodity_precious_metal);
        BusinessObjectNew currentModel = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, currentModel);
        // Assumes the bound object is a CommodityPreciousMetalModel; any other model type fails
        // the cast.
        arrayListData = ((CommodityPreciousMetalModel) currentModel).getSearchresult();
        convertView.setTag(currentModel);
        populateView();
        return convertView;
    }

    /**
     * Fills one slot with the name, last traded price, unit and an expiry line. Only slots with an
     * expiry become clickable and carry the commodity as their tag, which onClick depends on.
     */
    private void updateCommodity(LinearLayout llCommodity, CommodityNew commodity) {

        TextView tvName = (TextView) llCommodity.findViewById(R.id.commodity_name);
        TextView tvLtp = (TextView) llCommodity.findViewById(R.id.commodity_ltp);
        TextView tvUnit = (TextView) llCommodity.findViewById(R.id.commodity_unit);
        TextView tvExpiry = (TextView) llCommodity.findViewById(R.id.commodity_expiry);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvName);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, tvLtp);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, tvUnit);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvExpiry);

        tvName.setText(commodity.getShowCommodityName());
        tvLtp.setText(commodity.getLastTradedPrice());
        tvUnit.setText(commodity.getPriceQuotationUnit());

        String expiryDate = commodity.getExpiryDate();
        // With no expiry the line is blanked and no listener or tag is set, so clicks on this slot
        // never reach the item1/item2 branch of onClick.
        if (TextUtils.isEmpty(expiryDate)) {
            tvExpiry.setText("");
        } else {
            llCommodity.setOnClickListener(this);
            llCommodity.setTag(commodity);
            String expiryDate2 = commodity.getExpiryDate2();
            // The second expiry wins when it is non-empty: with A and B the line reads label plus
            // B, and with A and an empty second value it reads label plus A.
            expiryDate = TextUtils.isEmpty(expiryDate2) ? expiryDate : expiryDate2;
            expiryDate = getResources().getString(R.string.EXPIRY_LABEL) + expiryDate;
            tvExpiry.setText(expiryDate);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its shared click behaviour before the slot-specific swap.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item1:
            case R.id.item2:
                CommodityNew commodityNew = (CommodityNew) v.getTag();
                // The swap happens only while the two symbols differ. With symbol S and
                // getFandOSymbol F, the first click sets the spot symbol to S and the symbol to F.
                // A second click sees F equal to F and leaves S intact.
                if (!TextUtils.equals(commodityNew.getSymbol(), commodityNew.getFandOSymbol())) {
                    commodityNew.setSpotSymbol(commodityNew.getSymbol());
                    commodityNew.setSymbol(commodityNew.getFandOSymbol());
                }
                break;
            default:
                break;
        }
    }

    /**
     * This is the ViewHolder for this ItemView.
     */
    public class ThisViewHolder extends BaseViewHolder {
        /**
         * The container that populateView clears and refills with one block per search result.
         */
        private LinearLayout mlayout;

        public ThisViewHolder(View view) {
            mlayout = (LinearLayout) view.findViewById(R.id.parent_llayout);
        }
    }

}
