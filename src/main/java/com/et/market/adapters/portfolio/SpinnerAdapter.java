/*
 * Feeds a spinner from a list of ActionBarItem headings. The closed view shows the selected
 * heading with a down-arrow drawable and can hide a logo view. The drop-down rows show headings on
 * an optional background colour.
 */
package com.et.market.adapters.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.et.market.R;
import com.et.market.models.portfolio.ActionBarItem;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<ActionBarItem> {

    private ArrayList<ActionBarItem> mArrListActionBarData;

    private int dropdownBGColor;
    private Context mContext;

    private boolean isLogoVisible;

    /**
     * Passes 0 as the drop-down colour, which getDropDownView treats as no background.
     */
    public SpinnerAdapter(Context context, ArrayList<ActionBarItem> arrListActionBarData, boolean isLogoVisible) {
        this(context, arrListActionBarData, isLogoVisible,0);
    }

    /**
     * Chains to the four-argument constructor with the container layout, then stores the colour.
     * The list, flag and context are assigned again after that call.
     */
    public SpinnerAdapter(Context context, ArrayList<ActionBarItem> arrListActionBarData, boolean isLogoVisible,int dropDownBGColor) {
        this(context, R.layout.actionbar_spinner_container, arrListActionBarData, isLogoVisible);
        dropdownBGColor=dropDownBGColor;
        mArrListActionBarData = arrListActionBarData;
        this.isLogoVisible = isLogoVisible;
        mContext = context;
    }


    public SpinnerAdapter(Context context, int resource, ArrayList<ActionBarItem> arrListActionBarData, boolean isLogoVisible) {
        super(context, resource);
        mArrListActionBarData = arrListActionBarData;
        mContext = context;
        this.isLogoVisible = isLogoVisible;
    }

    @Override
    public int getCount() {
        return mArrListActionBarData.size();
    }

    @Override
    public ActionBarItem getItem(int position) {
        return mArrListActionBarData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.actionbar_spinner_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.action_tv_spinner)).setText(mArrListActionBarData.get(position).getHeading());
        // dropdownBGColor is a colour resource id. Zero skips the call and keeps the layout's own
        // background.
        if(dropdownBGColor!=0) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, dropdownBGColor));
        }
        return view;
    }

    /**
     * Binds the heading and puts arrow_down_blue in the right-hand slot on every call, new or
     * recycled, since setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.actionbar_spinner_container, parent, false);

        }
        ((TextView) view.findViewById(R.id.actionbar_tv_parent)).setText(mArrListActionBarData.get(position).getHeading());
        ((TextView) view.findViewById(R.id.actionbar_tv_parent)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_blue, 0);

        // When isLogoVisible is true the logo view is set to GONE. When it is false, visibility is
        // left as the layout or the recycled view had it.
        if(this.isLogoVisible) {
            view.findViewById(R.id.et_spinner_logo).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Swaps the list without notifying observers, while getCount reads its size directly.
     */
    public void setSpinnerData(ArrayList<ActionBarItem> arrListActionBarData) {
        this.mArrListActionBarData = arrListActionBarData;
    }
}
