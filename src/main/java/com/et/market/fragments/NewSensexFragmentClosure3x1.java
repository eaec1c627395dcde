/*
 * Handles a successful add to the watchlist. When an id is present, it logs an analytics event
 * with the id parsed as a number. It then shows the checked icon and stores 0 in menuActionMap so
 * the next tap removes the index. Failures change nothing.
 */
package com.et.market.fragments;

import androidx.appcompat.app.AppCompatActivity;

import android.text.TextUtils;

import com.et.market.R;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;

class NewSensexFragmentClosure3x1 implements OnQueryListenerWithoutImageView {
    final NewSensexFragmentClosure3 closure;

    NewSensexFragmentClosure3x1(NewSensexFragmentClosure3 closure) {
        this.closure = closure;
    }

    @Override
    public void onQuerySuccess(boolean isAddedToDashboard) {
        ((AppCompatActivity) closure.fragment.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //save event in GA
                if (!TextUtils.isEmpty(closure.id)) {
                    closure.fragment.setGoogleAnalyticsEvent("AddTo Indices", "Detail", "NA", Long.parseLong(closure.id));
                }
                closure.item.setIcon(R.drawable.ic_checked);
                closure.fragment.menuActionMap.put(closure.item, 0);
            }
        });
    }

    @Override
    public void onQueryFailed() {

    }
}
