/*
 * An Item2 that the sticky header layout recognises by its type as a header.
 */
package com.obbenor.recyclerview;

import com.obbenor.stickyheaders.api.StickyHeaderItem;

public class StickyItem extends Item2 implements StickyHeaderItem {


    public StickyItem(Object data, ItemViewDelegate delegate){
        super(data,delegate);
    }
}
