package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for TableView's (evrencoskun, not served by any registry) holder of one cell, column
 * header or row header view. The table calls setBackgroundColor when the holder is selected.
 */
public class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    public void setBackgroundColor(int color) {
        itemView.setBackgroundColor(color);
    }
}
