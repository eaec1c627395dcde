/*
 * Handles a successful removal from the watchlist. It logs an analytics event with the numeric id
 * when present, restores the add icon, and stores 1 in menuActionMap so the next tap adds the
 * index again. Failures change nothing.
 */
package com.et.market.fragments;

import android.text.TextUtils;
import android.widget.ImageView;

import com.et.market.R;
import com.et.market.interfaces.OnQuerySuccessListener;

class NewSensexFragmentClosure3x2 implements OnQuerySuccessListener {
    final NewSensexFragmentClosure3 closure;

    NewSensexFragmentClosure3x2(NewSensexFragmentClosure3 closure) {
        this.closure = closure;
    }

    @Override
    public void onQuerySuccess(boolean isAdded, ImageView imgWidget) {
        if (!TextUtils.isEmpty(closure.id)) {
            closure.fragment.setGoogleAnalyticsEvent("RemoveFrom Indices", "Detail", "NA", Long.parseLong(closure.id));
        }
        closure.item.setIcon(R.drawable.ic_add_watchlist);
        closure.fragment.menuActionMap.put(closure.item, 1);
    }

    @Override
    public void onQueryFailed(ImageView imgWidget) {

    }
}
