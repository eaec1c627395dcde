/*
 * Holds one row's data object together with the delegate that creates and binds its view, plus
 * layout settings: span size, header and group flags, a pinned flag, a marker and an extra object.
 * ItemFlattener copies these into new Item2 rows and expands list data element by element unless
 * the group flag is set.
 */
package com.obbenor.recyclerview;

/**
 * Container class for data objects to be displayed within the {@link SectionedAdapter} implementation
 */

public class Item2{
    private Boolean groupFlag = false;

    private Object data;
    private Boolean headerFlag = false;
    private boolean pinned = false;

    public Boolean getGroupFlag()
    {
        return groupFlag;
    }

    public Object getData() {
        return data;
    }

    public boolean isPinned() {
            return pinned;
    }


    /**
     * Defaults to 1; the grid lookup gives an item spanCount / spanSize columns, so 1 fills the
     * row.
     */
    private int spanSize = 1;
    private ItemViewDelegate delegate;
    private ItemMarker marker;
    private Object extra = null;

    public Item2(Object data, ItemViewDelegate delegate){
        this.data = data;
        this.delegate = delegate;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public ItemMarker getMarker(){
        return marker;
    }

    public Object getExtra(){
        return extra;
    }

    public ItemViewDelegate getDelegate(){
        return delegate;
    }

    public Boolean getHeaderFlag() {
        return headerFlag;
    }

    public void setData(Object data) {
        this.data = data;


    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;

    }

    public void setHeaderFlag(Boolean headerFlag) {
        this.headerFlag = headerFlag;

    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;

    }

    public void setMarker(ItemMarker marker) {
        this.marker = marker;

    }

    public void setExtra(Object extra) {
        this.extra = extra;

    }

}
