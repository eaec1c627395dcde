/*
 * An ArrayAdapter of strings that draws a spinner's closed view and its dropdown rows from the
 * app's own layouts. Dropdown rows that are CheckedTextViews have their check mark removed.
 */
package com.et.market.views.portfolio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.et.market.R;

public class CustomSpinner extends ArrayAdapter<String> {
    private Context mContext;

    public CustomSpinner(Context context, String[] allSymbols) {
        super(context, R.layout.custom_spinner_container, allSymbols);
        mContext = context;
        setDropDownViewResource(R.layout.custom_spinner_dropdown);
    }

    @Override
    public View getDropDownView(int position, View convertView,
            ViewGroup parent) {
        // The row comes from the dropdown layout set in the constructor; any view that is not a
        // CheckedTextView is returned unchanged.
        View view = super.getDropDownView(position, convertView, parent);

        if(view != null && view instanceof CheckedTextView) {
            CheckedTextView tv = (CheckedTextView) view;
            tv.setCheckMarkDrawable(null);
        }

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the container layout's root to be a TextView.
        TextView tv = (TextView) super.getView(position, convertView, parent);

        return tv;
    }
}
