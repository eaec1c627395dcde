/*
 * Adapter whose items are simply the positions 0 to count-1: getItem and getItemId return the
 * position, and getView hands each request to the installed factory. The count is set at
 * construction and changed only by setCount, which does not call notifyDataSetChanged itself.
 */
package com.obbenor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ViewFactoryAdapter extends BaseAdapter{

    private int count = 0;
    private CustomHScrollView.CompatibleViewFactory viewFactory;

    public ViewFactoryAdapter(int count){
        this.count = count;
    }

    @Override
    public Integer getItem(int position) {
        return position;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setViewFactory(CustomHScrollView.CompatibleViewFactory viewFactory){
        this.viewFactory = viewFactory;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no factory installed yet, the recycled view is returned unchanged, which may be
        // null.
        if(viewFactory == null) return convertView;
        return viewFactory.getCompatibleView(position, convertView, parent);
    }
}
