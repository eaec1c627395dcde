package com.obbenor.recyclerview;

import com.obbenor.stickyheaders.api.StickyHeaderItem;

/**
 * A section header row. In a list set up with sticky headers it stays pinned at the top while the
 * rows of its section scroll under it.
 */
public class HeaderAdapterParam extends AdapterParam implements StickyHeaderItem {

    /**
     * Being a StickyHeaderItem is all that marks this row as a header for StickyLayoutManager.
     */
    public HeaderAdapterParam(Object dataObject, ItemViewDelegate itemView) {
        super(dataObject, itemView);
    }
}
