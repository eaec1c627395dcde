/*
 * Told when the user pulls to refresh, after the controller records the request.
 */
package com.obbenor.recyclerview;

public interface PullToRefreshListener {

    void onPulltoRefreshCalled();
}
