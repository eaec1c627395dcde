/*
 * Asked for more rows; receives the controller's page counter, starting at 2.
 */
package com.obbenor.recyclerview;

public interface LoadMoreListener {
    void loadMoreData(int pageNumber);
}
