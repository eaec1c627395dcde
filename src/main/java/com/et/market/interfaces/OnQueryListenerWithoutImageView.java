package com.et.market.interfaces;

/*
 *
 * OnQueryListener to know the call backs for Query process
 *
 */
public interface OnQueryListenerWithoutImageView {

    /**
     * The flag tells whether the row was added to the database.
     */
    void onQuerySuccess(boolean addedToDB);

    void onQueryFailed();
}
