package com.obbenor.recyclerview;

/**
 * A list row: the data object and its item view. Same as {@link AdapterParams}, under the name most
 * list screens use.
 */
public class AdapterParam extends AdapterParams {

    /**
     * Starts with one column and not flagged as load-more, like any other row.
     */
    public AdapterParam(Object dataObject, ItemViewDelegate itemView) {
        super(dataObject, itemView);
    }
}
