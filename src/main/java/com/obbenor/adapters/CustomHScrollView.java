/*
 * Wraps HorizontalListView so callers supply an item count and a view factory instead of an
 * adapter: setupAdapter builds a ViewFactoryAdapter around them and installs it, and setCount
 * later changes that adapter's count. setCount does nothing until setupAdapter has run.
 */
package com.obbenor.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomHScrollView extends HorizontalListView {

    private ViewFactoryAdapter adapter;

    public void setupAdapter(int count, CompatibleViewFactory factory){

        adapter = new ViewFactoryAdapter(count);
        adapter.setViewFactory(factory);
        setAdapter(adapter);


    }

    public int getItemCount(){
        return getCount();
    }

    public void setCount(int count){
        if(adapter != null){
            adapter.setCount(count);
        }
    }

    public CustomHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Same signature as Adapter.getView, so ViewFactoryAdapter passes each call straight through.
     */
    public interface CompatibleViewFactory{
        public View getCompatibleView(int position, View convertView, ViewGroup parent);
    }
}
