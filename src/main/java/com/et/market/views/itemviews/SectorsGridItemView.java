/*
 * Renders one sector or industry as a colored grid tile and opens a detail screen when the tile is
 * tapped. onCreateHolder stores a ThisViewHolder in the item view under a keyed tag.
 * onGetViewCalled reads that holder back into the shared mViewHolder field, stores the row object
 * as the view's plain tag, registers this class as the click listener and then calls setViewData,
 * which writes through mViewHolder and so must run after it is set. The tile background is picked
 * from a five-entry color list by percent-change bands, with narrower bands for sectors than for
 * industries.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.SectorsAndIndustryDetailFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectorsModelList;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

public class SectorsGridItemView extends BaseItemViewNew {

    private int mLayoutId = R.layout.view_home_sectors_grid_layout;
    private ThisViewHolder mViewHolder;
   /**
    * Compared case-insensitively against "Sectors" and "Industries" to choose the band helper; any
    * other value leaves the tile background untouched. It is also passed on as the template when a
    * tile is opened.
    */
   private String selectedType;
    /**
     * Must hold at least five colors when a band helper runs, ordered from index 0 for the most
     * negative band to index 4 for the most positive.
     */
    ArrayList<Integer> colorCodeList;
    private String exchange;

    public SectorsGridItemView(Context context, ArrayList<Integer> colorCodeList, String selectedType, String exchange) {
        super(context);
        this.colorCodeList = colorCodeList;
        this.selectedType = selectedType;
        this.exchange = exchange;
    }

    /**
     * Bands are below -5 to index 0, -5 up to but not including 0 to index 1, exactly 0 to index
     * 2, above 0 and below 5 to index 3, and 5 or more to index 4. For example, -3.2 gives index
     * 1. Null is returned only for NaN, because every comparison with NaN is false.
     */
    private Integer getColorCodeForIndustries(float percent){
        if (percent < -5){
            return colorCodeList.get(0);
        }
        if (percent >= -5 && percent < 0d){
            return colorCodeList.get(1);
        }

        if (percent == 0){
            return colorCodeList.get(2);
        }
        if (percent > 0d && percent < 5){
            return colorCodeList.get(3);
        }
        if (percent >= 5){
            return colorCodeList.get(4);
        }
        return null;
    }

    /**
     * Same five bands with a threshold of 1 instead of 5: -1.5 gives index 0, 0.4 gives index 3
     * and 1.0 gives index 4. NaN falls through to null.
     */
    private Integer getColorCodeForSectors(float percent){
        if (percent < -1){
            return colorCodeList.get(0);
        }
        if (percent >= -1 && percent < 0d){
            return colorCodeList.get(1);
        }

        if (percent == 0){
            return colorCodeList.get(2);
        }
        if (percent > 0d && percent < 1){
            return colorCodeList.get(3);
        }
        if (percent >= 1){
            return colorCodeList.get(4);
        }
        return null;
    }

    /**
     * Shows the sector name and the raw percent-change text, then picks an arrow and a background
     * from the parsed value. The arrow points down only for a parsed negative number.
     */
    private void setViewData(View view, BusinessObjectNew businessObjectNew) {
        SectorsModelList.SectorList sectorList = (SectorsModelList.SectorList) businessObjectNew;
        if (sectorList != null) {
            mViewHolder.sectorName.setText(sectorList.getSectorNameLang());
            mViewHolder.marketCurrentValue.setText(sectorList.getMarketCapPercentChange());

            String upDown = sectorList.getMarketCapPercentChange();
            // Starts at 1, meaning the up arrow, so text that does not parse as a number also
            // shows the up arrow.
            int positiveUpDownSign = 1;
            boolean isValidValue = false;

            // Float.parseFloat throws on null or non-numeric text. The catch leaves isValidValue
            // false, so the background step below is skipped.
            try{
                float value = Float.parseFloat(upDown);
                isValidValue = true;
                if (value < 0)
                    positiveUpDownSign = 0;

            }catch (Exception e){
                // do nothing
            }

            if (positiveUpDownSign==1){
                mViewHolder.upDown.setImageResource(R.drawable.ic_white_arrow_up_large);
            } else {
                mViewHolder.upDown.setImageResource(R.drawable.ic_white_arrow_down);
            }

            // isValidValue is tested first, so the repeated parse cannot throw here. A null from a
            // band helper (NaN input) skips coloring. For example, "Sectors" with "-0.5" takes
            // color index 1.
            if (isValidValue && selectedType.equalsIgnoreCase("Sectors") && getColorCodeForSectors(Float.parseFloat(upDown)) != null)
                mViewHolder.parentContainer.setBackgroundColor(getColorCodeForSectors(Float.parseFloat(upDown)));
            else if (isValidValue && selectedType.equalsIgnoreCase("Industries") && getColorCodeForIndustries(Float.parseFloat(upDown)) != null)
                mViewHolder.parentContainer.setBackgroundColor(getColorCodeForIndustries(Float.parseFloat(upDown)));
        }
    }

    @Override
    public void onClick(View view) {
        // Builds the detail fragment's arguments from the row object kept in the plain tag by
        // onGetViewCalled, using fixed string keys. mContext must be a BaseActivity for the final
        // cast to succeed.
        if (view.getId() == R.id.sector_grid_container) {
            SectorsModelList.SectorList sectorList = (SectorsModelList.SectorList) view.getTag();

            if (sectorList != null) {
                SectorsAndIndustryDetailFragment sectorsAndIndustryDetailFragment = new SectorsAndIndustryDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("bundle sector name", sectorList.getSectorName());
                bundle.putString("bundle sector id", sectorList.getSectorId());
                bundle.putString("bundle sector industry template", selectedType);
                bundle.putString("bundle sector industry exchange", exchange);
                sectorsAndIndustryDetailFragment.setArguments(bundle);

                BaseViewNew baseViewNew1 = getBaseViewNew();

                if (baseViewNew1 != null) {
                    NavigationControl navigationControl = baseViewNew1.getNavigationControl();
                    // The host's parent section is copied into this item's control only when both
                    // controls exist and the section is non-empty.
                    if (mNavigationControl != null && navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                        mNavigationControl.setParentSection(navigationControl.getParentSection());
                    }

                    sectorsAndIndustryDetailFragment.setSectionItem(baseViewNew1.getSectionItem());
                }

                sectorsAndIndustryDetailFragment.setNavigationControl(mNavigationControl);
                ((BaseActivity)mContext).changeFragment(sectorsAndIndustryDetailFragment, null, false, false);
            }
        }
    }

    /**
     * The tag key used here must match the key onGetViewCalled reads, or mViewHolder comes back
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {

        RecyclerView.ViewHolder view;
        CustomViewHolder holder = null;


        view = getViewHolder(mLayoutId, parent);
        holder = (CustomViewHolder) view;
        ThisViewHolder thisViewHolder = new ThisViewHolder(view.itemView);
        holder.itemView.setTag(R.id.view_sector_grid_item, thisViewHolder);
        return  holder;
    }


    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object o, Boolean isLastView) {

        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_sector_grid_item);

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) o;

        super.getPopulatedView(view, parent, businessObjectNew);

        //set the object in view
        view.setTag(businessObjectNew);
        view.setOnClickListener(this);
        setViewData(view, businessObjectNew);

        return view;
    }

    /**
     * Looks up the tile's child views once per holder and sets their fonts. parentContainer is the
     * view whose background is colored.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView sectorName, marketCurrentValue;
        ImageView upDown;
        RelativeLayout parentContainer;
        public ThisViewHolder(View mView) {
            sectorName = (TextView) mView.findViewById(R.id.sector_name);
            marketCurrentValue = (TextView) mView.findViewById(R.id.sector_value);
            upDown = (ImageView) mView.findViewById(R.id.sector_grid_up_down);
            parentContainer = (RelativeLayout) mView.findViewById(R.id.sector_grid_container);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{sectorName});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{marketCurrentValue});
        }
    }
}
