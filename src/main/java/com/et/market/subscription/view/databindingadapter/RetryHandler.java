/*
 * Single-method callback for a retry action; implementers supply onRetry.
 */
package com.et.market.subscription.view.databindingadapter;

public interface RetryHandler {
    void onRetry();
}
