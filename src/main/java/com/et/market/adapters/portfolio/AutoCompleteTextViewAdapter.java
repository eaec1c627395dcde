/*
 * Backs an auto-complete list with SearchObject entries. The count and item text come from the
 * held list, and each row shows the entry's name in upper case, except one literal placeholder
 * entry, which is shown with a string resource instead.
 */
package com.et.market.adapters.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;
import com.et.market.models.portfolio.SearchObject;

import java.util.ArrayList;

/**
 * The base ArrayAdapter is given no objects, so getCount and getItem are what expose mSearchItems.
 * setSearchItems swaps the list without calling notifyDataSetChanged.
 */
public class AutoCompleteTextViewAdapter extends ArrayAdapter<String> {

    private Context mContext;
    private ArrayList<SearchObject> mSearchItems;
    public AutoCompleteTextViewAdapter(@NonNull Context context, int resource, ArrayList<SearchObject> arrListItems) {
        super(context, resource);
        mContext = context;
        mSearchItems = arrListItems;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing.
        return mSearchItems != null ? mSearchItems.size() : 0;
    }

    @Nullable
    @Override
    public String getItem(int position) {
        return (mSearchItems.get(position).getName());
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.actionbar_spinner_item, parent, false);
        }


            // The placeholder name is matched case-insensitively and shown through the resource,
            // so it is never upper-cased like the other names.
            if ("No Matchs Found".equalsIgnoreCase(mSearchItems.get(position).getName()))
            {
                ((TextView) view.findViewById(R.id.action_tv_spinner)).setText(R.string.NO_MATCHES_FOUND);

            }
            else{
                ((TextView) view.findViewById(R.id.action_tv_spinner)).setText(mSearchItems.get(position).getName().toUpperCase());

            }




        return view;
    }

    public void setSearchItems(ArrayList<SearchObject> mSearchItems) {
        this.mSearchItems = mSearchItems;
    }
}
