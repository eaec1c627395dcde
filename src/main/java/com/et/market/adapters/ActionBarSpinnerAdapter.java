/*
 * Feeds a Spinner with ActionBarItem headings: the closed spinner shows the selected heading in a
 * container layout, and the open dropdown shows each heading in an item layout, optionally over a
 * background color. The list passed in is held directly and read by getCount, getItem and both
 * view methods, so the ArrayAdapter's own storage is never filled. The two shorter constructors
 * lead into the one that takes a layout id, and the color constructor then sets the remaining
 * fields.
 */
package com.et.market.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.models.ActionBarItem;
import com.ixbevan.services.Util;

import java.util.ArrayList;

public class ActionBarSpinnerAdapter extends ArrayAdapter<ActionBarItem> {

    private ArrayList<ActionBarItem> mArrListActionBarData;
    private Context mContext;
    private boolean isLogoVisible;
    /**
     * Color resource id for dropdown rows; 0, which the three-argument constructor passes, means
     * no background is set.
     */
    private int dropdownBGColor;


    public ActionBarSpinnerAdapter(Context context, ArrayList<ActionBarItem> spinnerData, boolean isLogoVisible) {
        this(context, spinnerData, isLogoVisible, 0);
    }

    public ActionBarSpinnerAdapter(Context context, ArrayList<ActionBarItem> spinnerData, boolean isLogoVisible, int dropdownBGColor) {
        this(context, R.layout.actionbar_spinner_container, spinnerData, isLogoVisible);
        this.dropdownBGColor = dropdownBGColor;
        this.mArrListActionBarData = spinnerData;
        this.isLogoVisible = isLogoVisible;
        this.mContext = context;
    }

    public ActionBarSpinnerAdapter(Context context, int textViewResource, ArrayList<ActionBarItem> spinnerData, boolean isLogoVisible) {
        // Only the context and layout go to ArrayAdapter, with no items, so the overrides below
        // are what report the data.
        super(context, textViewResource);
        mArrListActionBarData = spinnerData;
        this.mContext = context;
        this.isLogoVisible = isLogoVisible;
    }

    public int getCount() {
        return mArrListActionBarData.size();
    }

    public ActionBarItem getItem(int i) {
        return mArrListActionBarData.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return i;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View spinnerItem = convertView;
        // A recycled row is reused as it is; only its text and, when a color is set, its
        // background are rewritten.
        if (spinnerItem == null) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            spinnerItem = mLayoutInflater.inflate(R.layout.actionbar_spinner_item, parent, false);
        }

        TextView actionbar_tv_spinner = (TextView) spinnerItem.findViewById(R.id.action_tv_spinner);
        actionbar_tv_spinner.setText(mArrListActionBarData.get(position).getHeading());

        if (dropdownBGColor != 0)
            spinnerItem.setBackgroundColor(mContext.getResources().getColor(dropdownBGColor));

        return spinnerItem;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        View actionbarSpinner = convertView;

        if (actionbarSpinner == null) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            actionbarSpinner = mLayoutInflater.inflate(R.layout.actionbar_spinner_container, parent, false);
        }

        Util.getStringPrefrences(mContext, "PREFERENCE_LANGUAGE");

        TextView mActionBarParentTv = ((TextView) actionbarSpinner.findViewById(R.id.actionbar_tv_parent));

        mActionBarParentTv.setText(mArrListActionBarData.get(position).getHeading());
        // When isLogoVisible is true the logo view is set to GONE; when it is false, visibility is
        // left untouched.
        if (isLogoVisible)
            actionbarSpinner.findViewById(R.id.et_spinner_logo).setVisibility(View.GONE);

        return actionbarSpinner;
    }

    /**
     * Swaps the list that every other method reads; no data-change notification is sent from here.
     */
    public void setSpinnerData(ArrayList<ActionBarItem> arrListActionBarData) {
        mArrListActionBarData = arrListActionBarData;
    }
}
