package com.et.market.interfaces;

import android.widget.ImageView;

/*
 *
 * OnQueryListener to know the call backs for Query process
 *
 */
public interface OnQuerySuccessListener {

    /**
     * Passes back the button that started the query so its view can be updated.
     */
    void onQuerySuccess(boolean addedToDB, ImageView btnView);

    void onQueryFailed(ImageView btnView);
}
