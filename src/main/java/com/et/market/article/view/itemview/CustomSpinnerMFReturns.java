/*
 * Shows an array of period labels in a spinner, with one layout for the closed spinner and another
 * for its dropdown rows.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.et.market.R;

/**
 * Adapter of the return periods in the mutual fund widget's spinner.
 */
public class CustomSpinnerMFReturns extends ArrayAdapter<String> {

    public CustomSpinnerMFReturns(Context context, String[] periods) {
        super(context, R.layout.custom_spinner_container, periods);
        setDropDownViewResource(R.layout.custom_spinner_dropdown);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The check mark is removed so dropdown rows show no tick; views of other types are
        // returned unchanged.
        if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setCheckMarkDrawable(null);
        }
        return view;
    }
}
