package com.et.market.article.interfaces;

import android.view.View;

/**
 * Used to refresh article after client hit a retry view on the screen
 */
public interface OnRetryPageRefreshListener {
     /**
      * Receives the retry view that was tapped so the page can reload.
      */
     void onRetryClick(View view);
}
