package com.obbenor.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A delegate creates and binds holders for one view type. Instances of a class that is not
 * multi-typed share a view type, so they must build interchangeable holders. The scrolling
 * argument is true only during a finger drag.
 */
public interface ItemViewDelegate {



    /**
     * Responsible for inflating and configuring the viewholder to display the datasource data object
     * @param  parent parent viewgroup object into which view for the viewholder is to be generated
     * @param viewType viewtype ordinal for a unique viewholder type
     * @return viewholder generated from the parent and view type values
     */
    RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);


    /**
     * This method is called from the containing recyclerview to bind the viewholder to the correct position in the viewport
     * @param holder viewholder to be bound
     * @param dataSource datasource which should be assigned for this viewholder
     */
    void onBindViewHolder(RecyclerView.ViewHolder holder,  RecyclerView.Adapter adapter, Object dataSource, boolean scrolling);

    /**
     * Indicates whether this list can be used to display items other than the type defined () within the ItemViewDelegate
     * @return  boolean indicating whether the list viewlet is multi-typed
     */
    boolean isMultiTypedItem();

    boolean isAdItemView();
}
