/*
 * Draws a five-cell colour legend for a sector or industry heat map. The template picks two
 * thresholds, 0.00 and 1 for "Sectors" or 0.00 and 5 for "Industries". setData labels the cells
 * from the biggest fall to the biggest rise and colours each from the matching entry of
 * colorCodeList. onGetViewCalled reads the holder that onCreateHolder tagged on the view, and
 * setData then fills it.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class SectorsGridColorItemView extends BaseItemViewNew{
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_home_sector_grid_color_item;
    /**
     * Colours for the five bands, indexed 0 to 4 from most negative to most positive; setData
     * reads all five, so the list must hold at least five entries.
     */
    private ArrayList<Integer> colorCodeList;
    private String template;
    /**
     * Index 0 is the centre value and index 1 the outer bound.
     */
    private ArrayList<String> thresholdValueList;

    public SectorsGridColorItemView(Context context, ArrayList<Integer> colorCodeList, String template) {
        super(context);
        this.colorCodeList = colorCodeList;
        this.template = template;
    }

    /**
     * The template is matched ignoring case; any other template gives an empty list, and setData
     * then leaves the legend as it is.
     */
    private ArrayList<String> getThresholdValues(){
        ArrayList<String> thresholdValueList = new ArrayList<>();
        if(template.equalsIgnoreCase("Sectors")){
            thresholdValueList.add("0.00");
            thresholdValueList.add("1");
        }
        else if(template.equalsIgnoreCase("Industries")){
            thresholdValueList.add("0.00");
            thresholdValueList.add("5");
        }
        return thresholdValueList;
    }

    /**
     * For "Sectors" the labels read "< -1%", "< 0.00%", "0.00%", "> 0.00%" and "> 1%"; for
     * "Industries" the outer pair becomes "< -5%" and "> 5%".
     */
    private void setData(){
        thresholdValueList = getThresholdValues();
        if(thresholdValueList != null && thresholdValueList.size() > 0){
            mViewHolder.thresholdValueTV1.setText("< -"+thresholdValueList.get(1)+"%");
            mViewHolder.thresholdValueTV1.setBackgroundColor(colorCodeList.get(0));

            mViewHolder.thresholdValueTV2.setText("< "+thresholdValueList.get(0)+"%");
            mViewHolder.thresholdValueTV2.setBackgroundColor(colorCodeList.get(1));

            mViewHolder.thresholdValueTV3.setText(thresholdValueList.get(0)+"%");
            mViewHolder.thresholdValueTV3.setBackgroundColor(colorCodeList.get(2));

            mViewHolder.thresholdValueTV4.setText("> "+thresholdValueList.get(0)+"%");
            mViewHolder.thresholdValueTV4.setBackgroundColor(colorCodeList.get(3));

            mViewHolder.thresholdValueTV5.setText("> "+thresholdValueList.get(1)+"%");
            mViewHolder.thresholdValueTV5.setBackgroundColor(colorCodeList.get(4));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int type) {
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, viewGroup);
        View convertView = customViewHolder.itemView;
        SectorsGridColorItemView.ThisViewHolder holder = new SectorsGridColorItemView.ThisViewHolder(convertView);
        customViewHolder.itemView.setTag(R.id.view_sector_grid_color_item, holder);
        return customViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isViewSelected) {
        BusinessObjectNew psObject;
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (SectorsGridColorItemView.ThisViewHolder) convertView.getTag(R.id.view_sector_grid_color_item);

        psObject = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, psObject);

        // The legend depends only on the template and the colours, not on psObject, so every bind
        // writes the same labels.
        setData();

        return convertView;
    }

    /**
     * Finds the five legend cells and sets each one to the regular font.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView thresholdValueTV1;
        TextView thresholdValueTV2;
        TextView thresholdValueTV3;
        TextView thresholdValueTV4;
        TextView thresholdValueTV5;


        public ThisViewHolder(View view) {
            thresholdValueTV1 = (TextView) view.findViewById(R.id.sector_color_value1);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, thresholdValueTV1);
            thresholdValueTV2 = (TextView) view.findViewById(R.id.sector_color_value2);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, thresholdValueTV2);
            thresholdValueTV3 = (TextView) view.findViewById(R.id.sector_color_value3);
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_REGULAR, thresholdValueTV3);
            thresholdValueTV4 = (TextView) view.findViewById(R.id.sector_color_value4);
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_REGULAR, thresholdValueTV4);
            thresholdValueTV5 = (TextView) view.findViewById(R.id.sector_color_value5);
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_REGULAR, thresholdValueTV5);

        }
    }
}
